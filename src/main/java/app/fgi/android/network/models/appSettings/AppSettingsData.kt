package app.fgi.android.network.models.appSettings

/** App settings from "app-settings": name, feature flags and currency. */
data class AppSettingsData(
    val app_name: String? = null,
    val wishlist_enabled: Boolean? = null,
    val currency: String? = null,
)

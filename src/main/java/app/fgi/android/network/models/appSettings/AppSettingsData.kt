package app.fgi.android.network.models.appSettings

/** App settings from "app-settings": bottom bar tabs and feature flags. */
data class AppSettingsData(
    val app_name: String? = null,
    val bottom_tabs: List<String>? = null,
    val wishlist_enabled: Boolean? = null,
    val currency: String? = null,
)

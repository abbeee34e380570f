package app.fgi.android.network.models.defaultData

/** Start-up data: theme and app settings chain, fonts, languages. */
data class DefaultData(
    val app_name: String? = null,
    val theme: Theme? = null,
    val languages: List<String>? = null,
    val default_language: String? = null,
)

data class Theme(
    val app_settings: AppSettings? = null,
)

data class AppSettings(
    val general_settings: GeneralSettings? = null,
)

data class GeneralSettings(
    /** 1 when screens can be used without logging in. */
    val guest_browsing_allowed_bool: Int? = null,
    val wishlist_enabled_bool: Int? = null,
)

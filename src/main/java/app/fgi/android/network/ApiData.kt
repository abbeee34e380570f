package app.fgi.android.network

import app.base.BaseFragment
import app.fgi.android.network.models.appSettings.AppSettingsData
import app.fgi.android.network.models.asyncDashboard.AsyncDashboard
import app.fgi.android.network.models.defaultData.DefaultData

/** Process-wide session data: login token, store, and the values loaded at start-up. */
class ApiData private constructor() {
    /** The Authorization header value; "" when logged out. */
    var token: String = ""
    var storeCode: String = ""
    var language: String = "en"
    var defaultData: DefaultData? = null
    var appSettings: AppSettingsData? = null
    var dashboard: AsyncDashboard? = null

    private var lastUsedFragment: BaseFragment<*, *, *>? = null

    /** Remembers the screen that asked for a login, so it can be reopened afterwards. */
    fun setLastUsedFragment(fragment: BaseFragment<*, *, *>) {
        lastUsedFragment = fragment
    }

    fun getLastUsedFragment(): BaseFragment<*, *, *>? = lastUsedFragment

    companion object {
        @Volatile
        private var instance: ApiData? = null

        @JvmStatic
        fun getInstance(): ApiData = instance ?: synchronized(this) { instance ?: ApiData().also { instance = it } }
    }
}

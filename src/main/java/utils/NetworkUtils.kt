package utils

import android.content.Context
import app.fgi.android.network.ApiData

/** Login state (token kept in ApiData and in shared preferences) and small app-wide flags. */
object NetworkUtils {
    private const val PREFS = "app_session"
    private const val KEY_TOKEN = "token"

    /** Class name of the resumed BaseFragment; "" between screens. */
    var currentScreen: String = ""

    @JvmField
    var isWishlistEnabled: Boolean = false

    fun isLoggedIn(ctx: Context): Boolean {
        val data = ApiData.getInstance()
        if (data.token.isNotEmpty()) return true
        val saved = ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY_TOKEN, "") ?: ""
        if (saved.isNotEmpty()) data.token = saved
        return saved.isNotEmpty()
    }

    fun saveLogin(ctx: Context, token: String) {
        ApiData.getInstance().token = token
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(KEY_TOKEN, token).apply()
    }

    fun logout(ctx: Context) {
        ApiData.getInstance().token = ""
        ctx.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY_TOKEN).apply()
    }
}

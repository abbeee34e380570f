/*
 * Robolectric tests that drive the home screen through Screen helpers: they tap by shown text and
 * then check the screen, ApiData, shared preferences and, where a test starts its own
 * BackendStandIn, that backend's seed JSON. Failures and delays are armed on the backend with
 * failNext or delayNext before the tap whose request they must hit. logIn goes through the menu's
 * login form and asserts a session exists, so later steps run logged in. ApiData is a singleton
 * kept across tests, so the language test resets the language it changes.
 */
package app

import android.app.Activity
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import app.fgi.android.network.ApiData
import app.fgi.android.ui.activities.HomeActivity
import app.fgi.android.ui.activities.MainActivity
import backend.BackendStandIn
import java.net.HttpURLConnection
import java.net.URL
import home.BottomSheetCommonFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import utils.NetworkUtils

/** Home dashboard, the settings popups and the language download. */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {

    /**
     * Depth-first in child order; isShown is false when the view or any ancestor is hidden, so a
     * hidden group yields nothing and its images are never reached.
     */
    private fun images(v: View): List<ImageView> = when {
        !v.isShown -> emptyList()
        v is ImageView -> listOf(v)
        v is ViewGroup -> (0 until v.childCount).flatMap { images(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The first "Log in" is the menu entry that opens the form; the second is the form's submit
     * button, pressed after both fields are filled.
     */
    private fun logIn(home: Activity) {
        Screen.click(home, "Menu")
        Screen.click(home, "Log in")
        Screen.type(home, "User name", "demo")
        Screen.type(home, "Password", "secret")
        Screen.click(home, "Log in")
        // Failing here, rather than at a later gated step, points straight at the login.
        assertTrue(NetworkUtils.isLoggedIn(home))
    }

    @Test
    fun dashboardShowsItemsWithImages() {
        // Uses a fresh default backend, so the seed is untouched.
        val home = Screen.startApp()
        val texts = Screen.texts(home)
        // The message passed to assertTrue is the missing text itself.
        for (t in listOf("Welcome to FGI Shop", "Linen Shirt", "Shoes", "Clothing")) assertTrue(t, t in texts)
        val shown = images(home.window.decorView)
        assertEquals(4, shown.size)
        // Throws ClassCastException, failing the test, if the first image holds anything but a
        // BitmapDrawable.
        val bitmap = (shown[0].drawable as BitmapDrawable).bitmap
        assertEquals(4, bitmap.width)
        // the first item's image, as images/101 draws it
        assertEquals("101".hashCode() and 0xFFFFFF, bitmap.getPixel(1, 1) and 0xFFFFFF)
        (shown[0].parent as View).performClick()
        // performClick bypasses Screen.click, which settles by itself, so the screen it opens
        // needs an explicit settle.
        Screen.settle()
        assertTrue(Screen.texts(home).toString(), "A light shirt for summer." in Screen.texts(home))
    }

    @Test
    fun logoutAndDeleteAccountEndTheSession() {
        val backend = BackendStandIn.start()
        val home = Screen.startApp(backend)
        logIn(home)
        val token = ApiData.getInstance().token
        // Armed before the logout because logging out reloads home; this failure is what the
        // "Could not load the data" check below sees.
        backend.failNext("dashboard", 500)
        Screen.click(home, "Log out")
        // The first tap opens the confirmation popup; the second, with the same text, confirms it.
        Screen.click(home, "Log out")
        assertFalse(NetworkUtils.isLoggedIn(home))
        // the backend no longer knows the session
        val call = URL(backend.baseUrl() + "profile").openConnection() as HttpURLConnection
        call.setRequestProperty("Authorization", token)
        assertEquals(401, call.responseCode)
        // home reloads after a logout: its failure shows, and Retry loads it with the shimmer meanwhile
        Screen.click(home, "Home")
        assertTrue("Could not load the data" in Screen.texts(home))
        // Screen.click settles about 1500 ms, less than this 2500 ms delay, so "Loading…" is still
        // shown right after Retry; settle(2500) then lets the answer arrive.
        backend.delayNext("dashboard", 2500)
        Screen.click(home, "Retry")
        assertTrue("Loading…" in Screen.texts(home))
        Screen.settle(2500)
        assertTrue("Welcome to FGI Shop" in Screen.texts(home))

        logIn(home)
        // A new login must hand out a new token, not reuse the revoked one.
        assertTrue(token != ApiData.getInstance().token)
        Screen.click(home, "Delete account")
        // As with logout, the second tap confirms the popup.
        Screen.click(home, "Delete account")
        assertFalse(NetworkUtils.isLoggedIn(home))
        // Deleting the account empties the seed's users array.
        assertEquals(0, backend.seed.getAsJsonArray("users").size())
    }

    @Test
    fun settingsExitAndUnknownPopup() {
        // Cast so addFragment can be called further down.
        val home = Screen.startApp() as HomeActivity
        Screen.click(home, "Menu")
        Screen.click(home, "Settings")
        Screen.click(home, "Notifications")
        val prefs = home.getSharedPreferences(BottomSheetCommonFragment.PREFS, Context.MODE_PRIVATE)
        // The default is true, so the assertion passes only if the Notifications toggle wrote
        // false.
        assertFalse(prefs.getBoolean(BottomSheetCommonFragment.KEY_NOTIFICATIONS, true))
        Screen.click(home, "Close")
        Screen.click(home, "Exit")
        assertTrue("Exit the app?" in Screen.texts(home))
        // The popup's confirm button carries the same "Exit" text as the entry that opened it.
        Screen.click(home, "Exit")
        assertTrue(home.isFinishing)

        val unknown = BottomSheetCommonFragment.newInstance("nope")
        // Added directly, so it needs its own settle before reading it.
        home.addFragment(unknown, true)
        Screen.settle()
        // Reads only the fragment's own view, so an unknown kind must render no text at all.
        assertEquals(emptyList<String>(), Screen.texts(unknown.requireView()))
    }

    /**
     * configure runs before the app starts, so seed changes are in place for its first requests.
     */
    private fun download(language: String, configure: (BackendStandIn) -> Unit = {}): MainActivity {
        val backend = BackendStandIn.start().also(configure)
        val home = Screen.startApp(backend)
        Screen.click(home, "Menu")
        Screen.click(home, "Language")
        Screen.click(home, language)
        assertTrue("Download $language?" in Screen.texts(home))
        Screen.click(home, "Download")
        // Download starts another activity; follow launches it, settles it and returns it.
        return Screen.follow(home) as MainActivity
    }

    @Test
    fun languageDownloadReachesFullAndApplies() {
        val main = download("fr")
        val texts = Screen.texts(main)
        assertTrue(texts.toString(), "fr is ready" in texts && "100%" in texts)
        assertEquals("fr", ApiData.getInstance().language)
        // Mode 0 equals MODE_PRIVATE; the stored value for strings_fr must contain the quoted
        // French string.
        assertTrue(main.getSharedPreferences("app_language", 0).getString("strings_fr", "")!!.contains("\"Accueil\""))
        Screen.click(main, "Close")
        assertTrue(main.isFinishing)
        // startApp resets only the token and the database, so the language would otherwise leak
        // into later tests.
        ApiData.getInstance().language = "en"
    }

    @Test
    fun languageTheBackendLacksShowsTheError() {
        // Lists "de" among the app's languages while the download itself is expected to fail.
        val main = download("de") { it.seed.getAsJsonObject("default_data").getAsJsonArray("languages").add("de") }
        assertTrue(Screen.texts(main).toString(), Screen.texts(main).any { it.startsWith("Could not download de") })
        assertEquals("en", ApiData.getInstance().language)
        // A failed download saves no language.
        assertEquals(null, MainActivity.savedLanguage(main))
    }
}

package app

import android.app.Activity
import androidx.activity.ComponentActivity
import app.base.BaseFragment
import app.fgi.android.network.ApiData
import app.fgi.android.ui.activities.HomeActivity
import app.fgi.android.ui.activities.MainActivity
import backend.BackendStandIn
import com.google.gson.JsonParser
import home.LoginFragment
import home.PaymentsFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The home shell: tabs and the screen stack, back under each host, the login gate, and LiveData reaching screens. */
@RunWith(RobolectricTestRunner::class)
class ShellTest {
    private val backend = BackendStandIn.start()
    private val app: Activity by lazy { Screen.startApp(backend) }
    private val title = "Welcome to FGI Shop"

    private fun open(vararg taps: String) = taps.forEach { Screen.click(app, it) }
    private fun shown(a: Activity = app) = Screen.texts(a)
    private fun assertShown(vararg t: String, a: Activity = app) = assertTrue(shown(a).toString(), shown(a).containsAll(t.toList()))
    private fun back(a: Activity = app) {
        (a as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle()
    }
    private fun logIn(password: String) {
        Screen.type(app, "User name", "demo")
        Screen.type(app, "Password", password)
        open("Log in")
    }

    @Test fun tabsSwitchAndDropTheScreensAboveTheRoot() {
        open("Menu", "Categories")
        assertShown("Clothing", "Shoes", "Hats")
        open("Posts")
        assertShown("Mid-year sale")
        assertFalse(shown().contains("Clothing"))
        open("Menu")
        assertShown("Search", "Categories")
        assertFalse(shown().contains("Clothing"))
        open("Home")
        assertShown(title)
    }

    /** Back closes a nested screen, then leaves a root tab for home, then leaves the app from home. */
    @Test fun backFromNestedThenRootScreens() {
        open("Menu", "Categories")
        back()
        assertShown("Search", "Categories")
        back()
        assertShown(title)
        assertFalse(app.isFinishing)
        back()
        assertTrue(app.isFinishing)
    }

    /** Back from product details (kind 7) drops the whole stack above the tab's root. */
    @Test fun backFromProductDetailsShowsTheTabRoot() {
        open("Menu", "Categories", "Clothing", "Linen Shirt  USD25.00")
        back()
        assertShown("Search", "Categories")
        assertFalse(shown().contains("Linen Shirt"))
    }

    @Test fun backDuringPaymentOnlyLogs() {
        open("Menu", "Log in")
        logIn("secret")
        (app as HomeActivity).addFragment(PaymentsFragment(), true)
        Screen.settle()
        assertTrue(shown().any { it.matches(Regex("Order #\\d+ placed.*")) })
        back()
        assertTrue(shown().any { it.startsWith("Order #") })
    }

    /** Back from the login screen: the home tab under HomeActivity; under MainActivity the app closes, under AuthActivity that activity. */
    @Test fun backFromLoginUnderEachHost() {
        open("Menu", "Log in")
        back()
        assertShown(title)
        backend.seed.getAsJsonObject("default_data").getAsJsonObject("theme").getAsJsonObject("app_settings")
            .getAsJsonObject("general_settings").addProperty("guest_browsing_allowed_bool", 0)
        val main = Screen.startApp(backend) as MainActivity
        Screen.click(main, "Log in")
        val auth = Screen.follow(main)
        back(auth)
        assertTrue(auth.isFinishing)
        (main.supportFragmentManager.fragments[0] as BaseFragment<*, *, *>).addFragment(LoginFragment())
        Screen.settle()
        assertShown("Log in to your account", a = main)
        back(main)
        assertTrue(main.isFinishing)
    }

    /** A gated entry opens the login; a wrong password is refused there; the right one reopens the recorded screen, now open to the user. */
    @Test fun loginGateReopensTheRecordedScreen() {
        open("Profile")
        assertShown("You are not logged in")
        open("Edit profile")
        assertShown("Log in to your account")
        logIn("wrong")
        assertShown("Log in to your account", "Wrong user name or password")
        assertTrue(ApiData.getInstance().token.isEmpty())
        logIn("secret")
        assertShown("Demo User", "demo@example.com", "Log out")
        open("Edit profile")
        assertFalse(shown().contains("Log in to your account"))
        assertShown("Demo User")
    }

    /** The connection goes off and on: the cart shows it is offline, then reloads what the backend now holds. */
    @Test fun connectionChangesReachTheCart() {
        open("Menu", "Log in")
        logIn("secret")
        open("Cart")
        assertShown("Linen Shirt × 2", "Straw Hat × 1")
        Screen.connection(false)
        assertShown("You are offline")
        backend.seed.getAsJsonArray("users")[0].asJsonObject.getAsJsonArray("cart").add(JsonParser.parseString("{\"id\":\"102\",\"quantity\":1}"))
        Screen.connection(true)
        assertShown("Denim Jacket × 1", "Linen Shirt × 2")
        assertFalse(shown().contains("You are offline"))
    }
}

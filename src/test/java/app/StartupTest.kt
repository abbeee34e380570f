package app

import android.app.Activity
import androidx.lifecycle.ViewModel
import app.base.BaseFragment
import app.base.ViewModelFactory
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import app.fgi.android.ui.activities.AnimationActivity
import app.fgi.android.ui.activities.HomeActivity
import app.fgi.android.ui.activities.MainActivity
import backend.BackendStandIn
import core.Repository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: splash loading the served data, then home or the guests' start screen; failures with Retry; the view-model factory. */
@RunWith(RobolectricTestRunner::class)
class StartupTest {
    private val backend = BackendStandIn.start()

    @After fun done() {
        System.clearProperty("app.read_timeout_ms")
        backend.stop()
    }

    private fun start() = Screen.startApp(backend)
    private fun assertShown(a: Activity, vararg t: String) = assertTrue(Screen.texts(a).toString(), Screen.texts(a).containsAll(t.toList()))

    @Test fun startReachesHomeWithServedData() {
        backend.seed.getAsJsonObject("dashboard").addProperty("title", "Served today")
        val home = start()
        assertTrue(home is HomeActivity)
        assertShown(home, "Served today", "Linen Shirt", "Shoes", "Home", "Menu")
        assertEquals("FGI Shop", ApiData.getInstance().defaultData?.app_name)
    }

    /** Guests may not browse: the start screen (back leaves the app); a login there opens home, and so does the next start. */
    @Test fun guestBrowsingOffOpensTheStartScreenUntilLoggedIn() {
        backend.seed.getAsJsonObject("default_data").getAsJsonObject("theme").getAsJsonObject("app_settings")
            .getAsJsonObject("general_settings").addProperty("guest_browsing_allowed_bool", 0)
        val main = start()
        assertTrue(main is MainActivity)
        assertShown(main, "FGI Shop", "Log in to continue")
        Screen.click(main, "Log in")
        val auth = Screen.follow(main)
        Screen.type(auth, "User name", "demo")
        Screen.type(auth, "Password", "secret")
        Screen.click(auth, "Log in")
        assertTrue(Screen.follow(auth) is HomeActivity)
        (main as MainActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle()
        assertTrue(main.isFinishing)
        assertTrue(start() is HomeActivity)
    }

    @Test fun failedLoadShowsItsFailureAndRetryReachesHome() {
        backend.failNext("default-data", 503)
        val splash = start() as AnimationActivity
        assertEquals(Resource.Failure::class, splash.viewModel.defaultData.value!!::class)
        val failure = splash.viewModel.defaultData.value as Resource.Failure
        assertEquals(false, failure.isNetworkError)
        assertEquals(503, failure.errorCode)
        assertEquals("Failed on purpose", failure.errorBody?.message)
        assertShown(splash, "Failed on purpose", "Retry")
        Screen.click(splash, "Retry")
        assertTrue(Screen.follow(splash) is HomeActivity)
    }

    /** A time-out is a network error (no code); a later step's failure stops the start there too. */
    @Test fun timeOutAndDashboardFailureShowTheirErrors() {
        System.setProperty("app.read_timeout_ms", "300")
        backend.delayNext("app-settings", 1500)
        val splash = start() as AnimationActivity
        assertEquals(Resource.Failure(true, null, null), splash.viewModel.appSettings.value)
        assertShown(splash, "The server did not answer in time", "Retry")
        backend.failNext("dashboard", 500)
        Screen.click(splash, "Retry")
        assertEquals(500, (splash.viewModel.dashboard.value as Resource.Failure).errorCode)
        assertTrue(Screen.follow(splash) === splash)
        Screen.click(splash, "Retry")
        assertTrue(Screen.follow(splash) is HomeActivity)
    }

    @Test fun factoryBuildsEachScreensViewModel() {
        val home = start() as HomeActivity
        listOf("Posts", "Products", "Cart", "Menu").forEach { Screen.click(home, it) }
        val built = home.supportFragmentManager.fragments.map { (it as BaseFragment<*, *, *>).viewModel.javaClass.simpleName }
        assertEquals(listOf("HomeViewModel", "PostListViewModel", "ProductListViewModel", "CartViewModel", "MenuViewModel"), built)
        val unknown = object : ViewModel() {}
        assertThrows(IllegalArgumentException::class.java) { ViewModelFactory(Repository(), null).create(unknown.javaClass) }
    }
}

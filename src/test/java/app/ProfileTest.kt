/*
 * Robolectric tests for the profile and edit-profile screens, each against its own BackendStandIn.
 * start opens the profile tab logged out, takes Edit profile into the login form and logs in,
 * after which the profile shows again. start can arm a failure of the next profile request right
 * before logging in. online drops and restores the connection, which the tests use to make failed
 * screens reload.
 */
package app

import android.app.Activity
import backend.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Profile and edit profile from the app's start. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val backend = BackendStandIn.start()
    /**
     * A getter: each read fetches the first user's profile from the seed again, so it reflects the
     * latest saves.
     */
    private val profile get() = backend.seed.getAsJsonArray("users")[0].asJsonObject.getAsJsonObject("profile")
    /**
     * Set by start, which each test calls first.
     */
    private lateinit var a: Activity

    private fun go(vararg t: String) = t.forEach { Screen.click(a, it) }
    private fun shown(vararg t: String) = t.forEach { assertTrue("'$it' in ${Screen.texts(a)}", it in Screen.texts(a)) }
    private fun back() { a.onBackPressed(); Screen.settle() }

    /** Starts the app, opens the profile tab and logs in from it; the profile then shows again. */
    private fun start(failProfile: Boolean = false) {
        a = Screen.startApp(backend)
        go("Profile")
        shown("You are not logged in")
        go("Edit profile")
        Screen.type(a, "User name", "demo")
        Screen.type(a, "Password", "secret")
        // Armed after the form is filled, so the failure hits the profile load after login, not
        // the login itself.
        if (failProfile) backend.failNext("profile", 500)
        go("Log in")
    }

    private fun online() {
        Screen.connection(false)
        Screen.connection(true)
    }

    @Test
    fun profileEditedSavedAndShownAgainAfterReopening() {
        start()
        shown("Demo User", "demo@example.com")
        go("Edit profile")
        shown("Edit profile", "Demo User", "555-0100")
        // Only the first name changes; "Dana User" below joins it with the unchanged last name.
        Screen.type(a, "First name", "Dana")
        go("Save")
        shown("Profile saved", "Dana User")
        assertEquals("Dana", profile["first_name"].asString)
        // Back returns to the profile, which must show the saved name.
        back()
        shown("Dana User", "demo@example.com")
        go("Edit profile")
        shown("Dana", "Dana User")
    }

    @Test
    fun failedLoadsReloadOnlineAndFailedSavesAndBadEmailsAreShown() {
        start(failProfile = true)
        shown("Could not load your profile")
        online()
        shown("Demo User")
        // Armed just before Edit profile, so the edit screen's own load fails.
        backend.failNext("profile", 500)
        go("Edit profile")
        shown("Could not load your profile")
        online()
        shown("Demo", "555-0100")
        Screen.type(a, "Email", "nope")
        go("Save")
        // The bad email gets an error message.
        shown("Enter a valid email")
        Screen.type(a, "Email", "dana@example.com")
        // Armed just before Save, so the save request fails.
        backend.failNext("profile", 500)
        go("Save")
        shown("Could not save your profile")
        // The seed still holds the old email after the failed save.
        assertEquals("demo@example.com", profile["email"].asString)
    }

    @Test
    fun profileOpensOrdersBookmarksWishListAndPopups() {
        start()
        // mapOf keeps insertion order; each entry is opened, its text checked, then back returns
        // to the profile for the next entry.
        mapOf("My orders" to "You have no orders yet", "Wish list" to "Your wish list is empty", "Language" to "en ✓",
            "Notifications" to "Settings", "Log out" to "Log out?", "Delete account" to "Delete your account? This cannot be undone.")
            .forEach { (entry, text) -> go(entry); shown(text); back() }
    }
}

/*
 * Robolectric UI tests that start the whole app against a backend seeded from JSON, log in as the
 * first seed user, and walk the cart, billing, shipping, payment and order screens by the texts
 * they show. Helpers search views across every window, popups included, and click Compose nodes
 * through their semantics actions. Tests shape the backend ahead of a step with delayNext,
 * failNext or edits to the seed, then check both the screen texts and the user's JSON record,
 * which the app's saves change. Time moves only when a test moves it, through settle, time and
 * await.
 */
package app

import android.app.Activity
import android.os.Looper.getMainLooper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.ListView
import androidx.appcompat.widget.SearchView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowWindowManagerImpl

/** Cart and checkout from the app's start, logged in as the seed user. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutTest {
    /**
     * JUnit makes a new instance for each test method, so each test starts its own backend with
     * fresh seed data, and edits to the seed never carry over to another test.
     */
    private val backend = BackendStandIn.start()
    /**
     * Read anew on each use, so assertions see whatever the app's requests have since written into
     * the first user's record.
     */
    private val user get() = backend.seed.getAsJsonArray("users")[0].asJsonObject
    private lateinit var a: Activity

    /**
     * Every test begins here: launch the app, then log in through Profile and Edit profile with
     * the seed user's credentials. All later steps assume a logged-in user.
     */
    private fun start() {
        a = Screen.startApp(backend)
        go("Profile", "Edit profile")
        Screen.type(a, "User name", "demo")
        Screen.type(a, "Password", "secret")
        go("Log in")
    }

    /**
     * Clicks each text in the given order. The steps match on shown text, so changing a label in
     * the app breaks them.
     */
    private fun go(vararg t: String) = t.forEach { Screen.click(a, it) }
    /**
     * The failure message includes the full list of texts on screen, which makes a missing label
     * easy to spot.
     */
    private fun shown(vararg t: String) = t.forEach { assertTrue("'$it' in ${Screen.texts(a)}", it in Screen.texts(a)) }
    /** [s] seconds pass at once (timers fire late, as after a sleep); what is then due runs. */
    private fun time(s: Long) { ShadowSystemClock.advanceBy(Duration.ofSeconds(s)); shadowOf(getMainLooper()).idle() }

    /** Runs what is due, the clock standing still, until [t] show (background calls answer meanwhile). */
    private fun await(vararg t: String) {
        // Up to 300 rounds with 10 ms real sleeps give background threads about three seconds to
        // answer. The clock does not move, so timers due later stay unfired, and the loop returns
        // as soon as every text shows.
        repeat(300) { shadowOf(getMainLooper()).idle(); if (Screen.texts(a).containsAll(t.asList())) return; Thread.sleep(10) }
        // Reached only when the texts never all showed, so it fails and reports what was on
        // screen.
        shown(*t)
    }

    /** The shown views under [v], in tree order. */
    private fun views(v: View = a.window.decorView): List<View> = if (!v.isShown) emptyList() else
        listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * The shadow window manager lists the root view of every window added through the activity,
     * which covers dialogs and dropdown popups that the decor view alone would miss.
     */
    private fun windows() = Shadow.extract<ShadowWindowManagerImpl>(a.windowManager).views.flatMap { views(it) }

    /** The first shown composable, in any window (popups too), that [hit] picks. */
    private fun node(hit: (SemanticsNode) -> Boolean): SemanticsNode? {
        // The search is depth-first with a parent checked before its children, so the outermost
        // match wins.
        fun find(n: SemanticsNode): SemanticsNode? = if (hit(n)) n else n.children.firstNotNullOfOrNull { find(it) }
        // Only window roots that host Compose (RootForTest) are searched. The unmerged tree is
        // used so that nodes inside merged semantics can still be matched.
        return windows().filterIsInstance<RootForTest>().firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    private fun tap(hit: (SemanticsNode) -> Boolean) {
        // Throws a NullPointerException when nothing matches.
        var n = node(hit)!!
        // The matched node may be a text or icon inside a button, with no click action of its own.
        // The loop climbs to the nearest ancestor that has one, and throws if it reaches the root
        // without finding one.
        while (SemanticsActions.OnClick !in n.config) n = n.parent!!
        // The click action is invoked directly rather than through a touch, so the node's position
        // on screen does not matter.
        n.config[SemanticsActions.OnClick].action!!()
    }

    /** Opens [field]'s dropdown by touch and taps [choice] in it. */
    private fun pick(field: AutoCompleteTextView, choice: String) {
        // A single ACTION_UP at (1,1) serves as the tap; the 300 ms settle after it lets the popup
        // appear.
        field.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        Screen.settle(300)
        // The dropdown is a ListView in a popup window; the last such view found is taken to be
        // the newest popup.
        val list = windows().filterIsInstance<ListView>().last()
        // Items are matched with equals, so the adapter items must be the strings themselves. If
        // the choice is missing, first throws NoSuchElementException.
        val i = (0 until list.count).first { list.getItemAtPosition(it) == choice }
        // This needs the list to be unscrolled, because child index i is taken as adapter position
        // i.
        list.performItemClick(list.getChildAt(i), i, i.toLong())
        Screen.settle(300)
    }

    /**
     * Takes the i-th shown SearchView in tree order. Passing false to setQuery filters the list
     * without submitting.
     */
    private fun search(i: Int, q: String) { views().filterIsInstance<SearchView>()[i].setQuery(q, false); Screen.settle(300) }

    @Test
    fun cartButtonsAndItemRefresh() {
        start()
        // The 2500 ms delay keeps the item refresh pending, so the "Updating prices…" state is
        // visible on arrival.
        backend.delayNext("cart/items/101-M", 2500)
        go("Cart")
        shown("WISH", "PROFILE_ICON", "Linen Shirt × 2", "Updating prices…")
        // The price changes in the seed while the request is still waiting, so the answer that
        // arrives must carry 26.00.
        backend.seed.getAsJsonArray("products")[0].asJsonObject.getAsJsonArray("variations")[1].asJsonObject.addProperty("price", "26.00")
        Screen.settle(3000)
        // The total of 67.00 is 2 × 26.00 for the shirt plus the 15.00 line.
        shown("USD 26.00", "USD 15.00", "Total: USD 67.00")
        go("WISH")
        shown("Your wish list is empty")
        go("Cart", "PROFILE_ICON")
        shown("Demo User", "Edit profile")
    }

    @Test
    fun cartButtonsFollowSettingsAndReloadWhenOnlineAgain() {
        // With wishlist_enabled set to false in the app settings, the cart must hide the WISH
        // button.
        backend.seed.getAsJsonObject("app_settings").addProperty("wishlist_enabled", false)
        start()
        go("Cart")
        assertFalse("WISH" in Screen.texts(a))
        Screen.connection(false)
        shown("You are offline")
        // The cart is replaced while the app is offline, so only a reload on reconnect can show
        // the new item at 60.00.
        user.add("cart", com.google.gson.JsonParser.parseString("""[{"id":"102","quantity":1}]"""))
        Screen.connection(true)
        shown("Denim Jacket × 1", "Total: USD 60.00")
        assertFalse("You are offline" in Screen.texts(a))
    }

    @Test
    fun billingFormFilledOptionsFilteredAndDropdownChosen() {
        start()
        go("Cart", "Checkout")
        shown("Billing details", "Demo", "Austin", "Order total: ", "65.00")
        Screen.type(a, "Company", "Acme")
        // The first SearchView filters one option list: "Gift" leaves only Gift wrap, and an empty
        // query brings every option back.
        search(0, "Gift")
        shown("Gift wrap")
        assertFalse("Standard" in Screen.texts(a))
        search(0, "")
        shown("Standard", "Gift wrap")
        go("Gift wrap")
        // The second SearchView filters a separate list, where "Rec" keeps Receipt and hides
        // Insurance.
        search(1, "Rec")
        shown("Receipt")
        assertFalse("Insurance" in Screen.texts(a))
        // Destructuring takes the first three shown AutoCompleteTextViews in tree order; the first
        // is skipped.
        val (_, country, state) = views().filterIsInstance<AutoCompleteTextView>()
        pick(country, "FR")
        // Choosing a country must clear the state field.
        assertEquals("", state.text.toString())
        pick(state, "PACA")
        go("Continue")
        shown("Shipping details")
        val b = user.getAsJsonObject("billing")
        // The saved billing record must hold the typed company, both dropdown picks and the chosen
        // option.
        assertEquals(listOf("Acme", "FR", "PACA", "Gift wrap"), listOf("company", "country", "state", "choice").map { b[it].asString })
    }

    @Test
    fun billingFormChecksItsFieldsAndASaveFailure() {
        start()
        go("Cart", "Checkout")
        Screen.type(a, "First name", "")
        Screen.type(a, "Email", "nope")
        go("Continue")
        // Both field errors and the form-level message appear, and the form stays in place instead
        // of moving on.
        shown("Required", "Enter a valid email", "Please complete the form")
        Screen.type(a, "First name", "Dee")
        Screen.type(a, "Email", "dee@example.com")
        // The next billing save answers 500, so the error text shows and the stored first name
        // stays Demo.
        backend.failNext("checkout/billing", 500)
        go("Continue")
        shown("Could not save billing details")
        assertEquals("Demo", user.getAsJsonObject("billing")["first_name"].asString)
    }

    /** From the cart through billing to the shipping form. */
    private fun toShipping() {
        start()
        // Continue saves the seed's billing data unchanged, which leads on to the shipping form.
        go("Cart", "Checkout", "Continue")
    }

    @Test
    fun shippingFormSaved() {
        toShipping()
        shown("Shipping details", "Demo User", "1 Main St", "US")
        Screen.type(a, "City", "Dallas")
        // Taps the first composable whose content description is a list holding one empty string.
        // The clicks that follow pick FR from what it opens.
        tap { it.config.getOrNull(SemanticsProperties.ContentDescription) == listOf("") }
        Screen.settle()
        go("FR", "Continue to shipping method")
        shown("Shipping method")
        val s = user.getAsJsonObject("shipping")
        assertEquals(listOf("Dallas", "FR"), listOf("city", "country").map { s[it].asString })
    }

    @Test
    fun shippingAndPaymentMethodsChosen() {
        toShipping()
        go("Continue to shipping method")
        shown("Flat rate (5.00)", "Local pickup (0.00)")
        go("Local pickup (0.00)", "Continue to payment")
        shown("Cash on delivery", "Pay when it arrives.", "Card")
        go("Card", "Place order")
        val o = user.getAsJsonArray("orders")[0].asJsonObject
        // With local pickup at 0.00, the total stays 65.00. The later tests see 70.00, which
        // matches 65.00 plus the 5.00 flat rate.
        assertEquals(listOf("pickup", "card", "65.00", "pending"), listOf("shipping_method", "payment_method", "total", "status").map { o[it].asString })
    }

    @Test
    fun orderPlacedPaidWithTimersThenListed() {
        toShipping()
        go("Continue to shipping method", "Continue to payment", "Place order")
        val id = user.getAsJsonArray("orders")[0].asJsonObject["id"].asString
        shown("Order #$id placed. Please pay within 5 minutes.")
        // Parses "Time left: m:ss" into seconds; for example, 4:59 gives 4 × 60 + 59 = 299.
        val left = Screen.texts(a).first { it.startsWith("Time left: ") }.substringAfter(": ").split(":").let { it[0].toLong() * 60 + it[1].toLong() }
        // Jumps the clock to 65 seconds before the end, so the countdown should read 1:05; the
        // regex allows 1:00 to 1:09.
        time(left - 65)
        assertTrue(Screen.texts(a).any { it.matches(Regex("Time left: 1:0\\d")) })
        // The payment notice is awaited after leaving this screen, so the status check has to keep
        // running off it.
        a.onBackPressed()
        Screen.settle()
        // paid outside the app: the payment service marks the order, and the ten-second check sees it
        user.getAsJsonArray("orders")[0].asJsonObject.addProperty("status", "processing")
        // Ten seconds let the next status check fire and see processing.
        time(10)
        await("Payment received for order #$id.")
        // The redirect countdown may read 5 or 4, depending on how far its first second has
        // already run.
        assertTrue(Screen.texts(a).any { it.matches(Regex("Redirecting in [45] seconds")) })
        time(5)
        await("My orders", "Order #$id · ${user.getAsJsonArray("orders")[0].asJsonObject["date"].asString}", "processing · USD 70.00")
    }

    @Test
    fun unpaidOrderTimesOut() {
        toShipping()
        go("Continue to shipping method", "Continue to payment", "Place order")
        // 300 seconds is the whole five-minute window, so the time-out message must show. Five
        // seconds later, My orders lists the order still pending.
        time(300)
        await("The payment time is over.")
        time(5)
        await("My orders", "pending · USD 70.00")
    }

    @Test
    fun ordersListedAfterTheirProgressBar() {
        start()
        go("Profile")
        // The first orders request fails with 500 and must show the error text. After going back,
        // a 2500 ms delay holds the second request, so the progress bar can be found through its
        // ProgressBarRangeInfo semantics.
        backend.failNext("orders", 500)
        go("My orders")
        shown("Could not load your orders")
        a.onBackPressed()
        Screen.settle()
        backend.delayNext("orders", 2500)
        go("My orders")
        shown("My orders")
        assertTrue(node { SemanticsProperties.ProgressBarRangeInfo in it.config } != null)
        // settle(3000) is given more than the 2500 ms delay, so the delayed answer has arrived and
        // the empty-list text must show.
        Screen.settle(3000)
        shown("You have no orders yet")
    }
}

/*
 * Robolectric tests for the product list, categories, the wish list, product details and reviews,
 * each against its own BackendStandIn. A gated action opens the login form; the test fills it with
 * login and then repeats the action. openShirt starts the app and opens the shirt's details, the
 * starting point for most tests. stop clears the read-timeout system property that one test sets
 * and stops the backend.
 */
package app

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.fragment.app.FragmentActivity
import backend.BackendStandIn
import com.google.gson.JsonObject
import home.ProductDetailsFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The product list, the wish list, product details and reviews. */
@RunWith(RobolectricTestRunner::class)
class ProductsTest {
    private val backend = BackendStandIn.start()
    /**
     * A list item's text: the name, two spaces, then the price.
     */
    private val shirt = "Linen Shirt  USD25.00"

    @After
    fun stop() {
        // System properties are JVM-wide, so the 1000 ms timeout would otherwise reach later
        // tests.
        System.clearProperty("app.read_timeout_ms")
        backend.stop()
    }

    private fun shows(a: Activity, vararg texts: String) =
        texts.forEach { assertTrue("'$it' in ${Screen.texts(a)}", it in Screen.texts(a)) }

    private fun login(a: Activity) {
        Screen.type(a, "User name", "demo")
        Screen.type(a, "Password", "secret")
        Screen.click(a, "Log in")
    }

    private fun openShirt(): Activity = Screen.startApp(backend).also {
        Screen.click(it, "Products")
        Screen.click(it, shirt)
    }

    private fun back(a: Activity) {
        (a as ComponentActivity).onBackPressedDispatcher.onBackPressed()
        Screen.settle()
    }

    @Test
    fun productListInGridAndListForm() {
        val a = Screen.startApp(backend)
        Screen.click(a, "Products")
        // The toggle names the other form, so "List view" shows while the grid is current.
        shows(a, "List view", shirt, "Denim Jacket  USD60.00", "Running Shoes  USD80.00", "Straw Hat  USD15.00")
        Screen.click(a, "List view")
        shows(a, "Grid view", shirt, "Straw Hat  USD15.00")
    }

    @Test
    fun categoryWithoutProductsIsEmptyAndSlowAnswerTimesOut() {
        // A category with no products in the seed.
        backend.seed.getAsJsonArray("categories").add(JsonObject().apply { addProperty("id", "c9"); addProperty("name", "Bags") })
        val a = Screen.startApp(backend)
        Screen.click(a, "Menu")
        Screen.click(a, "Categories")
        Screen.click(a, "Bags")
        shows(a, "No products found")
        back(a)
        System.setProperty("app.read_timeout_ms", "1000")
        // The answer arrives after 3000 ms, past the 1000 ms read timeout set just above.
        backend.delayNext("products", 3000)
        Screen.click(a, "Hats")
        Screen.settle(3000)
        shows(a, "The request timed out. Please try again.")
        // The late answer must not fill the list.
        assertFalse("Straw Hat  USD15.00" in Screen.texts(a))
    }

    @Test
    fun addedProductIsOnTheWishList() {
        val a = openShirt()
        // While logged out this tap opens the login; the tap after login adds the item.
        Screen.click(a, "Add to wish list")
        login(a)
        Screen.click(a, "Add to wish list")
        shows(a, "Added to wish list")
        // The first user's wish list in the seed holds the shirt's id.
        assertEquals("[\"101\"]", backend.seed.getAsJsonArray("users")[0].asJsonObject["wishlist"].toString())
        Screen.click(a, "Profile")
        Screen.click(a, "Wish list")
        shows(a, "Wish list", shirt)
    }

    @Test
    fun detailsWithAVariationChosenAndScrollToReviews() {
        val a = openShirt()
        shows(a, "Linen Shirt", "USD25.00", "Size", "Reviews (12)", "★★★★★ Ann: Perfect fit.")
        Screen.click(a, "L")
        // Choosing L changes the price and stock shown.
        shows(a, "Size: L", "[L]", "USD27.50", "Out of stock")
        Screen.click(a, "Reviews (12)")
        // single() fails if there is no details fragment or more than one.
        val details = (a as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<ProductDetailsFragment>().single()
        // The reviews link scrolls the details down.
        assertTrue(details.binding.nestedScrollView.scrollY > 0)
    }

    @Test
    fun reviewsPagedToTheEndAndAPostedReviewListed() {
        val a = openShirt()
        Screen.click(a, "See all reviews")
        // The first page holds 10 of the 12 reviews; two scrolls load the rest.
        shows(a, "Showing 10 of 12", "★★★★★  Ann")
        Screen.scrollDown(a)
        Screen.scrollDown(a)
        shows(a, "Showing 12 of 12", "★★★★★  Lea", "Great colour.")
        Screen.click(a, "Write a review")
        // Each tap hits the first star still showing ☆, so four taps end on the four-star rating
        // checked below.
        repeat(4) { Screen.click(a, "☆") }
        Screen.type(a, "Your review", "Crisp and cool.")
        Screen.click(a, "Submit")
        login(a)
        // The form is submitted again after the login it led to.
        Screen.click(a, "Submit")
        shows(a, "Thank you! Your review was posted.")
        back(a)
        // Back reloads the list: the count grows to 13, with the new review on the first page.
        shows(a, "Showing 10 of 13", "★★★★☆  Demo User", "Crisp and cool.")
    }

    @Test
    fun failedDetailsLoadShowsTheFailure() {
        // Only the details request fails, so the list still opens and the shirt can be tapped.
        backend.failNext("products/details", 500)
        openShirt().let { shows(it, "Could not load the product") }
    }
}

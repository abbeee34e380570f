package app.fgi.android.network

import app.fgi.android.network.models.appSettings.AppSettingsData
import app.fgi.android.network.models.asyncDashboard.AsyncDashboard
import app.fgi.android.network.models.asyncDashboard.Value
import app.fgi.android.network.models.defaultData.DefaultData
import app.fgi.android.network.models.reviewRating.ReviewRatingData
import app.fgi.android.network.models.wishlist.AddWishList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Bodies that callers hold as `HashMap<*, *>?` are declared `Any?`: Retrofit rejects wildcard parameter
 * types, and Gson serialises an `Any` body by its runtime type. Retrofit rejects a null @Body at call time.
 */
interface ApiInterface {
    // start-up, bookmarks, wish list, products and orders
    @GET("default-data")
    suspend fun getDefaultData(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): DefaultData

    @GET("app-settings")
    suspend fun getAppSettings(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): AppSettingsData

    @GET("dashboard")
    suspend fun getAsyncDashboard(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): AsyncDashboard

    /** Body: "post_ids" -> list of post ids. Returns all bookmarked post ids. */
    @POST("bookmarks")
    suspend fun addBookmark(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, Any>,
    ): ArrayList<String>?

    /** Returns the wish list's product ids after the add. */
    @POST("wishlist")
    suspend fun addWishList(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @Body body: AddWishList,
    ): ArrayList<String>?

    /** Body: the order (line items, billing, shipping, payment). Returns the created order as JSON. */
    @POST("orders")
    suspend fun createOrder(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @Body body: Any?,
    ): HashMap<String, Any?>

    /** Body: the product id and chosen attributes; returns the matching product (variation). */
    @POST("products/new")
    suspend fun getNewProduct(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @Body body: Any?,
    ): Value

    /** The product named by the "product_id" header (see core.Repository.extraHeaders). */
    @GET("products/details")
    suspend fun getProductDetails(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): Value

    /** Body: "product_id", "page" (and "per_page"). */
    @POST("products/reviews")
    suspend fun getProductReviews(
        @Header("Authorization") token: String, @Body body: Any?,
        @HeaderMap headers: Map<String, String>,
    ): ReviewRatingData

    // session, images, search, languages
    /** Body: "username", "password". Returns the session token. */
    @POST("login")
    suspend fun login(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @Body body: HashMap<String, String>,
    ): app.fgi.android.network.models.shell.LoginResponse

    /** The raw bytes of a dashboard item's image. */
    @GET("images/{id}")
    suspend fun getImage(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Path("id") id: String,
    ): okhttp3.ResponseBody

    /** Deletes the logged-in user's account. */
    @POST("account/delete")
    suspend fun deleteAccount(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): HashMap<String, Any?>

    /** Ends the session of [token]. */
    @POST("logout")
    suspend fun logout(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): HashMap<String, Any?>

    /** Products and posts whose title or name contains [query]. */
    @GET("search")
    suspend fun search(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("q") query: String,
    ): List<Value>

    /** The product categories (id, name). */
    @GET("categories")
    suspend fun getCategories(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): List<Value>
    /** The strings of one language ("key" -> text). */
    @GET("languages/{code}")
    suspend fun getLanguageStrings(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Path("code") code: String,
    ): HashMap<String, String>

    // posts, pages and apps
    /** One page of posts, newest first; [include] (comma-separated ids) limits it to those posts. JSON array of posts. */
    @GET("posts")
    suspend fun getPosts(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("page") page: Int, @retrofit2.http.Query("per_page") perPage: Int,
        @retrofit2.http.Query("include") include: String?,
    ): List<app.fgi.android.network.models.postsData.PostsDataItem>

    /** One page of pages: JSON array of {id, title, content}. */
    @GET("pages")
    suspend fun getPages(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("page") page: Int, @retrofit2.http.Query("per_page") perPage: Int,
    ): List<app.fgi.android.network.models.pages.PageItem>

    /** One page of custom pages: JSON array of {id, title, content}. */
    @GET("custom-pages")
    suspend fun getCustomPages(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("page") page: Int, @retrofit2.http.Query("per_page") perPage: Int,
    ): List<app.fgi.android.network.models.pages.PageItem>

    /** One page of the user's apps: JSON array of {id, name, url}. */
    @GET("my-apps")
    suspend fun getMyApps(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("page") page: Int, @retrofit2.http.Query("per_page") perPage: Int,
    ): List<app.fgi.android.network.models.pages.MyAppItem>

    /** All bookmarked post ids, in bookmark order (oldest first): JSON array of strings. */
    @GET("bookmarks")
    suspend fun getBookmarks(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): List<String>

    // product lists and reviews
    /** One page of products (of [category] when given), newest first: a JSON array of products. */
    @GET("products")
    suspend fun getProducts(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("page") page: Int, @retrofit2.http.Query("per_page") perPage: Int,
        @retrofit2.http.Query("category") category: String?,
    ): List<Value>

    /** One page of the products on the user's wish list: a JSON array of products. */
    @GET("wishlist")
    suspend fun getWishList(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Query("page") page: Int, @retrofit2.http.Query("per_page") perPage: Int,
    ): List<Value>

    /** Posts a review of a product; returns the stored review. */
    @POST("reviews")
    suspend fun addReview(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @Body body: app.fgi.android.network.models.products.NewReview,
    ): app.fgi.android.network.models.reviewRating.ReviewItem

    // cart, checkout, orders and profile
    /** The user's cart (items, currency, price key, total). */
    @GET("cart")
    suspend fun getCart(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): app.fgi.android.network.models.checkout.CartData

    /** One cart item re-read from the catalogue: its current price ([priceKey] of the product) and stock. */
    @GET("cart/items/{id}")
    suspend fun getCartItem(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>,
        @retrofit2.http.Path("id") id: String, @retrofit2.http.Query("currency") currency: String,
        @retrofit2.http.Query("price_key") priceKey: String,
    ): app.fgi.android.network.models.checkout.CartItem

    @GET("checkout/billing")
    suspend fun getBilling(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): app.fgi.android.network.models.checkout.BillingData

    /** Body: the billing field values; returns the saved billing data. */
    @POST("checkout/billing")
    suspend fun saveBilling(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, String>,
    ): app.fgi.android.network.models.checkout.BillingData

    @GET("checkout/shipping")
    suspend fun getShipping(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): app.fgi.android.network.models.checkout.ShippingData

    /** Body: the shipping field values; returns the saved shipping data. */
    @POST("checkout/shipping")
    suspend fun saveShipping(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, String>,
    ): app.fgi.android.network.models.checkout.ShippingData

    @GET("checkout/shipping-methods")
    suspend fun getShippingMethods(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): List<app.fgi.android.network.models.checkout.ShippingMethod>

    @GET("checkout/payment-methods")
    suspend fun getPaymentMethods(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): List<app.fgi.android.network.models.checkout.PaymentMethod>

    /** The user's orders, newest first. */
    @GET("orders")
    suspend fun getOrders(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): List<app.fgi.android.network.models.checkout.Order>

    @GET("orders/{id}")
    suspend fun getOrder(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @retrofit2.http.Path("id") id: String,
    ): app.fgi.android.network.models.checkout.Order

    @GET("profile")
    suspend fun getProfile(@Header("Authorization") token: String, @HeaderMap headers: Map<String, String>): app.fgi.android.network.models.checkout.Profile

    /** Body: first_name, last_name, email, phone; returns the saved profile. */
    @POST("profile")
    suspend fun updateProfile(
        @Header("Authorization") token: String, @HeaderMap headers: Map<String, String>, @Body body: HashMap<String, String>,
    ): app.fgi.android.network.models.checkout.Profile
}

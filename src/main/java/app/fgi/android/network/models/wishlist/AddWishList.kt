package app.fgi.android.network.models.wishlist

/** Body of the add-to-wish-list call. */
data class AddWishList(
    val product_id: String = "",
    val variation_id: String? = null,
    val quantity: Int = 1,
)

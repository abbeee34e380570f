package app.fgi.android.network.models.products

/** Body of the post-a-review call. */
data class NewReview(
    val product_id: String,
    val rating: Int,
    val review: String,
    val reviewer: String? = null,
)

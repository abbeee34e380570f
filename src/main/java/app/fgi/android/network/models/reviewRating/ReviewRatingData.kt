package app.fgi.android.network.models.reviewRating

/** A product's rating summary and one page of its reviews. */
data class ReviewRatingData(
    val average_rating: Double? = null,
    val total_reviews: Int? = null,
    val last_page: Boolean? = null,
    val reviews: List<ReviewItem>? = null,
)

data class ReviewItem(
    val id: String = "",
    val reviewer: String? = null,
    val rating: Int? = null,
    val review: String? = null,
    val date: String? = null,
)

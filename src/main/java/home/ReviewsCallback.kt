package home

/** The review list's "load more" (kinds 1 and 2, one per list mode): loads the next page of reviews. */
class ReviewsCallback(private val content: ReviewRatingContent, private val kind: Int) : () -> Unit {
    override fun invoke() {
        content.loadNextPage()
    }
}

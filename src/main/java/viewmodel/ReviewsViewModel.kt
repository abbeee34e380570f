/*
 * Reads a product's reviews one page at a time and posts new reviews, both through the
 * repository's apiService with the current token and the repository's headers. Each loaded page
 * replaces page's value instead of adding to it, so a screen that lists several pages must keep
 * the earlier ones itself.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import app.fgi.android.network.models.products.NewReview
import app.fgi.android.network.models.reviewRating.ReviewItem
import app.fgi.android.network.models.reviewRating.ReviewRatingData
import kotlinx.coroutines.launch
import ordering.ReviewsRepository

/** A product's reviews, page by page, and posting a new review. */
class ReviewsViewModel(val repository: ReviewsRepository) : ViewModel() {
    /** Each loaded page (with the rating summary). */
    val page = MutableLiveData<Resource<ReviewRatingData>>()
    val posted = MutableLiveData<Resource<ReviewItem>>()

    fun loadPage(productId: String, number: Int) = viewModelScope.launch {
        // The page number is passed through unchanged. With PER_PAGE at 10, loading pages 1, 2 and
        // 3 covers up to 30 reviews.
        val query = hashMapOf("product_id" to productId, "page" to number, "per_page" to PER_PAGE)
        page.value = safeApiCall {
            repository.apiService.getProductReviews(ApiData.getInstance().token, query, repository.buildHeaders())
        }
    }

    fun postReview(review: NewReview) = viewModelScope.launch {
        // posted holds the created ReviewItem or the failure. It never touches page, so the new
        // review appears in the list only after a page is loaded again.
        posted.value = safeApiCall {
            repository.apiService.addReview(ApiData.getInstance().token, repository.buildHeaders(), review)
        }
    }

    companion object {
        const val PER_PAGE = 10
    }
}

/*
 * Each loader builds a Call object from the repository and the token read at call time, runs
 * execute inside safeApiCall in viewModelScope, and sets the result on a public MutableLiveData.
 * The four requests are independent, so each field reports only its own outcome. Because the
 * fields are mutable and public, screens observe them and could also set them.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import app.fgi.android.network.models.asyncDashboard.Value
import app.fgi.android.network.models.reviewRating.ReviewRatingData
import app.fgi.android.network.models.wishlist.AddWishList
import kotlinx.coroutines.launch
import ordering.AddWishListCall
import ordering.NewProductCall
import ordering.ProductDetailsCall
import ordering.ProductDetailsRepository
import ordering.ProductReviewsCall

/** Product details: the product, its chosen variation, its first reviews and the wish list call. */
class ProductDetailsViewModel(val repository: ProductDetailsRepository) : ViewModel() {
    val product = MutableLiveData<Resource<Value>>()
    val variation = MutableLiveData<Resource<Value>>()
    val reviews = MutableLiveData<Resource<ReviewRatingData>>()
    val wishList = MutableLiveData<Resource<ArrayList<String>?>>()

    private val token get() = ApiData.getInstance().token
    /**
     * The store code, like the token, is read from ApiData on every use rather than kept.
     */
    private val storeCode get() = ApiData.getInstance().storeCode

    /** Loads the product [id] (sent in the "product_id" header). */
    fun loadProduct(id: String) = viewModelScope.launch {
        // The id is written into the repository's shared extraHeaders map before the call is
        // built. It stays in the map afterwards, holding the last id loaded.
        repository.extraHeaders["product_id"] = id
        product.value = safeApiCall { ProductDetailsCall(repository, token).execute() }
    }

    /** Loads the product as it is with the chosen [attributes] (name -> option). */
    fun chooseVariation(id: String, attributes: Map<String, String>) = viewModelScope.launch {
        variation.value = safeApiCall {
            // The attributes are copied into a new HashMap, so later changes to the caller's map
            // do not reach the request body.
            NewProductCall(repository, token, hashMapOf("product_id" to id, "attributes" to HashMap(attributes))).execute()
        }
    }

    fun loadReviews(id: String) = viewModelScope.launch {
        reviews.value = safeApiCall {
            // Only page 1 is requested, at three per page; ReviewsViewModel handles paging through
            // all the reviews.
            ProductReviewsCall(repository, token, hashMapOf("product_id" to id, "page" to 1, "per_page" to 3)).execute()
        }
    }

    fun addToWishList(id: String, variationId: String?) = viewModelScope.launch {
        // variationId may be null when no variation is chosen. The store code goes with the token.
        wishList.value = safeApiCall { AddWishListCall(repository, token, storeCode, AddWishList(id, variationId)).execute() }
    }
}

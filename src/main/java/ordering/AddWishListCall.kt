/*
 * Sends one suspend request that adds a wishlist entry, with the token, store-specific headers and
 * the AddWishList body.
 */
package ordering

import app.fgi.android.network.models.wishlist.AddWishList

class AddWishListCall(
    private val repository: ProductDetailsRepository,
    private val token: String,
    private val storeCode: String,
    private val wishList: AddWishList,
) {
    suspend fun execute() = repository.apiService.addWishList(
        token,
        repository.buildHeaders(storeCode), wishList
    )
}

/*
 * Fetches the cart or a single cart item. The item call passes id, currency and priceKey through
 * unchanged, and the token is read from ApiData on every call.
 */
package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

class CartRepository(val apiService: ApiInterface) : Repository() {
    private val token get() = ApiData.getInstance().token

    suspend fun getCart() = apiService.getCart(token, buildHeaders())

    suspend fun getCartItem(id: String, currency: String, priceKey: String) =
        apiService.getCartItem(token, buildHeaders(), id, currency, priceKey)
}

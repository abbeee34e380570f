/*
 * Loads the whole cart and re-reads single cart items through CartRepository. Each call runs in
 * viewModelScope inside safeApiCall, and its outcome is set as a Resource on its own LiveData:
 * cart for the whole cart and item for one item.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.CartData
import app.fgi.android.network.models.checkout.CartItem
import kotlinx.coroutines.launch
import ordering.CartRepository

class CartViewModel(val repository: CartRepository) : ViewModel() {
    private val _cart = MutableLiveData<Resource<CartData>>()
    val cart: LiveData<Resource<CartData>> = _cart
    private val _item = MutableLiveData<Resource<CartItem>>()
    /** The result of the last [refreshItem]. */
    val item: LiveData<Resource<CartItem>> = _item

    fun loadCart() = viewModelScope.launch { _cart.value = safeApiCall { repository.getCart() } }

    /**
     * Each call replaces item's value when it ends. If calls for different ids overlap, item holds
     * whichever finishes last.
     */
    fun refreshItem(id: String, currency: String, priceKey: String) =
        viewModelScope.launch { _item.value = safeApiCall { repository.getCartItem(id, currency, priceKey) } }
}

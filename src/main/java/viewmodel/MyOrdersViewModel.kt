/*
 * Loads the user's orders through MyOrdersRepository in viewModelScope and sets the safeApiCall
 * outcome on orders. Each load replaces the previous value instead of merging with it.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.Order
import kotlinx.coroutines.launch
import ordering.MyOrdersRepository

class MyOrdersViewModel(val repository: MyOrdersRepository) : ViewModel() {
    private val _orders = MutableLiveData<Resource<List<Order>>>()
    val orders: LiveData<Resource<List<Order>>> = _orders

    fun load() = viewModelScope.launch { _orders.value = safeApiCall { repository.getOrders() } }
}

/*
 * Drives the payment step: listing payment methods, creating an order from a string body and
 * re-reading an order by id. Each step goes through PaymentsRepository inside safeApiCall in
 * viewModelScope. Each has its own LiveData, so an order's creation and its later status reads are
 * observed separately.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.Order
import app.fgi.android.network.models.checkout.PaymentMethod
import kotlinx.coroutines.launch
import ordering.PaymentsRepository

class PaymentsViewModel(val repository: PaymentsRepository) : ViewModel() {
    private val _methods = MutableLiveData<Resource<List<PaymentMethod>>>()
    val methods: LiveData<Resource<List<PaymentMethod>>> = _methods
    private val _created = MutableLiveData<Resource<HashMap<String, Any?>>>()
    /** The order created by [createOrder], as JSON. */
    val created: LiveData<Resource<HashMap<String, Any?>>> = _created
    private val _order = MutableLiveData<Resource<Order>>()
    /** The order as last read ([checkOrder]). */
    val order: LiveData<Resource<Order>> = _order

    fun loadMethods() = viewModelScope.launch { _methods.value = safeApiCall { repository.getPaymentMethods() } }

    fun createOrder(body: HashMap<String, String>) = viewModelScope.launch { _created.value = safeApiCall { repository.createOrder(body) } }

    /**
     * Nothing is cached. Each call is a new request, so this can be called repeatedly to follow an
     * order's status, and order holds whichever answer came last.
     */
    fun checkOrder(id: String) = viewModelScope.launch { _order.value = safeApiCall { repository.getOrder(id) } }
}

/*
 * Loads and saves the shipping address and loads the shipping methods, each through
 * ShippingRepository inside safeApiCall in viewModelScope. Every call has its own LiveData:
 * shipping for the loaded form, saved for the answer to a save and methods for the choices. A
 * screen can therefore wait on saved before moving to the method step without the other two
 * getting in the way.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.ShippingData
import app.fgi.android.network.models.checkout.ShippingMethod
import kotlinx.coroutines.launch
import ordering.ShippingRepository

class ShippingViewModel(val repository: ShippingRepository) : ViewModel() {
    private val _shipping = MutableLiveData<Resource<ShippingData>>()
    val shipping: LiveData<Resource<ShippingData>> = _shipping
    private val _saved = MutableLiveData<Resource<ShippingData>>()
    val saved: LiveData<Resource<ShippingData>> = _saved
    private val _methods = MutableLiveData<Resource<List<ShippingMethod>>>()
    val methods: LiveData<Resource<List<ShippingMethod>>> = _methods

    fun load() = viewModelScope.launch { _shipping.value = safeApiCall { repository.getShipping() } }

    fun save(fields: HashMap<String, String>) = viewModelScope.launch { _saved.value = safeApiCall { repository.saveShipping(fields) } }

    fun loadMethods() = viewModelScope.launch { _methods.value = safeApiCall { repository.getShippingMethods() } }
}

/*
 * Loads and saves the billing details through BillingRepository. Each call runs in viewModelScope
 * inside safeApiCall, and its outcome lands as a Resource in its own LiveData: billing for the
 * fetched form and saved for the answer to a save. A screen can therefore tell the initial fill
 * apart from the reply to its own save.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.BillingData
import kotlinx.coroutines.launch
import ordering.BillingRepository

class BillingViewModel(val repository: BillingRepository) : ViewModel() {
    private val _billing = MutableLiveData<Resource<BillingData>>()
    val billing: LiveData<Resource<BillingData>> = _billing
    private val _saved = MutableLiveData<Resource<BillingData>>()
    val saved: LiveData<Resource<BillingData>> = _saved

    /**
     * viewModelScope runs on the main thread, so .value can be set directly instead of through
     * postValue.
     */
    fun load() = viewModelScope.launch { _billing.value = safeApiCall { repository.getBilling() } }

    fun save(fields: HashMap<String, String>) = viewModelScope.launch { _saved.value = safeApiCall { repository.saveBilling(fields) } }
}

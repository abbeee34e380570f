package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import kotlinx.coroutines.launch
import ordering.SettingsRepository

/** The settings popups' backend work: deleting the account. */
class SettingsViewModel(val repository: SettingsRepository) : ViewModel() {
    private val _deleteResult = MutableLiveData<Resource<Any?>>()
    val deleteResult: LiveData<Resource<Any?>> = _deleteResult

    fun deleteAccount() = viewModelScope.launch {
        _deleteResult.value = safeApiCall {
            repository.apiService.deleteAccount(ApiData.getInstance().token, repository.buildHeaders())
        }
    }
}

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

/** The settings popups' backend work: ending the session by deleting the account or logging out. */
class SettingsViewModel(val repository: SettingsRepository) : ViewModel() {
    private val _sessionEnd = MutableLiveData<Resource<Any?>>()
    /** Success once the session has ended (a logout that the backend fails to hear still ends it here). */
    val sessionEnd: LiveData<Resource<Any?>> = _sessionEnd

    fun deleteAccount() = viewModelScope.launch {
        _sessionEnd.value = safeApiCall {
            repository.apiService.deleteAccount(ApiData.getInstance().token, repository.buildHeaders())
        }
    }

    fun logout() = viewModelScope.launch {
        safeApiCall { repository.apiService.logout(ApiData.getInstance().token, repository.buildHeaders()) }
        _sessionEnd.value = Resource.Success(null)
    }
}

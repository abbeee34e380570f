/*
 * Builds a two-key body from the credentials and posts it through the repository's apiService
 * inside safeApiCall in viewModelScope. The token is read from ApiData at call time and sent with
 * the repository's headers.
 */
package viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import app.fgi.android.network.models.shell.LoginResponse
import kotlinx.coroutines.launch
import ordering.LoginRepository

/** Logs in with user name and password; [loginResult] holds the answer. */
class LoginViewModel(val repository: LoginRepository, val app: Application) : ViewModel() {
    private val _loginResult = MutableLiveData<Resource<LoginResponse>>()
    val loginResult: LiveData<Resource<LoginResponse>> = _loginResult

    fun login(username: String, password: String) = viewModelScope.launch {
        // The values are sent exactly as given, so an empty user name or password still goes to
        // the backend.
        val body = hashMapOf("username" to username, "password" to password)
        _loginResult.value = safeApiCall {
            repository.apiService.login(ApiData.getInstance().token, repository.buildHeaders(), body)
        }
    }
}

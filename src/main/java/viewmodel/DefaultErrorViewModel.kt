/*
 * Each load builds its Call object from the repository and the current token, runs execute inside
 * safeApiCall in viewModelScope, and sets the result on its own LiveData. The three loads are
 * independent of each other: none waits for another or reads another's result. A screen may
 * therefore start them in any order and watch defaultData, appSettings and dashboard separately.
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
import app.fgi.android.network.models.appSettings.AppSettingsData
import app.fgi.android.network.models.asyncDashboard.AsyncDashboard
import app.fgi.android.network.models.defaultData.DefaultData
import kotlinx.coroutines.launch
import ordering.AppSettingsCall
import ordering.AsyncDashboardCall
import ordering.DefaultDataCall
import ordering.DefaultErrorRepository

/** Start-up data: default data, app settings and the dashboard, each loaded through its Call. */
class DefaultErrorViewModel(val repository: DefaultErrorRepository, val app: Application) : ViewModel() {
    private val _defaultData = MutableLiveData<Resource<DefaultData>>()
    val defaultData: LiveData<Resource<DefaultData>> = _defaultData
    private val _appSettings = MutableLiveData<Resource<AppSettingsData>>()
    val appSettings: LiveData<Resource<AppSettingsData>> = _appSettings
    private val _dashboard = MutableLiveData<Resource<AsyncDashboard>>()
    val dashboard: LiveData<Resource<AsyncDashboard>> = _dashboard

    /**
     * This is a getter, not a stored value. Each load reads the token from ApiData when it starts,
     * so a token that changes after construction is still picked up.
     */
    private val token get() = ApiData.getInstance().token

    fun loadDefaultData() = viewModelScope.launch {
        _defaultData.value = safeApiCall { DefaultDataCall(repository, token).execute() }
    }

    fun loadAppSettings() = viewModelScope.launch {
        _appSettings.value = safeApiCall { AppSettingsCall(repository, token).execute() }
    }

    fun loadDashboard() = viewModelScope.launch {
        _dashboard.value = safeApiCall { AsyncDashboardCall(repository, token).execute() }
    }
}

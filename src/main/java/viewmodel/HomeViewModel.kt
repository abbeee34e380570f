/*
 * Reloads the dashboard by wrapping its own apiService in a DefaultErrorRepository, so that the
 * same AsyncDashboardCall used at start-up can run from the home screen. Images are fetched one by
 * one on request and handed to a callback instead of a LiveData.
 */
package viewmodel

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import app.fgi.android.network.models.asyncDashboard.AsyncDashboard
import kotlinx.coroutines.launch
import ordering.AsyncDashboardCall
import ordering.DefaultErrorRepository
import ordering.HomeRepository

/** The home dashboard (reloaded through AsyncDashboardCall) and its items' images. */
class HomeViewModel(val repository: HomeRepository) : ViewModel() {
    private val _dashboard = MutableLiveData<Resource<AsyncDashboard>>()
    val dashboard: LiveData<Resource<AsyncDashboard>> = _dashboard

    fun loadDashboard() = viewModelScope.launch {
        val call = AsyncDashboardCall(DefaultErrorRepository(repository.apiService), ApiData.getInstance().token)
        val result = safeApiCall { call.execute() }
        // Only a Success replaces the shared copy in ApiData, and it does so before observers hear
        // of it. A failure leaves the last good dashboard in ApiData, while dashboard still
        // reports the failure.
        if (result is Resource.Success) ApiData.getInstance().dashboard = result.value
        _dashboard.value = result
    }

    /** Fetches image [id]'s bytes and decodes them; [onResult] gets the outcome on the main thread. */
    fun loadImage(id: String, onResult: (Resource<Bitmap?>) -> Unit) = viewModelScope.launch {
        onResult(safeApiCall {
            val bytes = repository.apiService.getImage(ApiData.getInstance().token, repository.buildHeaders(), id).bytes()
            // decodeByteArray returns null for bytes it cannot decode. A Success holding null
            // therefore means the data was undecodable, not that the request failed.
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        })
    }
}

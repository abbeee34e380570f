/*
 * Sends a text query to the backend search through apiService, with the token read at call time
 * and the repository's headers. The outcome is published as a Resource in results.
 */
package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import app.fgi.android.network.models.asyncDashboard.Value
import kotlinx.coroutines.launch
import ordering.CustomSearchRepository

/** Searches products and posts by text. */
class CustomSearchViewModel(val repository: CustomSearchRepository) : ViewModel() {
    private val _results = MutableLiveData<Resource<List<Value>>>()
    val results: LiveData<Resource<List<Value>>> = _results

    /**
     * Each search starts its own coroutine and none is cancelled, so results holds the answer of
     * whichever call finishes last.
     */
    fun search(query: String) = viewModelScope.launch {
        _results.value = safeApiCall {
            repository.apiService.search(ApiData.getInstance().token, repository.buildHeaders(), query)
        }
    }
}

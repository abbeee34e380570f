/*
 * Fetches the category list straight from the repository's apiService, passing the current token
 * and the repository's headers. The outcome is published as a Resource in categories.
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
import ordering.CategoryRepository

/** The product categories. */
class CategoryViewModel(val repository: CategoryRepository) : ViewModel() {
    private val _categories = MutableLiveData<Resource<List<Value>>>()
    val categories: LiveData<Resource<List<Value>>> = _categories

    fun loadCategories() = viewModelScope.launch {
        _categories.value = safeApiCall {
            // The token is read from ApiData inside the call, so a token set after this view model
            // was made is still used.
            repository.apiService.getCategories(ApiData.getInstance().token, repository.buildHeaders())
        }
    }
}

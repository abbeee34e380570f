/*
 * Builds the wish-list paged flow lazily on first access and caches it in viewModelScope, so every
 * collector shares the same loaded pages while the view model lives. The outcome that
 * PagedListSource hands to the first lambda goes to firstPage through postValue, which is usable
 * from any thread.
 */
package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import app.fgi.android.network.models.asyncDashboard.Value
import kotlinx.coroutines.flow.Flow
import ordering.PagedListSource
import ordering.ProductListRepository

/** The wish list feed: pages of the products on the user's wish list. */
class ProductFeedViewModel(val repository: ProductListRepository) : ViewModel() {
    val firstPage = MutableLiveData<Resource<List<Value>>>()

    val wishList: Flow<PagingData<Value>> by lazy {
        PagedListSource.pagedFlow({ firstPage.postValue(it) }) { page, perPage ->
            repository.apiService.getWishList(ApiData.getInstance().token, repository.buildHeaders(), page, perPage)
        }.cachedIn(viewModelScope)
    }
}

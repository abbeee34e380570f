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

/** The product list: pages of products (optionally of one category) and the first page's outcome. */
class ProductListViewModel(val repository: ProductListRepository) : ViewModel() {
    /** Result of the first page: an empty Success shows the empty state, a network Failure the time-out state. */
    val firstPage = MutableLiveData<Resource<List<Value>>>()
    var category: String? = null

    val products: Flow<PagingData<Value>> by lazy {
        PagedListSource.pagedFlow({ firstPage.postValue(it) }) { page, perPage ->
            repository.apiService.getProducts(
                ApiData.getInstance().token, repository.buildHeaders(), page, perPage, category,
            )
        }.cachedIn(viewModelScope)
    }
}

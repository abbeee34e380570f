package ordering

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.base.safeApiCall
import app.fgi.android.network.Resource
import kotlinx.coroutines.flow.Flow
import java.io.IOException

/**
 * Pages a backend list endpoint by `page` (from 1) and `per_page` through safeApiCall; a page shorter
 * than [PAGE_SIZE] is the last one. The first page's result is reported to [onFirstPage], so a screen
 * can show its empty or time-out state. Used by the posts, pages, custom pages, my apps, bookmark,
 * product and wish lists.
 */
class PagedListSource<T : Any>(
    private val onFirstPage: (Resource<List<T>>) -> Unit = {},
    private val fetch: suspend (page: Int, perPage: Int) -> List<T>,
) : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        val result = safeApiCall { fetch(page, PAGE_SIZE) }
        if (page == 1) onFirstPage(result)
        return when (result) {
            is Resource.Success -> LoadResult.Page(
                result.value, null, if (result.value.size < PAGE_SIZE) null else page + 1,
            )
            else -> LoadResult.Error(IOException("page $page could not be loaded"))
        }
    }

    companion object {
        const val PAGE_SIZE = 10

        /** A new Pager's flow: each collection loads the list afresh from page 1. */
        fun <T : Any> pagedFlow(
            onFirstPage: (Resource<List<T>>) -> Unit = {},
            fetch: suspend (page: Int, perPage: Int) -> List<T>,
        ): Flow<PagingData<T>> =
            Pager(PagingConfig(PAGE_SIZE, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)) {
                PagedListSource(onFirstPage, fetch)
            }.flow
    }
}

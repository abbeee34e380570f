package ordering

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.base.safeApiCall
import app.fgi.android.network.Resource

/**
 * Pages a backend list by `page` (from 1) and `per_page`. Each call goes through safeApiCall; the
 * first page's result is reported to [onFirstPage] so a screen can show its empty or time-out state.
 */
class ProductPagingSource<T : Any>(
    private val onFirstPage: (Resource<List<T>>) -> Unit = {},
    private val fetch: suspend (page: Int, perPage: Int) -> List<T>,
) : PagingSource<Int, T>() {

    override fun getRefreshKey(state: PagingState<Int, T>): Int? = null

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val page = params.key ?: 1
        val perPage = params.loadSize.coerceAtMost(PAGE_SIZE)
        val result = safeApiCall { fetch(page, perPage) }
        if (page == 1) onFirstPage(result)
        return when (result) {
            is Resource.Success -> LoadResult.Page(
                result.value, if (page == 1) null else page - 1,
                if (result.value.size < perPage) null else page + 1,
            )
            is Resource.Failure -> LoadResult.Error(
                RuntimeException("page $page failed" + if (result.isNetworkError) " (time-out)" else ""),
            )
        }
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}

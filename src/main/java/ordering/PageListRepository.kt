/*
 * Reads the token and store code from ApiData on each call and forwards page and perPage
 * unchanged, leaving paging to the caller.
 */
package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

/** The pages list: one page of pages. */
class PageListRepository(val apiService: ApiInterface) : Repository() {
    suspend fun getPages(page: Int, perPage: Int) = ApiData.getInstance().let {
        apiService.getPages(it.token, buildHeaders(it.storeCode), page, perPage)
    }
}

/*
 * Works like the other paged lists but passes null to getPosts in the position where the bookmark
 * lookup passes its comma-joined ids.
 */
package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import core.Repository

/** The posts list: one page of posts. */
class PostListRepository(val apiService: ApiInterface) : Repository() {
    suspend fun getPosts(page: Int, perPage: Int) = ApiData.getInstance().let {
        apiService.getPosts(it.token, buildHeaders(it.storeCode), page, perPage, null)
    }
}

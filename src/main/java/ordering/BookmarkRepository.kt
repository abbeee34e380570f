package ordering

import app.fgi.android.network.ApiData
import app.fgi.android.network.ApiInterface
import app.fgi.android.network.models.postsData.PostsDataItem
import core.Repository

/** Bookmarks: the bookmarked post ids (in bookmark order) and the posts for some of them. */
class BookmarkRepository(val apiService: ApiInterface) : Repository() {
    suspend fun getBookmarkIds(): List<String> = ApiData.getInstance().let {
        apiService.getBookmarks(it.token, buildHeaders(it.storeCode))
    }

    suspend fun getPostsByIds(ids: List<String>): List<PostsDataItem> = ApiData.getInstance().let {
        apiService.getPosts(it.token, buildHeaders(it.storeCode), 1, ids.size, ids.joinToString(","))
    }
}

package viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.fgi.android.network.models.postsData.PostsDataItem
import kotlinx.coroutines.flow.Flow
import ordering.BookmarkRepository
import ordering.PagedListSource
import ordering.PostOrderComparator

class BookmarkViewModel(val repository: BookmarkRepository) : ViewModel() {
    /**
     * A fresh paged list of the bookmarked posts, in bookmark order: the ids are read once per load,
     * each page fetches its slice of posts and orders them by PostOrderComparator.
     */
    fun bookmarks(): Flow<PagingData<PostsDataItem>> {
        var ids: List<String>? = null
        return PagedListSource.pagedFlow { page, perPage ->
            val all = ids ?: repository.getBookmarkIds().also { ids = it }
            val slice = all.drop((page - 1) * perPage).take(perPage)
            if (slice.isEmpty()) emptyList()
            else {
                val positions = LinkedHashMap<Long, Int>()
                all.forEachIndexed { i, id -> id.toLongOrNull()?.let { positions.putIfAbsent(it, i) } }
                repository.getPostsByIds(slice).sortedWith(PostOrderComparator(positions))
            }
        }
    }
}

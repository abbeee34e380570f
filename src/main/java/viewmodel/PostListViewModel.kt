package viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.PagingData
import app.fgi.android.network.models.postsData.PostsDataItem
import kotlinx.coroutines.flow.Flow
import ordering.PagedListSource
import ordering.PostListRepository

class PostListViewModel(val repository: PostListRepository) : ViewModel() {
    /** A fresh paged posts list (the screen's controller asks again on reload). */
    fun posts(): Flow<PagingData<PostsDataItem>> = PagedListSource.pagedFlow(fetch = repository::getPosts)
}

package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.base.safeApiCall
import app.fgi.android.base.PostEntity
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import kotlinx.coroutines.launch
import ordering.AddBookmarkCall
import ordering.DetailsRepository

class DetailsViewModel(val repository: DetailsRepository) : ViewModel() {
    private val _bookmark = MutableLiveData<Resource<ArrayList<String?>?>>()

    /** The result of the last bookmark: all bookmarked post ids, or the failure. */
    val bookmark: LiveData<Resource<ArrayList<String?>?>> = _bookmark

    /** Bookmarks the post on the backend; the post is kept in Room and marked there too. */
    fun addBookmark(postId: Long, title: String) {
        viewModelScope.launch {
            _bookmark.value = safeApiCall {
                repository.database.commonDao().insertPosts(listOf(PostEntity(postId.toString(), title, 0)))
                val body = hashMapOf<String, Any>("post_ids" to arrayListOf(postId.toString()))
                ApiData.getInstance().let { AddBookmarkCall(repository, it.token, it.storeCode, body).execute() }
            }
        }
    }
}

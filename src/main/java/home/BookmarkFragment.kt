/*
 * Shows the user's bookmarked posts in a post list view. Item titles come from PostsDataItem
 * titles, and a tap opens the post through PostComposeFragment.openPost. Loading starts in
 * onViewCreated and again whenever the fragment becomes visible while it has a view. Each load
 * first checks isAccessBlocked, then cancels the previous collecting job, so only one collection
 * of viewModel.bookmarks() runs at a time.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BackPressCallback
import app.base.BaseFragment
import app.fgi.android.databinding.FragmentBookmarkBinding
import app.fgi.android.network.models.postsData.PostsDataItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ordering.BookmarkRepository
import viewmodel.BookmarkViewModel

/** The bookmarked posts, in bookmark order; reloaded each time the screen is shown again. Needs a login. */
class BookmarkFragment : BaseFragment<BookmarkViewModel, FragmentBookmarkBinding, BookmarkRepository>() {

    /**
     * The coroutine collecting the bookmarks flow, kept so that a reload can cancel the earlier
     * collection before starting another.
     */
    private var job: Job? = null

    override fun getViewModelClass() = BookmarkViewModel::class.java

    override fun getFragmentRepository() = BookmarkRepository(remoteDataSource.buildApi(requireContext()))

    override fun getApplication(): Application = requireActivity().application

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBookmarkBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Items that are not PostsDataItem, or that have a null title, show an empty title.
        binding.postView.itemTitle = { (it as? PostsDataItem)?.title.orEmpty() }
        binding.postView.onItemClick = { PostComposeFragment.openPost(this, it) }
        load()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Hidden changes can arrive while there is no view, and viewLifecycleOwner would then
        // throw; the null check avoids that.
        if (!hidden && view != null) load()
    }

    private fun load() {
        if (isAccessBlocked(requireContext(), this)) return
        job?.cancel()
        // Launched in the view lifecycle scope, so the collection also stops when the view is
        // destroyed.
        job = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookmarks().collect(BookmarkFlowCollector(this@BookmarkFragment, 1))
        }
    }
}

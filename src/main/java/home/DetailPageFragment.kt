/*
 * Shows a post or page entirely from the arguments set by newInstance; the title and content are
 * not fetched. The bookmark result is observed before the content is set. A tap checks
 * isAccessBlocked before asking the view model, and the result sets status, which the text under
 * the button reads, so the message appears on redraw.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.R
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import ordering.DetailsRepository
import viewmodel.DetailsViewModel

/**
 * The details page of a post (or of a page, when no post id is given): its title and content, and
 * for a post a Bookmark button that bookmarks it through DetailsViewModel (AddBookmarkCall).
 */
class DetailPageFragment : BaseFragment<DetailsViewModel, FragmentComposeBinding, DetailsRepository>() {

    /**
     * Empty until a bookmark result arrives; it is shown under the button, and only for posts.
     */
    private val status = mutableStateOf("")

    override fun getViewModelClass() = DetailsViewModel::class.java

    /**
     * Unlike the other screens here, this repository also gets the local database.
     */
    override fun getFragmentRepository() = DetailsRepository(remoteDataSource.buildApi(requireContext()), database)

    override fun getApplication(): Application = requireActivity().application

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 13).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Any result other than success shows the failure text.
        viewModel.bookmark.observe(viewLifecycleOwner, ObserverAdapter(Callback1 { result ->
            status.value = getString(if (result is Resource.Success<*>) R.string.posts_bookmarked else R.string.posts_bookmark_failed)
        }, 13))
        val args = requireArguments()
        // getLong returns 0 when the key is missing, which makes the screen a page with no
        // bookmark button.
        val postId = args.getLong(ARG_POST_ID)
        val title = args.getString(ARG_TITLE).orEmpty()
        val content = args.getString(ARG_CONTENT).orEmpty()
        binding.composeView.setContent {
            Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                Text(title, style = MaterialTheme.typography.h6)
                Text(content, Modifier.padding(vertical = 8.dp))
                // Negative ids are treated like 0, so no button is shown.
                if (postId > 0) {
                    Button({ if (!isAccessBlocked(requireContext(), this@DetailPageFragment)) viewModel.addBookmark(postId, title) }) {
                        Text(stringResource(R.string.posts_bookmark))
                    }
                    Text(status.value)
                }
            }
        }
    }

    companion object {
        const val ARG_POST_ID = "post_id"
        const val ARG_TITLE = "title"
        const val ARG_CONTENT = "content"

        /** The page for a post ([postId] > 0, bookmarkable) or for a page ([postId] 0). */
        fun newInstance(postId: Long, title: String?, content: String?) = DetailPageFragment().apply {
            // A null title or content is stored as null and read back as an empty string through
            // orEmpty.
            arguments = bundleOf(ARG_POST_ID to postId, ARG_TITLE to title, ARG_CONTENT to content)
        }
    }
}

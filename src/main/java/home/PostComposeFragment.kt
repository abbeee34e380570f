package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BackPressCallback
import app.base.BaseFragment
import app.fgi.android.databinding.FragmentPostComposeListBinding
import app.fgi.android.network.models.postsData.PostsDataItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import ordering.PostListRepository
import viewmodel.PostListViewModel

/**
 * The posts list (grid when the "grid" argument is true, else a list), paged from the backend.
 * A click opens the post's details page; when the connection comes back the list is reloaded.
 */
class PostComposeFragment : BaseFragment<PostListViewModel, FragmentPostComposeListBinding, PostListRepository>() {

    /** Restarts the list: BooleanActionDispatcher calls reset() then reload(). */
    val controller = PostListController(this)

    private var offline = false

    override fun getViewModelClass() = PostListViewModel::class.java

    override fun getFragmentRepository() = PostListRepository(remoteDataSource.buildApi(requireContext()))

    override fun getApplication(): Application = requireActivity().application

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPostComposeListBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.postView.itemTitle = { (it as? PostsDataItem)?.title.orEmpty() }
        binding.postView.onItemClick = { openPost(this, it) }
        controller.reload()
    }

    /** Connection back: after an outage the list is reset and reloaded. */
    override fun onShown() {
        BooleanActionDispatcher(this, { _: Any? -> offline = false }, 0).invoke(offline)
    }

    override fun onHidden() {
        offline = true
    }

    /** Collects a fresh posts flow into the post view (0 grid / 1 list). */
    fun collectPosts(): Job = viewLifecycleOwner.lifecycleScope.launch {
        val grid = arguments?.getBoolean(ARG_GRID) == true
        viewModel.posts().collect(PostComposeFlowCollector(this@PostComposeFragment, if (grid) 0 else 1))
    }

    companion object {
        const val ARG_GRID = "grid"

        /** Opens the details page of [item] (a post) from [from]. */
        fun openPost(from: BaseFragment<*, *, *>, item: Any) {
            val post = item as? PostsDataItem ?: return
            from.addFragment(DetailPageFragment.newInstance(post.id, post.title, post.content ?: post.excerpt))
        }
    }
}

/** The posts list's collection: reset() stops it, reload() starts a fresh one. */
class PostListController(private val fragment: PostComposeFragment) {
    private var job: Job? = null

    fun reset() {
        job?.cancel()
        job = null
    }

    fun reload() {
        reset()
        job = fragment.collectPosts()
    }
}

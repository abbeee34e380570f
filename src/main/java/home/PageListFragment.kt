package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import app.base.BackPressCallback
import app.base.BaseFragment
import app.fgi.android.databinding.FragmentPageListComposeBinding
import app.fgi.android.network.models.pages.PageItem
import ordering.PageListRepository
import viewmodel.PageListViewModel

/**
 * The pages list: PageListPagingLambda collects the pages in the binding's ComposeView and hands them
 * to the page list view; a click opens the page. When the connection comes back the list is refreshed.
 */
class PageListFragment : BaseFragment<PageListViewModel, FragmentPageListComposeBinding, PageListRepository>() {

    /** Opens the clicked page. */
    @JvmField
    var pageListCallback: ((Any) -> Unit)? = { item ->
        (item as? PageItem)?.let { addFragment(DetailPageFragment.newInstance(0, it.title, it.content)) }
    }

    private var generation = 0
    private var offline = false

    override fun getViewModelClass() = PageListViewModel::class.java

    override fun getFragmentRepository() = PageListRepository(remoteDataSource.buildApi(requireContext()))

    override fun getApplication(): Application = requireActivity().application

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPageListComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showPages(1)
    }

    override fun onShown() {
        if (offline) refresh()
        offline = false
    }

    override fun onHidden() {
        offline = true
    }

    /** Loads the pages again from the first page. */
    fun refresh() = showPages(0)

    /** A new keyed content, so the pages are collected (and loaded) afresh. */
    private fun showPages(mode: Int) {
        val g = ++generation
        binding.composeView.setContent { key(g) { PageListPagingLambda(this, mode).invoke(currentComposer, 0) } }
    }
}

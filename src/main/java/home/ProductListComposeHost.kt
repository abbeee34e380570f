/*
 * Hosts the product list and picks what it shows. onViewCreated copies the category argument to
 * the view model, wires the list view's title and click handlers, and draws the normal screen
 * through showContent. The first-page LiveData can then swap the Compose content to the empty
 * state or the time-out state. Content draws the header and collects the view model's paged
 * products into ProductListFlowCollector: mode 0 for grid, 1 for list. newInstance packs the
 * category and title into the arguments that are read back here.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentProductListComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.asyncDashboard.Value
import kotlinx.coroutines.flow.FlowCollector
import ordering.ProductListRepository
import viewmodel.ProductListViewModel

/**
 * The product list screen: a header (title, grid/list switch) over the library's product list view,
 * fed page by page from the backend. Shows the empty state or the time-out state after the first page.
 */
class ProductListComposeHost : BaseFragment<ProductListViewModel, FragmentProductListComposeBinding, ProductListRepository>() {

    override fun getViewModelClass() = ProductListViewModel::class.java
    /**
     * The repository is built from the base class's remote data source with requireContext, so it
     * can only be created while the fragment is attached.
     */
    override fun getFragmentRepository() = ProductListRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProductListComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied before the first-page observer and the products collection start; a missing
        // argument leaves it null.
        viewModel.category = arguments?.getString(ARG_CATEGORY)
        // The list view hands back untyped items, and both this handler and the click handler cast
        // them to Value, so it must only be given Value items.
        binding.amsProductListComposeView.itemTitle = { productLabel(it as Value) }
        binding.amsProductListComposeView.onItemClick = { addFragment(ProductDetailsFragment.newInstance((it as Value).id)) }
        // The normal screen goes up first; the observer below may replace it, and none of its
        // branches switches back to variant 1.
        showContent(1)
        viewModel.firstPage.observe(viewLifecycleOwner, ObserverAdapter(ObserverCallback { result ->
            when {
                // Only an empty first page switches to the empty state; a non-empty page keeps the
                // screen, and the cast expects a successful value to be a list.
                result is Resource.Success<*> && (result.value as List<*>).isEmpty() -> showContent(0)
                // A failure that isn't a network error, and any other kind of result, leaves the
                // content as it is.
                result is Resource.Failure && result.isNetworkError -> showContent(2)
            }
        }, 0))
    }

    /** 1: the screen, 0: the empty state, 2: the time-out state. */
    private fun showContent(variant: Int) {
        // Each call replaces the previous content, so the last variant set is the one on screen.
        binding.composeView.setContent { ProductListComposeLambda(this, variant).invoke(currentComposer, 0) }
    }

    /** The screen's header; while shown, the products flow feeds the list view (grid or list). */
    @Composable
    fun Content() {
        // rememberSaveable keeps the chosen mode across recreation; it starts as grid.
        var grid by rememberSaveable { mutableStateOf(true) }
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically,
        ) {
            // Falls back to "Products" when no title was passed, including the null that
            // newInstance stores by default.
            Text(arguments?.getString(ARG_TITLE) ?: "Products")
            TextButton({ grid = !grid }) { Text(if (grid) "List view" else "Grid view") }
        }
        // Keyed on grid: toggling cancels the running collection and starts a new one in the other
        // mode (0 grid, 1 list), so the old mode's collector stops feeding the list view.
        LaunchedEffect(grid) {
            @Suppress("UNCHECKED_CAST")
            viewModel.products.collect(
                ProductListFlowCollector(this@ProductListComposeHost, if (grid) 0 else 1) as FlowCollector<PagingData<Value>>,
            )
        }
    }

    companion object {
        const val ARG_CATEGORY = "category"
        const val ARG_TITLE = "title"

        /** The products of [category] (all when null), under [title]. */
        fun newInstance(category: String? = null, title: String? = null) = ProductListComposeHost().apply {
            // Both keys are always written, possibly as null, which getString then returns.
            arguments = Bundle().apply { putString(ARG_CATEGORY, category); putString(ARG_TITLE, title) }
        }
    }
}

/** A product as one line: its name and price. */
fun productLabel(v: Value): String =
    listOfNotNull(v.name ?: v.title, v.price?.let { (v.currency ?: "") + it }).joinToString("  ")

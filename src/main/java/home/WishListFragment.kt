/*
 * Shows the wish list only when access is not blocked; otherwise it shows a login message and
 * stops before any loading. When access is allowed, it sets the list view's title and click
 * callbacks, then sets the Compose content, then observes the first page. Two cases replace the
 * content: an empty successful first page and a network failure. WishListScreen collects the view
 * model's wish list flow while it is on screen and hands the pages to the list view.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentWishListBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.asyncDashboard.Value
import kotlinx.coroutines.flow.FlowCollector
import ordering.ProductListRepository
import viewmodel.ProductFeedViewModel

/** The wish list screen (needs a login): the user's wish-listed products, page by page, as a list. */
class WishListFragment : BaseFragment<ProductFeedViewModel, FragmentWishListBinding, ProductListRepository>() {

    override fun getViewModelClass() = ProductFeedViewModel::class.java
    override fun getFragmentRepository() = ProductListRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentWishListBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The early return skips the callbacks, the content and the observer, so nothing is loaded
        // for a blocked user.
        if (isAccessBlocked(requireContext(), this)) {
            binding.amsProductListComposeView.hideProgressBar()
            binding.composeView.setContent { Text("Log in to see your wish list", Modifier.padding(12.dp)) }
            return
        }
        // Items arrive untyped and are cast to Value, so any other item type throws here.
        binding.amsProductListComposeView.itemTitle = { productLabel(it as Value) }
        // A tap opens the product's details page using the item's id.
        binding.amsProductListComposeView.onItemClick = { addFragment(ProductDetailsFragment.newInstance((it as Value).id)) }
        binding.composeView.setContent { WishListComposables(this, 1).invoke(currentComposer, 0) }
        // Only two results change the screen: a Success with an empty list, and a Failure marked
        // as a network error. A non-empty page or any other failure leaves the current content in
        // place.
        viewModel.firstPage.observe(viewLifecycleOwner, ObserverAdapter(ObserverCallback { result ->
            if (result is Resource.Success<*> && (result.value as List<*>).isEmpty()) {
                // Replaces the whole content, so the empty-list text is drawn below the composable
                // invoked on the previous line.
                binding.composeView.setContent {
                    WishListComposables(this, 0).invoke(currentComposer, 0)
                    Text("Your wish list is empty", Modifier.padding(12.dp))
                }
            } else if (result is Resource.Failure && result.isNetworkError) {
                binding.composeView.setContent { WishListComposables(this, 2).invoke(currentComposer, 0) }
            }
        }, 0))
    }

    /** The screen's title; while shown, the wish list flow feeds the list view. */
    @Composable
    fun WishListScreen() {
        Text("Wish list", Modifier.padding(12.dp))
        // Starts once when WishListScreen enters composition and is cancelled when it leaves.
        // collect suspends for as long as the flow is active.
        LaunchedEffect(Unit) {
            @Suppress("UNCHECKED_CAST")
            viewModel.wishList.collect(WishListPagingCollector(this@WishListFragment, 1) as FlowCollector<PagingData<Value>>)
        }
    }
}

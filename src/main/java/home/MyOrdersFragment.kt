/*
 * Orders screen in a ComposeView whose content is replaced by a fresh setContent at each stage. A
 * blocked user gets a login prompt and nothing is loaded. Otherwise a progress placeholder shows
 * first; each orders emission then swaps in the Orders list, and load() is called after the
 * observer is registered. isRoot is a public flag set by whoever opens the screen.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.Order
import ordering.MyOrdersRepository
import viewmodel.MyOrdersViewModel

/** The user's orders (needs a login): a progress bar while they load, then the list. */
class MyOrdersFragment : BaseFragment<MyOrdersViewModel, FragmentComposeBinding, MyOrdersRepository>() {

    /** True when opened as a root screen (back then goes home). */
    var isRoot = false

    override fun getViewModelClass() = MyOrdersViewModel::class.java
    override fun getFragmentRepository() = MyOrdersRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    /**
     * A new BackPressCallback with kind 9 is built on each back press.
     */
    override fun navigateBack() = BackPressCallback(this, 9).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns before observing or loading, so no orders request is made for a blocked user.
        if (isAccessBlocked(requireContext(), this)) {
            binding.composeView.setContent { Text("Log in to see your orders", Modifier.padding(12.dp)) }
            return
        }
        // Placeholder until the first orders result, which replaces it through the setContent in
        // the observer.
        binding.composeView.setContent { ComposeLambdaDispatcher(this, 3).invoke(currentComposer, 0) }
        // Kind 4 is among the ObserverAdapter kinds listed for ObserverCallback.
        viewModel.orders.observe(viewLifecycleOwner, ObserverAdapter(ObserverCallback { result ->
            @Suppress("UNCHECKED_CAST")
            val orders = (result as? Resource.Success<*>)?.value as? List<Order>
            // Any result other than Success, or a value that is not a List, gives null and shows
            // the load-failure text; the elements are cast to Order unchecked.
            binding.composeView.setContent { Orders(orders) }
        }, 4))
        // Called after the observer is registered; each call's result arrives through it.
        viewModel.load()
    }

    /**
     * Uses the same title and padding as Orders, so the heading stays in place when the list
     * replaces the spinner.
     */
    @Composable
    fun displayProgressBar() = Column(Modifier.fillMaxWidth().padding(12.dp)) {
        CheckoutTitle("My orders")
        CircularProgressIndicator()
    }

    /** The orders, or a message when there are none or they could not be loaded (null). */
    @Composable
    private fun Orders(orders: List<Order>?) = Column(Modifier.fillMaxWidth().padding(12.dp).verticalScroll(rememberScrollState())) {
        CheckoutTitle("My orders")
        // null is tested first, so the empty-list message appears only for a Success that holds
        // zero orders.
        when {
            orders == null -> Text("Could not load your orders")
            orders.isEmpty() -> Text("You have no orders yet")
            else -> orders.forEach { o ->
                Text("Order #${o.id} · ${o.date}")
                // With status "Shipped", currency "EUR" and total 12.5 this reads "Shipped · EUR
                // 12.5".
                Text("${o.status} · ${o.currency} ${o.total}")
                // Drawn after every order, the last one included.
                Divider(Modifier.padding(vertical = 6.dp))
            }
        }
    }
}

/*
 * Shows the cart and keeps its prices current. controller.start asks the view model for the cart,
 * and onCart copies the items into compose state and begins processCartItems at index 0. Each step
 * records a Step and requests one item. onItem writes the answer into both the step's list and the
 * shown list, then posts the follow-up on the main handler; once the index passes the end,
 * refreshing turns off. The handler, step and compose states are shared by all these calls, and
 * clear() drops pending posts so an old chain cannot carry on.
 */
package home

import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentCartBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.CartData
import app.fgi.android.network.models.checkout.CartItem
import com.appmysite.baselibrary.titlebar.AMSTitleBar
import ordering.CartRepository
import viewmodel.CartViewModel

/**
 * The cart: loads the cart, then re-reads each item's current price and stock from the backend one after another
 * (DelayedCallAction schedules the next), shows the total and leads to checkout. The title bar's right buttons
 * open the wish list and the profile; the cart reloads when the connection returns.
 */
class CartFragment : BaseFragment<CartViewModel, FragmentCartBinding, CartRepository>(), CartViewModelHolder {

    /**
     * One refresh position: the index being fetched, plus the list, currency and price key carried
     * unchanged from step to step.
     */
    private class Step(val index: Int, val items: ArrayList<CartItem>, val currency: String, val priceKey: String)

    /**
     * Posting through the main looper runs the next step on the UI thread, after the current
     * LiveData callback has returned.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A snapshot list, so the compose screen redraws whenever an item is replaced.
     */
    private val items = mutableStateListOf<CartItem>()
    private val currency = mutableStateOf("")
    private val status = mutableStateOf("")
    /**
     * True while a refresh chain runs; it hides the total and disables checkout.
     */
    private val refreshing = mutableStateOf(false)
    private val offline = mutableStateOf(false)
    /** The item being refreshed. */
    private var step: Step? = null

    override val controller = object : CartViewModelHolder.Controller {
        override fun clear() {
            // Removing every pending callback stops a queued next step before step itself is
            // cleared.
            handler.removeCallbacksAndMessages(null)
            step = null
            items.clear()
            status.value = "Loading cart…"
        }

        override fun start() {
            viewModel.loadCart()
        }
    }

    override fun getViewModelClass() = CartViewModel::class.java
    override fun getFragmentRepository() = CartRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCartBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 14).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.amsTitleBar.setTitle("Cart")
        // A missing hide_profile counts as false.
        CartRightButtonAction(this, arguments?.getBoolean("hide_profile") == true).invoke(true)
        binding.amsTitleBar.onButtonClick = {
            when (it) {
                AMSTitleBar.RightButtonType.WISH -> addFragment(WishListFragment())
                AMSTitleBar.RightButtonType.PROFILE_ICON -> addFragment(ProfileFragmentCompose())
                else -> {}
            }
        }
        binding.composeView.setContent { CartScreen() }
        viewModel.cart.observe(viewLifecycleOwner, ObserverAdapter(Callback2 { onCart(it as Resource<*>) }, 8))
        viewModel.item.observe(viewLifecycleOwner, ObserverAdapter(Callback3 { onItem(it as Resource<*>) }, 10))
        // clear runs before start, so the loading text shows and no old step is left when the new
        // load begins.
        controller.clear()
        controller.start()
    }

    override fun onDestroyView() {
        // Drops queued steps so none runs after the view is gone.
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** The connection is back: reload the cart if it was lost. */
    override fun onShown() {
        // Only acts after onHidden has marked the screen offline. A callback value of true clears
        // offline; anything else keeps it set.
        if (offline.value) BooleanCallbackHandler(this, { connected: Any? -> offline.value = connected != true }, 0).invoke(true)
    }

    override fun onHidden() {
        // Any callback value other than true, including null, marks the screen offline.
        BooleanCallbackHandler(this, { connected: Any? -> offline.value = connected != true }, 1).invoke(false)
    }

    private fun onCart(result: Resource<*>) {
        // A failed load keeps the previous items on screen and only changes the status text.
        if (result !is Resource.Success<*>) {
            status.value = "Could not load the cart"
            return
        }
        val cart = result.value as CartData
        items.clear()
        items.addAll(cart.items)
        currency.value = cart.currency
        status.value = if (cart.items.isEmpty()) "Your cart is empty" else ""
        // The chain gets its own copy of the list, so its indexed writes work even if the shown
        // list changes size.
        processCartItems(0, ArrayList(cart.items), cart.currency, cart.price_key)
    }

    override fun processCartItems(index: Int, items: ArrayList<CartItem>, currency: String, priceKey: String) {
        // For an empty cart, index 0 ≥ size 0, so the chain ends at once and refreshing turns off.
        if (index >= items.size) {
            step = null
            refreshing.value = false
            return
        }
        refreshing.value = true
        step = Step(index, items, currency, priceKey)
        viewModel.refreshItem(items[index].id, currency, priceKey)
    }

    private fun onItem(result: Resource<*>) {
        // Results that come with no step in progress, such as after clear(), are ignored.
        val s = step ?: return
        if (result is Resource.Success<*>) {
            val item = result.value as CartItem
            s.items[s.index] = item
            // The shown list may have been cleared in the meantime; the bound check keeps the
            // write inside it.
            if (s.index < items.size) items[s.index] = item
        }
        // On failure the old item stays and the chain still moves on, so one bad item does not
        // stop the rest.
        val next = DelayedCallAction(this, s.index, s.items, s.currency, s.priceKey)
        handler.post { next.invoke() }
    }

    /**
     * Unparsable prices count as 0. For example, "4.5" × 2 plus "abc" × 1 gives 9.0, formatted in
     * the default locale to two decimals.
     */
    private fun total() = "%.2f".format(items.sumOf { (it.price.toDoubleOrNull() ?: 0.0) * it.quantity })

    @Composable
    private fun CartScreen() = Column(Modifier.fillMaxWidth().padding(12.dp).verticalScroll(rememberScrollState())) {
        if (offline.value) Text("You are offline")
        if (status.value.isNotEmpty()) Text(status.value)
        items.forEach { item ->
            Row(Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
                Text("${item.name} × ${item.quantity}", Modifier.weight(1f))
                Text("${currency.value} ${item.price}")
            }
            if (!item.in_stock) Text("Out of stock")
        }
        if (items.isNotEmpty()) {
            Text(if (refreshing.value) "Updating prices…" else "Total: ${currency.value} ${total()}", Modifier.padding(vertical = 8.dp))
            // Checkout is disabled while refreshing or while any item is out of stock. A tap still
            // has to pass isAccessBlocked before billing opens.
            Button(
                { if (!isAccessBlocked(requireContext(), this@CartFragment)) addFragment(BillingDetailsFragmentCompose()) },
                Modifier.fillMaxWidth(), enabled = !refreshing.value && items.all { it.in_stock },
            ) { Text("Checkout") }
        }
    }
}

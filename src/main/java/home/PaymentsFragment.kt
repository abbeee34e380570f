/*
 * Places an order from the shipping and payment methods in its arguments, then runs the payment
 * window with PaymentCountdownTimer instances and a main-thread Handler. onCreated records the
 * order id and calls updateTimerState(true), which starts the payment timer and the check timer.
 * handleTimerFinished asks for the order, and the result reaches onOrder. onOrder either marks the
 * order paid or restarts the check timer while the window is open. Both a payment and
 * updateTimerState(false) call redirect, which opens MyOrdersFragment after five seconds. The
 * creating, paid and timerRunning flags keep these paths from running twice.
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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentPaymentsBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.Order
import ordering.PaymentsRepository
import payments.PaymentTimerState
import viewmodel.PaymentsViewModel

/**
 * The payment step: creates the order (CreateOrderCall through PaymentsViewModel), then gives five minutes to pay
 * (PaymentCountdownTimer mode 0, shown as m:ss), checks the order's payment every ten seconds (mode 1), and once
 * paid or timed out counts down five seconds (mode 2) before opening the orders. Back only logs meanwhile.
 */
class PaymentsFragment : BaseFragment<PaymentsViewModel, FragmentPaymentsBinding, PaymentsRepository>() {

    /**
     * Holds the delayed navigation to the orders. onDestroyView removes it, so no fragment is
     * added once the view is gone.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val back = BackPressCallback(this, 15)
    private val orderId = mutableStateOf("")
    private val status = mutableStateOf("Placing your order…")
    private val timerRunning = mutableStateOf(false)
    private val paid = mutableStateOf(false)
    /**
     * Set when createOrder is sent. It blocks a second create request, and it makes onCreated
     * ignore any result delivered while no request is pending.
     */
    private var creating = false
    private var paymentTimer: PaymentCountdownTimer? = null
    private var checkTimer: PaymentCountdownTimer? = null
    private var redirectTimer: PaymentCountdownTimer? = null

    override fun getViewModelClass() = PaymentsViewModel::class.java
    override fun getFragmentRepository() = PaymentsRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentPaymentsBinding.inflate(inflater, container, false)

    private val paymentMethod get() = arguments?.getString("payment_method").orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { PaymentScreen() }
        // Without access, the screen shows only the login message. No observers are attached and
        // no order is created.
        if (isAccessBlocked(requireContext(), this)) {
            status.value = "Log in to pay"
            return
        }
        viewModel.created.observe(viewLifecycleOwner, ObserverAdapter(Callback1 { onCreated(it as Resource<*>) }, 13))
        viewModel.order.observe(viewLifecycleOwner, ObserverAdapter(ObserverCallback { onOrder(it as Resource<*>) }, 0))
        // Creates an order only when no id is known and no request is pending. A recreated view
        // therefore does not place a second order.
        if (orderId.value.isEmpty() && !creating) {
            creating = true
            viewModel.createOrder(hashMapOf("shipping_method" to arguments?.getString("shipping_method").orEmpty(), "payment_method" to paymentMethod))
        }
    }

    /** Back during the payment only logs (kind 15). */
    override fun navigateBack() = back.handleOnBackPressed()

    override fun onDestroyView() {
        // Cancels every timer that was started and drops the pending redirect post, so nothing
        // fires after the view is destroyed.
        listOfNotNull(paymentTimer, checkTimer, redirectTimer).forEach { it.cancel() }
        handler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun onCreated(result: Resource<*>) {
        // Ignores results that arrive when no create request is outstanding, such as a value
        // delivered again to a new observer.
        if (!creating) return
        creating = false
        if (result !is Resource.Success<*>) {
            status.value = "Could not place the order"
            return
        }
        val id = (result.value as Map<*, *>)["id"]
        // A numeric id such as 1234.0 becomes 1234 and then "1234". Any other value is used in its
        // string form.
        orderId.value = (id as? Number)?.toLong()?.toString() ?: id.toString()
        status.value = "Order #${orderId.value} placed. Please pay within 5 minutes."
        updateTimerState(true)
    }

    /** Starts (true) or ends (false: time is over) the payment window. */
    fun updateTimerState(running: Boolean) {
        timerRunning.value = running
        if (running) {
            // Both timers start together: mode 0 runs the payment window and mode 1 runs the first
            // status check.
            paymentTimer = PaymentCountdownTimer(this, 0).also { it.start() }
            checkTimer = PaymentCountdownTimer(this, 1).also { it.start() }
        } else {
            // Stops further status checks. If the order was already paid, onOrder has already
            // called redirect, so it is not called again.
            checkTimer?.cancel()
            if (!paid.value) {
                status.value = "The payment time is over."
                redirect()
            }
        }
    }

    /** The ten-second check is due: read the order's payment status. */
    fun handleTimerFinished() {
        if (orderId.value.isNotEmpty()) viewModel.checkOrder(orderId.value)
    }

    private fun onOrder(result: Resource<*>) {
        val order = (result as? Resource.Success<*>)?.value as? Order
        // Any status other than "pending" counts as paid. A failed result, a non-Order value or a
        // pending order falls through to the retry branch.
        if (order != null && order.status != "pending") {
            // Keeps a second non-pending result from starting a second redirect.
            if (paid.value) return
            paid.value = true
            timerRunning.value = false
            paymentTimer?.cancel()
            checkTimer?.cancel()
            status.value = "Payment received for order #${order.id}."
            redirect()
        } else if (timerRunning.value) {
            if (result is Resource.Failure) status.value = "Could not reach the payment service; retrying."
            checkTimer?.cancel()
            // Cancelling first keeps at most one check timer alive at a time.
            checkTimer = PaymentCountdownTimer(this, 1).also { it.start() }
        }
    }

    /** Counts down five seconds on screen, then opens the orders. */
    private fun redirect() {
        // The Handler post opens the orders after 5000 ms. The isAdded check skips it if the
        // fragment was removed in the meantime.
        redirectTimer = PaymentCountdownTimer(this, 2).also { it.start() }
        handler.postDelayed({
            if (isAdded) addFragment(MyOrdersFragment())
        }, 5000)
    }

    @Composable
    private fun PaymentScreen() = Column(Modifier.fillMaxWidth().padding(12.dp)) {
        CheckoutTitle("Payment")
        Text(status.value)
        // The time text comes from the shared PaymentTimerState and is shown only while the window
        // runs.
        if (timerRunning.value) {
            Text("Time left: ${PaymentTimerState.timerText.value}")
        }
    }
}

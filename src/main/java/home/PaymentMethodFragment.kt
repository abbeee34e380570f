/*
 * Loads the available payment methods through PaymentsViewModel and lets the user pick one. On
 * Place order it opens PaymentsFragment with the shipping method it received plus the chosen
 * payment method. The methods, chosen and status states are written only by the methods observer
 * and by MethodRow selection. displayPaymentMethods reads all three, so the list, the selection
 * and the message recompose together.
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
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.PaymentMethod
import ordering.PaymentsRepository
import viewmodel.PaymentsViewModel

/** The payment methods (from the backend); Place order opens the payment screen with both chosen methods. */
class PaymentMethodFragment : BaseFragment<PaymentsViewModel, FragmentComposeBinding, PaymentsRepository>() {

    private val methods = mutableStateOf<List<PaymentMethod>>(emptyList())
    private val chosen = mutableStateOf("")
    /**
     * Shown until the first result arrives. An empty string hides the status line.
     */
    private val status = mutableStateOf("Loading payment methods…")

    override fun getViewModelClass() = PaymentsViewModel::class.java
    override fun getFragmentRepository() = PaymentsRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { ComposeLambdaDispatcher(this, 5).invoke(currentComposer, 0) }
        // The observer wraps a Callback1 with ObserverAdapter kind 11. Any result that is not a
        // success only sets the failure status and leaves any earlier list in place.
        viewModel.methods.observe(viewLifecycleOwner, ObserverAdapter(Callback1 { result ->
            if (result is Resource.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                methods.value = result.value as List<PaymentMethod>
                // The first method is preselected, so Place order appears as soon as any method
                // loads. An empty list leaves chosen empty and hides the button.
                chosen.value = methods.value.firstOrNull()?.id.orEmpty()
                status.value = if (methods.value.isEmpty()) "No payment methods available" else ""
            } else status.value = "Could not load payment methods"
        }, 11))
        viewModel.loadMethods()
    }

    @Composable
    fun displayPaymentMethods() = Column(Modifier.fillMaxWidth().padding(12.dp)) {
        CheckoutTitle("Payment method")
        if (status.value.isNotEmpty()) Text(status.value)
        methods.value.forEach { m ->
            MethodRow(chosen, m.id) { Column { Text(m.title); if (m.description.isNotEmpty()) Text(m.description) } }
        }
        // The button needs a chosen id, which exists only after a successful load with at least
        // one method.
        if (chosen.value.isNotEmpty()) {
            Button({
                addFragment(PaymentsFragment().apply {
                    // The label this@PaymentMethodFragment is needed because inside apply,
                    // arguments refers to the new PaymentsFragment. A missing shipping_method is
                    // passed on as an empty string.
                    arguments = bundleOf("shipping_method" to this@PaymentMethodFragment.arguments?.getString("shipping_method").orEmpty(),
                        "payment_method" to chosen.value)
                })
            }, Modifier.fillMaxWidth()) { Text("Place order") }
        }
    }
}

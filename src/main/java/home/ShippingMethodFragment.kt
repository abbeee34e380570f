/*
 * Asks the view model for shipping methods and shows them as selectable rows, keeping the selected
 * id in a Compose state. When a result arrives, the observer stores the list, preselects the first
 * method and sets the banner. displayShippingMethods binds each row to the selected id. It shows
 * Continue only while an id is selected, and Continue adds the payment screen with that id as its
 * "shipping_method" argument.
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
import app.fgi.android.network.models.checkout.ShippingMethod
import ordering.ShippingRepository
import viewmodel.ShippingViewModel

/** The shipping methods offered for the order (from the backend); the chosen one is passed on to payment. */
class ShippingMethodFragment : BaseFragment<ShippingViewModel, FragmentComposeBinding, ShippingRepository>() {

    /**
     * Methods from the last successful load; the list is empty before the first one.
     */
    private val methods = mutableStateOf<List<ShippingMethod>>(emptyList())
    /**
     * Id of the selected method. An empty string means none is selected and hides Continue.
     */
    private val chosen = mutableStateOf("")
    /**
     * Banner text; an empty string hides it.
     */
    private val status = mutableStateOf("Loading shipping methods…")

    override fun getViewModelClass() = ShippingViewModel::class.java
    override fun getFragmentRepository() = ShippingRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { ComposeLambdaDispatcher(this, 6).invoke(currentComposer, 0) }
        viewModel.methods.observe(viewLifecycleOwner, ObserverAdapter(Callback1 { result ->
            if (result is Resource.Success<*>) {
                @Suppress("UNCHECKED_CAST")
                methods.value = result.value as List<ShippingMethod>
                // Each successful load resets the choice to the first method. For an empty list it
                // becomes "", so Continue disappears.
                chosen.value = methods.value.firstOrNull()?.id.orEmpty()
                // An empty but successful list gets its own message, separate from the failure
                // text.
                status.value = if (methods.value.isEmpty()) "No shipping methods available" else ""
            } else status.value = "Could not load shipping methods"
        }, 9))
        // Runs after the observer is registered, so the result reaches it.
        viewModel.loadMethods()
    }

    @Composable
    fun displayShippingMethods() = Column(Modifier.fillMaxWidth().padding(12.dp)) {
        CheckoutTitle("Shipping method")
        if (status.value.isNotEmpty()) Text(status.value)
        methods.value.forEach { m ->
            MethodRow(chosen, m.id) { Text("${m.title} (${m.cost})") }
        }
        // Hidden both before a load and when no methods came back.
        if (chosen.value.isNotEmpty()) {
            // The selected id is passed to the payment screen under the "shipping_method" key.
            Button({ addFragment(PaymentMethodFragment().apply { arguments = bundleOf("shipping_method" to chosen.value) }) },
                Modifier.fillMaxWidth()) { Text("Continue to payment") }
        }
    }
}

/*
 * Renders a Compose checkout form with four free-text fields and a read-only country field that is
 * picked from a list, fills the form from the view model, and sends it back. onViewCreated sets
 * the content, registers both observers and only then calls load(). onLoaded copies each returned
 * value into the field with the same key, and because these are Compose states, Form redraws. save
 * checks every field, and if none is blank it sends a trimmed key-to-value map. onSaved acts only
 * while a save is pending, and on success it adds the shipping methods screen. The status string
 * is the one banner used for loading, saving and failure.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.ShippingData
import ordering.ShippingRepository
import viewmodel.ShippingViewModel

/**
 * The shipping form of the checkout: name, address, city, postcode and a country dropdown, loaded from and saved
 * to the backend; Continue opens the shipping methods.
 */
class ShippingDetailsStyles : BaseFragment<ShippingViewModel, FragmentComposeBinding, ShippingRepository>() {

    /** The colour of the form's error texts (a packed Compose colour). */
    @JvmField var textColor: Long = Color.Red.value.toLong()

    /** key, label slot, value and error text. */
    private class Field(val key: String, val label: Any) {
        // Both are Compose states, so typing or loading a value redraws Form. An empty error means
        // the field has no error.
        val value = mutableStateOf("")
        val error = mutableStateOf("")
    }

    /**
     * The free-text fields in the order they are drawn. Country is kept out because it is drawn as
     * a picker, so every pass that validates or saves uses fields + country, which is five keys.
     */
    private val fields = listOf(
        Field("name", ShippingDetailsComposableSingletons.nameLabel),
        Field("address", ShippingDetailsComposableSingletons.addressLabel),
        Field("city", ShippingDetailsComposableSingletons.cityLabel),
        Field("postcode", ShippingDetailsComposableSingletons.postcodeLabel),
    )
    private val country = Field("country", ShippingDetailsComposableSingletons.countryLabel)
    /**
     * The country options from the last successful load. The list is empty until then, so opening
     * the picker early shows no choices.
     */
    private val countries = mutableStateOf(listOf<String>())
    /**
     * Flipped by the trailing icon and closed again when a country is picked.
     */
    private val menuOpen = mutableStateOf(false)
    /**
     * Banner text shown above the fields; an empty string hides it. It starts as the loading
     * message until the first result arrives.
     */
    private val status = mutableStateOf("Loading shipping details…")
    /**
     * Set only after validation passes. onSaved drops any result that arrives while this is false,
     * such as a value the saved LiveData already held when the observer was registered, so that
     * result does not trigger navigation.
     */
    private var saving = false

    override fun getViewModelClass() = ShippingViewModel::class.java
    override fun getFragmentRepository() = ShippingRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The content is set before observing, so the loading status is visible until onLoaded
        // runs.
        binding.composeView.setContent { Form() }
        viewModel.shipping.observe(viewLifecycleOwner, ObserverAdapter(Callback6 { onLoaded(it as Resource<*>) }, 16))
        viewModel.saved.observe(viewLifecycleOwner, ObserverAdapter(ChangeFunction { onSaved(it as Resource<*>) }, 3))
        // Called after both observers are registered, so the load result is delivered to onLoaded.
        viewModel.load()
    }

    /**
     * Any result other than Success shows the failure text and leaves the fields and country list
     * as they were.
     */
    private fun onLoaded(result: Resource<*>) {
        if (result !is Resource.Success<*>) {
            status.value = "Could not load shipping details"
            return
        }
        // Only keys present in data.fields overwrite a field. For example, {"name": "A"} sets only
        // name, and the other four keep their current text.
        val data = result.value as ShippingData
        status.value = ""
        countries.value = data.countries
        (fields + country).forEach { f -> data.fields[f.key]?.let { f.value.value = it } }
    }

    /**
     * Blank means empty or whitespace only. For example, a city of "  " gets "Required", and a
     * field that was flagged earlier but is now filled has its error cleared.
     */
    private fun save() {
        (fields + country).forEach { it.error.value = if (it.value.value.isBlank()) "Required" else "" }
        // Stops before anything is sent if any of the five fields is blank.
        if ((fields + country).any { it.error.value.isNotEmpty() }) return
        saving = true
        status.value = "Saving…"
        // Values are trimmed before sending, so " Main St " is sent as "Main St". The map is
        // copied into a HashMap because the view model takes that type.
        viewModel.save(HashMap((fields + country).associate { it.key to it.value.value.trim() }))
    }

    /**
     * Both outcomes clear saving, so a later result is ignored until the next save. On success the
     * banner is cleared before the methods screen is added.
     */
    private fun onSaved(result: Resource<*>) {
        if (!saving) return
        saving = false
        if (result is Resource.Success<*>) {
            status.value = ""
            addFragment(ShippingMethodFragment())
        } else status.value = "Could not save shipping details"
    }

    /** The error line under a field. */
    private fun errorText(f: Field): Any = when (f.key) {
        "name" -> ShippingDetailsNameTextLambda(this, f.error)
        "address" -> ShippingDetailsAddressTextLambda(this, f.error)
        "city" -> ShippingDetailsCityTextLambda(this, f.error)
        "postcode" -> ShippingDetailsPostcodeTextLambda(this, f.error)
        else -> ShippingDetailsCountryTextLambda(this, f.error)
    }

    /**
     * Draws, top to bottom: the title, the banner, each text field with its error line, the
     * country field, the open choices, the country error and Continue. The column scrolls, so a
     * long country list stays reachable.
     */
    @Composable
    private fun Form() = Column(Modifier.fillMaxWidth().padding(12.dp).verticalScroll(rememberScrollState())) {
        CheckoutSlot(ShippingDetailsComposableSingletons.title)
        if (status.value.isNotEmpty()) Text(status.value)
        fields.forEach { f ->
            OutlinedTextField(f.value.value, { f.value.value = it }, Modifier.fillMaxWidth(), label = { CheckoutSlot(f.label) }, singleLine = true)
            // The error line is added only while the field has an error.
            if (f.error.value.isNotEmpty()) CheckoutSlot(errorText(f))
        }
        // The field ignores typing; its value changes only through a picked choice or a load.
        OutlinedTextField(
            country.value.value, {}, Modifier.fillMaxWidth(), readOnly = true, label = { CheckoutSlot(country.label) },
            trailingIcon = { IconButton({ menuOpen.value = !menuOpen.value }) { CheckoutSlot(ShippingDetailsDropdownIconLambda.instance) } },
        )
        // The choices open under the field: a DropdownMenu's popup never settles under Robolectric, the app's host.
        if (menuOpen.value) countries.value.forEach { c ->
            Text(c, Modifier.fillMaxWidth().clickable { country.value.value = c; menuOpen.value = false }.padding(8.dp))
        }
        if (country.error.value.isNotEmpty()) CheckoutSlot(errorText(country))
        // Continue runs save, which validates first, so a blank field never reaches the view
        // model.
        Button(::save, Modifier.fillMaxWidth().padding(top = 8.dp)) { CheckoutSlot(ShippingDetailsComposableSingletons.continueButtonText) }
    }
}

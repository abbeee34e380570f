/*
 * onViewCreated mounts three Compose areas (form, option summaries, footer) next to the binding's
 * View widgets, wires the dropdown listeners, then observes the view model and requests a load.
 * onLoaded stores the returned BillingData in data, which the dropdown listeners, adapters and
 * save read afterwards, and fills widgets and fields from it. Compose text lives in MutableState
 * fields read during composition, so writing them from listeners or results redraws the matching
 * part. save validates, merges the View values and the field values into one map and sends it, and
 * onSaved acts only on a save it started.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.recyclerview.widget.RecyclerView
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.base.OptionFilterCallback
import app.fgi.android.databinding.FragmentBillingBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.BillingData
import app.fgi.android.network.models.checkoutFields.MultipleOptionData
import ordering.BillingRepository
import viewmodel.BillingViewModel

/**
 * The billing form of the checkout (needs a login). Text fields are composables; country, state and saved address
 * are dropdowns, the city suggests the cities of saved addresses, and two searchable lists pick the options
 * (one) and extras (several). Continue saves the form to the backend and opens the shipping form.
 */
class BillingDetailsFragmentCompose : BaseFragment<BillingViewModel, FragmentBillingBinding, BillingRepository>() {

    /** The colour of the form's texts and icons (a packed Compose colour). */
    @JvmField var textColor: Long = Color.DarkGray.value.toLong()

    /** The compose fields: key, label slot, error text (the state of one of the field text lambdas). */
    private class Field(val key: String, val label: ComposableLambda, val error: MutableState<String>?) {
        // The typed text of this field: Form reads it during composition, fill writes saved values
        // into it, and save reads and trims it.
        val value = mutableStateOf("")
    }

    /**
     * The list order is the order on screen. A null error state means the field is never marked
     * Required (company, address_2). save finds the email entry by key and errorText picks the
     * error lambda by key, so keys must match those lookups.
     */
    private val fields = listOf(
        Field("first_name", BillingDetailsComposableSingletons.firstNameLabel, mutableStateOf("")),
        Field("last_name", BillingDetailsComposableSingletons.lastNameLabel, mutableStateOf("")),
        Field("company", BillingDetailsComposableSingletons.companyLabel, null),
        Field("address_1", BillingDetailsComposableSingletons.addressLabel, mutableStateOf("")),
        Field("address_2", BillingDetailsComposableSingletons.apartmentLabel, null),
        Field("postcode", BillingDetailsComposableSingletons.postcodeLabel, mutableStateOf("")),
        Field("phone", BillingDetailsComposableSingletons.phoneLabel, mutableStateOf("")),
        Field("email", BillingDetailsComposableSingletons.emailLabel, mutableStateOf("")),
    )
    private val countryError = mutableStateOf("")
    private val cityError = mutableStateOf("")
    /**
     * Drawn right after the title in Form; onLoaded clears it on success, and a blocked user gets
     * a login message instead.
     */
    private val loadStatus = mutableStateOf("Loading billing details…")
    private val saveStatus = mutableStateOf("")
    private val total = mutableStateOf("")
    /**
     * Summary texts for the options and extras rows, rewritten by updateSummaries.
     */
    private val choiceText = mutableStateOf("")
    private val extrasText = mutableStateOf("")

    /** Values of the View-based fields (set by their dropdowns). */
    private val values = HashMap<String, String>()
    /**
     * Starts as an empty BillingData so listeners and adapters have something to read before the
     * load finishes; onLoaded replaces it.
     */
    private var data = BillingData()
    /**
     * True only between save sending a request and onSaved handling a result; onSaved ignores
     * results that arrive while it is false.
     */
    private var saving = false
    /**
     * Created in setUpDropdowns, which runs before the observers are attached, so onLoaded can
     * always assign its items.
     */
    private lateinit var cityDropdown: AutoCompleteDropdown
    /**
     * false gives single-pick rows, true lets each row toggle on its own.
     */
    private val choiceAdapter = OptionAdapter(false)
    private val extrasAdapter = OptionAdapter(true)

    override fun getViewModelClass() = BillingViewModel::class.java
    override fun getFragmentRepository() = BillingRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentBillingBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    /**
     * The three setContent calls come before the access check, so a blocked user still sees the
     * form with the login message while dropdowns, lists, observers and the load are skipped.
     * setUpDropdowns must run before the billing observer because onLoaded writes cityDropdown.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeForm.setContent { Form() }
        binding.composeOptions.setContent { OptionSummaries() }
        binding.composeFooter.setContent { Footer() }
        if (isAccessBlocked(requireContext(), this)) {
            loadStatus.value = "Log in to check out"
            return
        }
        setUpDropdowns()
        binding.choiceList.adapter = choiceAdapter
        binding.extrasList.adapter = extrasAdapter
        viewModel.billing.observe(viewLifecycleOwner, ObserverAdapter(Callback4 { onLoaded(it as Resource<*>) }, 12))
        viewModel.saved.observe(viewLifecycleOwner, ObserverAdapter(Callback5 { onSaved(it as Resource<*>) }, 14))
        viewModel.load()
    }

    private fun setUpDropdowns() = with(binding) {
        state.setOnTouchListener(DropdownTouchListener(state, 0))
        state.setOnItemClickListener(ItemClickListener(ItemSelectListener("state", values, state), 0))
        country.setOnTouchListener(DropdownTouchListener(country, 1))
        // Picking a country stores it, drops any earlier state and reloads the state list from
        // data.states; a country with no entry gives an empty list.
        country.setOnItemClickListener(ItemClickListener({ chosen: Any? ->
            values["country"] = chosen.toString()
            values.remove("state")
            state.setText("", false)
            setChoices(state, data.states[chosen.toString()].orEmpty())
        }, 1))
        savedAddress.setOnTouchListener(DropdownTouchListener(DropdownToggle(savedAddress), 2))
        // The clicked label is matched back to an address by recomputing addressLabel, so when two
        // addresses share a label the first one is filled.
        savedAddress.setOnItemClickListener(ItemClickListener({ chosen: Any? ->
            data.addresses.firstOrNull { addressLabel(it) == chosen }?.let { fill(it) }
        }, 1))
        // Empty until onLoaded supplies the city list.
        cityDropdown = AutoCompleteDropdown(requireContext(), emptyList())
        city.onFocusChangeListener = AutoCompleteFocusListener(cityDropdown, city, ItemSelectListener("city", values, city))
    }

    private fun setChoices(view: AutoCompleteTextView, choices: List<String>) =
        view.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, choices))

    /**
     * Joins first name, first address line and city, skipping missing keys: {first_name=A, city=B}
     * gives "A, B".
     */
    private fun addressLabel(a: Map<String, String>) = listOfNotNull(a["first_name"], a["address_1"], a["city"]).joinToString(", ")

    /**
     * A non-success result leaves data and the widgets as they were and only shows the error text.
     */
    private fun onLoaded(result: Resource<*>) {
        if (result !is Resource.Success<*>) {
            loadStatus.value = "Could not load billing details"
            return
        }
        data = result.value as BillingData
        loadStatus.value = ""
        total.value = data.total
        with(binding) {
            setChoices(country, data.countries)
            setChoices(savedAddress, data.addresses.map(::addressLabel))
            // Cities of all saved addresses plus the form's own saved city, without duplicates:
            // addresses in X and Y with a saved city X give [X, Y].
            cityDropdown.items = (data.addresses.mapNotNull { it["city"] } + listOfNotNull(data.fields["city"])).distinct()
            choiceSearch.setOnQueryTextListener(OptionSearchListener(choiceList, data.choices, OptionFilterCallback { choiceAdapter.show(it) }))
            extrasSearch.setOnQueryTextListener(MultipleOptionSearchListener(extrasList, data.extras, OptionFilterCallback { extrasAdapter.show(it) }))
        }
        // Extras are stored as one comma-joined string, the format save writes; "Gift, Wrap"
        // splits and trims to [Gift, Wrap].
        val chosenExtras = data.fields["extras"].orEmpty().split(",").map { it.trim() }
        // Selection flags are reset from the saved names before the adapters show the lists, so
        // the rows draw with the right checkmarks.
        data.choices.forEach { it.selected = it.name == data.fields["choice"] }
        data.extras.forEach { it.selected = it.name in chosenExtras }
        choiceAdapter.show(data.choices)
        extrasAdapter.show(data.extras)
        // Runs last and ends in updateSummaries, so the row texts match the restored flags.
        fill(data.fields)
    }

    /** Puts saved values into the form. */
    private fun fill(saved: Map<String, String>) {
        // Only keys present in saved overwrite; a saved address without company, for example,
        // leaves whatever is already in that field.
        fields.forEach { f -> saved[f.key]?.let { f.value.value = it } }
        with(binding) {
            // The state list is rebuilt for the saved country before the saved state text is set.
            saved["country"]?.let { values["country"] = it; country.setText(it, false); setChoices(state, data.states[it].orEmpty()) }
            saved["state"]?.let { values["state"] = it; state.setText(it, false) }
            saved["city"]?.let { values["city"] = it; city.setText(it) }
        }
        updateSummaries()
    }

    private fun updateSummaries() {
        // Falls back to "None" when nothing is selected; extras are joined with ", ".
        choiceText.value = data.choices.firstOrNull { it.selected }?.name ?: "None"
        extrasText.value = data.extras.filter { it.selected }.joinToString { it.name }.ifEmpty { "None" }
    }

    /** Checks the required fields; when all are filled, saves the form. */
    private fun save() {
        // The text views are read again here, so text typed without picking from a dropdown still
        // counts and overrides values set by item clicks.
        values["country"] = binding.country.text.toString().trim()
        values["state"] = binding.state.text.toString().trim()
        values["city"] = binding.city.text.toString().trim()
        // isBlank treats whitespace-only input as empty.
        fields.forEach { f -> f.error?.value = if (f.value.value.isBlank()) "Required" else "" }
        // Runs after the Required pass, so a blank email keeps Required and only a non-blank value
        // without '@' gets the format message.
        fields.first { it.key == "email" }.let { if (it.value.value.isNotBlank() && '@' !in it.value.value) it.error?.value = "Enter a valid email" }
        // State has no check, so it may be sent empty.
        countryError.value = if (values["country"].isNullOrEmpty()) "Country is required" else ""
        cityError.value = if (values["city"].isNullOrEmpty()) "City is required" else ""
        // Any non-empty error stops the save; the messages set above already show through the
        // composables.
        if (fields.any { !it.error?.value.isNullOrEmpty() } || countryError.value.isNotEmpty() || cityError.value.isNotEmpty()) {
            saveStatus.value = "Please complete the form"
            return
        }
        // A copy of values, so later dropdown picks do not change the map handed to save; it holds
        // country, state and city, and the trimmed compose fields are added next.
        val body = HashMap(values)
        fields.forEach { body[it.key] = it.value.value.trim() }
        // No selected choice sends an empty string; extras are comma-joined without spaces, which
        // onLoaded splits and trims back.
        body["choice"] = data.choices.firstOrNull { it.selected }?.name.orEmpty()
        body["extras"] = data.extras.filter { it.selected }.joinToString(",") { it.name }
        saving = true
        saveStatus.value = "Saving…"
        viewModel.save(body)
    }

    /**
     * saving is cleared before the result is handled, so a second delivery of the same result is
     * ignored.
     */
    private fun onSaved(result: Resource<*>) {
        if (!saving) return
        saving = false
        if (result is Resource.Success<*>) {
            saveStatus.value = ""
            addFragment(ShippingDetailsStyles())
        } else saveStatus.value = "Could not save billing details"
    }

    /**
     * Reading f.value and f.error inside this function subscribes it, so typing or validation
     * redraws the fields.
     */
    @Composable
    private fun Form() = Column(Modifier.padding(horizontal = 12.dp)) {
        CheckoutSlot(BillingDetailsComposableSingletons.title)
        CheckoutSlot(BillingDetailsLabelComposable(this@BillingDetailsFragmentCompose, loadStatus))
        fields.forEach { f ->
            OutlinedTextField(f.value.value, { f.value.value = it }, Modifier.fillMaxWidth(), label = { CheckoutSlot(f.label) }, singleLine = true)
            val error = f.error
            // Error lines appear only for fields that have an error state and a non-empty message.
            if (error != null && error.value.isNotEmpty()) CheckoutSlot(errorText(f.key, error))
        }
    }

    /** The error line under a required compose field. */
    private fun errorText(key: String, error: MutableState<String>): Any = when (key) {
        "first_name" -> BillingDetailsFirstNameTextLambda(this, error)
        "last_name" -> BillingDetailsLastNameTextLambda(this, error)
        "address_1" -> BillingDetailsAddressTextLambda(this, error)
        "postcode" -> BillingDetailsPostcodeTextLambda(this, error)
        "phone" -> BillingDetailsPhoneTextLambda(this, error)
        else -> BillingDetailsEmailTextLambda(this, error)
    }

    @Composable
    private fun OptionSummaries() = Column(Modifier.padding(12.dp)) {
        // Each row click shows or hides its RecyclerView; the lists are Views in the binding, not
        // part of this Compose tree.
        Row(Modifier.fillMaxWidth().clickable { toggle(binding.choiceList) }) {
            CheckoutSlot(BillingDetailsComposableSingletons.optionsLabel)
            CheckoutSlot(BillingDetailsTextComposable(this@BillingDetailsFragmentCompose, choiceText))
            CheckoutSlot(BillingDetailsArrowIconComposable(this@BillingDetailsFragmentCompose))
        }
        Row(Modifier.fillMaxWidth().clickable { toggle(binding.extrasList) }) {
            CheckoutSlot(BillingDetailsComposableSingletons.extrasLabel)
            CheckoutSlot(BillingTextLambda(this@BillingDetailsFragmentCompose, extrasText))
            CheckoutSlot(BillingDetailsComposableSingletons.extrasArrowIcon)
        }
    }

    /**
     * Anything not VISIBLE, including INVISIBLE, becomes VISIBLE; VISIBLE becomes GONE, which also
     * frees its layout space.
     */
    private fun toggle(list: RecyclerView) {
        list.visibility = if (list.visibility == View.VISIBLE) View.GONE else View.VISIBLE
    }

    @Composable
    private fun Footer() = Column(Modifier.padding(12.dp)) {
        // Country and city errors show here because those inputs are View widgets, not compose
        // fields.
        if (countryError.value.isNotEmpty()) CheckoutSlot(BillingDetailsCountryTextLambda(this@BillingDetailsFragmentCompose, countryError))
        if (cityError.value.isNotEmpty()) CheckoutSlot(BillingDetailsCityTextLambda(this@BillingDetailsFragmentCompose, cityError))
        Row {
            CheckoutSlot(BillingDetailsComposableSingletons.orderTotalLabel)
            CheckoutSlot(BillingDetailsAmountComposable(this@BillingDetailsFragmentCompose, total))
        }
        // Draws saveStatus, which save and onSaved set.
        CheckoutSlot(BillingTextLambdaSecond(this@BillingDetailsFragmentCompose, saveStatus))
        // The click runs save, which validates before any request is made.
        Button(::save, Modifier.fillMaxWidth()) { CheckoutSlot(BillingDetailsComposableSingletons.continueButtonText) }
    }

    /** A list of options; a click picks one (or toggles one when [multiple]). */
    private inner class OptionAdapter(private val multiple: Boolean) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * The list is copied but its items are not, so a click changes the selected flag on the
         * objects passed to show, which onLoaded takes from data.
         */
        private var shown: List<MultipleOptionData> = emptyList()

        fun show(list: List<MultipleOptionData>) {
            shown = ArrayList(list)
            notifyDataSetChanged()
        }

        override fun getItemCount() = shown.size

        /**
         * Rows are bare TextViews; the padding values are in pixels.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val option = shown[position]
            (holder.itemView as TextView).text = (if (option.selected) "✓ " else "") + option.name
            // In single mode every entry of data.choices, not only the shown rows, is cleared and
            // the clicked one is set by identity; multiple mode flips just this option. Both then
            // refresh the summary texts and redraw all rows so the other checkmarks update.
            holder.itemView.setOnClickListener {
                if (multiple) option.selected = !option.selected
                else (data.choices).forEach { it.selected = it === option }
                updateSummaries()
                notifyDataSetChanged()
            }
        }
    }
}

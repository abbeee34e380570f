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
import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.Profile
import lambdas.ValueFunctionTwo
import ordering.ProfileRepository
import viewmodel.ProfileViewModel

/** Edits the profile (needs a login): name, email and phone, loaded from and saved to the backend. */
class EditProfileFragmentCompose : BaseFragment<ProfileViewModel, FragmentComposeBinding, ProfileRepository>() {

    /** The colour of the header and status texts (a packed Compose colour). */
    @JvmField var textColor: Long = Color.DarkGray.value.toLong()

    private val keys = listOf("first_name" to "First name", "last_name" to "Last name", "email" to "Email", "phone" to "Phone")
    private val values = keys.associate { it.first to mutableStateOf("") }
    /** The name shown above the form. */
    private val header = mutableStateOf("")
    private val status = mutableStateOf("")
    private var offline = false
    private var saving = false

    override fun getViewModelClass() = ProfileViewModel::class.java
    override fun getFragmentRepository() = ProfileRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { EditProfileComposables(this, 1).invoke(currentComposer, 0) }
        if (isAccessBlocked(requireContext(), this)) {
            status.value = "Log in to edit your profile"
            return
        }
        viewModel.profile.observe(viewLifecycleOwner, ObserverAdapter(ValueFunctionTwo { show(it as Resource<*>, "Could not load your profile") }, 2))
        viewModel.saved.observe(viewLifecycleOwner, ObserverAdapter(ObserverCallback {
            if (saving) {
                saving = false
                show(it as Resource<*>, "Could not save your profile")
                if (it is Resource.Success<*>) status.value = "Profile saved"
            }
        }, 5))
        status.value = "Loading profile…"
        viewModel.load()
    }

    /** The connection is back after an outage (not the first report when the view is created): reload after a failure. */
    override fun onShown() {
        val wasOffline = offline
        offline = false
        if (!wasOffline || viewModel.profile.value !is Resource.Failure || saving) return
        viewModel.load()
        binding.composeView.setContent { EditProfileComposables(this, 0).invoke(currentComposer, 0) }
    }

    override fun onHidden() {
        offline = true
    }

    private fun show(result: Resource<*>, failure: String) {
        val p = (result as? Resource.Success<*>)?.value as? Profile
        if (p == null) {
            status.value = failure
            return
        }
        status.value = ""
        header.value = "${p.first_name} ${p.last_name}".trim()
        values.getValue("first_name").value = p.first_name
        values.getValue("last_name").value = p.last_name
        values.getValue("email").value = p.email
        values.getValue("phone").value = p.phone
    }

    private fun save() {
        if (values.getValue("email").value.let { it.isBlank() || '@' !in it }) {
            status.value = "Enter a valid email"
            return
        }
        saving = true
        status.value = "Saving…"
        viewModel.save(HashMap(values.mapValues { it.value.value.trim() }))
    }

    @Composable
    fun CreateUi() = Column(Modifier.fillMaxWidth().padding(12.dp)) {
        CheckoutTitle("Edit profile")
        CheckoutSlot(EditProfileLabelComposable(this@EditProfileFragmentCompose, header))
        keys.forEach { (key, label) ->
            val state = values.getValue(key)
            OutlinedTextField(state.value, { state.value = it }, Modifier.fillMaxWidth(), label = { Text(label) }, singleLine = true)
        }
        CheckoutSlot(EditProfileTextComposable(this@EditProfileFragmentCompose, status))
        Button(::save, Modifier.fillMaxWidth().padding(top = 8.dp)) { Text("Save") }
    }
}

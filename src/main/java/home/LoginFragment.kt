/*
 * Login screen built in Compose: the username and password states feed login(), which checks them
 * and calls the view model. The loginResult LiveData comes back to onResult, which saves the token
 * and moves on. One message state carries the prompt, progress and error text shown under the
 * button. onViewCreated installs the content and registers the observer; nothing is sent until the
 * button is tapped.
 */
package home

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.R
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.shell.LoginResponse
import app.fgi.android.ui.activities.AuthActivity
import app.fgi.android.ui.activities.HomeActivity
import lambdas.ValueFunction
import ordering.LoginRepository
import utils.NetworkUtils
import viewmodel.LoginViewModel

/**
 * User name and password. After a login inside HomeActivity the screen that asked for it opens again;
 * elsewhere HomeActivity opens.
 */
class LoginFragment : BaseFragment<LoginViewModel, FragmentComposeBinding, LoginRepository>() {

    private val back = BackPressCallback(this, 5)
    /**
     * The three states are plain fields, not saved in the Bundle; the typed text lasts only as
     * long as this fragment instance.
     */
    private val username = mutableStateOf("")
    private val password = mutableStateOf("")
    private val message = mutableStateOf<String?>(null)

    override fun getViewModelClass() = LoginViewModel::class.java
    override fun getFragmentRepository() = LoginRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            Column(Modifier.padding(16.dp)) {
                Text(getString(R.string.shell_login_title))
                TextField(username.value, { username.value = it }, Modifier.fillMaxWidth(),
                    label = { Text(getString(R.string.shell_username)) }, singleLine = true)
                // The transformation masks only the display; password.value holds the text as
                // typed.
                TextField(password.value, { password.value = it }, Modifier.fillMaxWidth(),
                    label = { Text(getString(R.string.shell_password)) }, singleLine = true,
                    visualTransformation = PasswordVisualTransformation())
                // InvokeWrapper with kind 0 wraps the login() call, and the cast lets it be passed
                // as the button's click handler.
                @Suppress("UNCHECKED_CAST")
                Button(onClick = InvokeWrapper({ login() }, 0) as () -> Unit, Modifier.padding(top = 8.dp)) {
                    Text(getString(R.string.shell_login))
                }
                // Composed only when non-null, so setting message to null removes the line.
                message.value?.let { Text(it) }
            }
        }
        // Kind 1 is the ObserverAdapter kind listed for ValueFunction; each emitted value is cast
        // to Resource<*>, so the LiveData must emit Resources.
        viewModel.loginResult.observe(viewLifecycleOwner, ObserverAdapter(ValueFunction { onResult(it as Resource<*>) }, 1))
    }

    /** Back: HomeActivity goes home, MainActivity closes (kind 5); AuthActivity closes. */
    override fun navigateBack() {
        back.handleOnBackPressed()
        // isAdded is checked first because requireActivity throws once the fragment is detached.
        if (isAdded && requireActivity() is AuthActivity) requireActivity().finish()
    }

    private fun login() {
        // The username must hold non-space text, but the password only has to be non-empty, so "
        // " passes as a password and fails as a username.
        if (username.value.isBlank() || password.value.isEmpty()) {
            message.value = getString(R.string.shell_login_missing)
            return
        }
        message.value = getString(R.string.shell_login_busy)
        // The username is trimmed before sending; the password is sent exactly as typed.
        viewModel.login(username.value.trim(), password.value)
    }

    private fun onResult(result: Resource<*>) {
        // A result can arrive after the fragment is detached, and requireContext and
        // requireActivity below would then throw.
        if (!isAdded) return
        // The token is null when the result is not a Success, its value is not a LoginResponse, or
        // the response holds no token.
        val token = ((result as? Resource.Success<*>)?.value as? LoginResponse)?.token
        if (token.isNullOrEmpty()) {
            // Prefers the error body's message from a Failure; a Success with an empty token and a
            // Failure without a message both show the generic failure text.
            message.value = (result as? Resource.Failure)?.errorBody?.message ?: getString(R.string.shell_login_failed)
            return
        }
        // Saved before any navigation, so the token is stored when the next screen starts.
        NetworkUtils.saveLogin(requireContext(), token)
        message.value = null
        val activity = requireActivity()
        // Inside HomeActivity the activity is handed this fragment through onLoggedIn instead of
        // being restarted.
        if (activity is HomeActivity) activity.onLoggedIn(this)
        else {
            // NEW_TASK with CLEAR_TASK empties the current task, so back from HomeActivity cannot
            // return to this screen; finish() also ends the hosting activity.
            startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            activity.finish()
        }
    }
}

/*
 * Shows one of several settings popups in a compose view; ComposeLambdaDispatcher variant 0 picks
 * which public display function runs. Each popup is built from Popup (title, body and the shared
 * message line) and Choice (confirm and cancel buttons whose clicks are wrapped by InvokeWrapper
 * with a per-popup variant). Results of account deletion and logout arrive on
 * viewModel.sessionEnd. Success logs out, closes the popup and reloads home; failure puts an error
 * into message. Language changes are handed to MainActivity, and the notification switch writes
 * straight to shared preferences.
 */
package home

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.Button
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.R
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.ApiData
import app.fgi.android.network.Resource
import app.fgi.android.ui.activities.MainActivity
import ordering.SettingsRepository
import utils.NetworkUtils
import viewmodel.SettingsViewModel

/**
 * The settings popups, one per argument "bottom_sheet_screen": "language", "delete", "logout",
 * "exit", "settings" (composed through ComposeLambdaDispatcher variant 0).
 */
class BottomSheetCommonFragment : BaseFragment<SettingsViewModel, FragmentComposeBinding, SettingsRepository>() {

    /**
     * Variant 12 serves both system back and close(), so both leave the popup the same way.
     */
    private val back = BackPressCallback(this, 12)
    /**
     * Shared by every popup. Null hides the message line, and here it is only set when sessionEnd
     * reports a failure.
     */
    private val message = mutableStateOf<String?>(null)

    override fun getViewModelClass() = SettingsViewModel::class.java
    override fun getFragmentRepository() = SettingsRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { ComposeLambdaDispatcher(this, 0).invoke(currentComposer, 0) }
        // Observed on the view lifecycle, so results stop arriving once the view is gone.
        viewModel.sessionEnd.observe(viewLifecycleOwner, ObserverAdapter(Callback4 { result ->
            if (result is Resource.Success<*>) {
                // The session is cleared first, so it is already gone by the time the popup closes
                // and home reloads.
                NetworkUtils.logout(requireContext())
                close()
                reloadHome(requireActivity())
            } else if (result is Resource.Failure) message.value = getString(R.string.shell_delete_failed)
        }, 12))
    }

    override fun navigateBack() = back.handleOnBackPressed()

    /** Closes the popup (as back does). */
    fun close() = back.handleOnBackPressed()

    /**
     * Looked up on each use through requireContext(), so it may only be read while the fragment is
     * attached.
     */
    private val prefs get() = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    @Suppress("UNCHECKED_CAST")
    private fun action(variant: Int, block: () -> Unit) = InvokeWrapper(block, variant) as () -> Unit

    @Composable
    private fun Popup(title: String, content: @Composable () -> Unit) {
        Column(Modifier.padding(16.dp)) {
            Text(title)
            content()
            message.value?.let { Text(it) }
        }
    }

    @Composable
    private fun Choice(yes: String, onYes: () -> Unit, variant: Int, onNo: () -> Unit = ::close) {
        Row {
            Button(onClick = action(variant, onYes), Modifier.padding(end = 8.dp)) { Text(yes) }
            Button(onClick = action(variant, onNo)) { Text(getString(R.string.shell_cancel)) }
        }
    }

    /** Lists the app's languages; a chosen one is downloaded (in MainActivity) and becomes the app's language. */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun displayLanguageChangePopup() {
        // Starts on the saved language, falling back to ApiData's language when none is saved.
        val selected = remember { mutableStateOf(MainActivity.savedLanguage(requireContext()) ?: ApiData.getInstance().language) }
        val confirming = remember { mutableStateOf(false) }
        val pending = remember { mutableStateOf("") }
        Popup(getString(R.string.shell_choose_language)) {
            // With no default data, or no languages, the list is empty and only the title shows.
            ApiData.getInstance().defaultData?.languages.orEmpty().forEach { language ->
                Button(onClick = action(0) { pending.value = language; confirming.value = true }) {
                    // The current selection gets a check mark after its name.
                    Text(if (language == selected.value) "$language ✓" else language)
                }
            }
            if (confirming.value) {
                Text(getString(R.string.shell_language_confirm, pending.value))
                // Confirm copies pending into a local before DynamicFontInitAction variant 1 runs,
                // then downloads that copied value. Cancel instead runs variant 0 with the current
                // selection.
                Choice(getString(R.string.shell_download), {
                    val language = pending.value
                    DynamicFontInitAction(selected, language, confirming, pending, 1).invoke()
                    downloadLanguage(language)
                }, 0, DynamicFontInitAction(selected, selected.value, confirming, pending, 0) as () -> Unit)
            }
        }
    }

    private fun downloadLanguage(language: String) {
        val activity = requireActivity()
        // Inside MainActivity the download starts in place. From any other activity, MainActivity
        // is started with the language as EXTRA_LANGUAGE.
        if (activity is MainActivity) activity.startLanguageDownload(language)
        else startActivity(Intent(activity, MainActivity::class.java).putExtra(MainActivity.EXTRA_LANGUAGE, language))
    }

    @Composable
    fun displayDeleteAccount() {
        Popup(getString(R.string.shell_delete_title)) {
            // The outcome comes back through sessionEnd, observed in onViewCreated.
            Choice(getString(R.string.shell_delete), { viewModel.deleteAccount() }, 1)
        }
    }

    @Composable
    fun displayLogout() {
        Popup(getString(R.string.shell_logout_title)) {
            // As with deletion, the logout result arrives on sessionEnd.
            Choice(getString(R.string.shell_logout), { viewModel.logout() }, 3)
        }
    }

    @Composable
    fun displayExitPopup() {
        Popup(getString(R.string.shell_exit_title)) {
            // finishAffinity closes this activity and every activity below it in the same task.
            Choice(getString(R.string.shell_exit), { requireActivity().finishAffinity() }, 4)
        }
    }

    /** The notification setting, kept in shared preferences. */
    @Composable
    fun displayNotificationPopup() {
        // Notifications count as enabled when the key has never been written.
        val enabled = remember { mutableStateOf(prefs.getBoolean(KEY_NOTIFICATIONS, true)) }
        Popup(getString(R.string.shell_settings_title)) {
            // the whole row toggles (label included)
            Row(Modifier.toggleable(enabled.value) {
                enabled.value = it
                // apply() writes asynchronously, so the tap does not wait on disk.
                prefs.edit().putBoolean(KEY_NOTIFICATIONS, it).apply()
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(getString(R.string.shell_notifications))
                // onCheckedChange is null because the row's toggleable modifier handles taps; the
                // Switch only shows the state.
                Switch(checked = enabled.value, onCheckedChange = null)
            }
            Button(onClick = action(5, ::close)) { Text(getString(R.string.shell_close)) }
        }
    }

    companion object {
        const val ARG_SCREEN = "bottom_sheet_screen"
        const val PREFS = "app_settings"
        const val KEY_NOTIFICATIONS = "notifications_enabled"

        /** The popup [screen] ("language", "delete", "logout", "exit", "settings"). */
        fun newInstance(screen: String, fromBottom: Boolean = false) = BottomSheetCommonFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_SCREEN, screen)
                putBoolean("fromBottom", fromBottom)
            }
        }
    }
}

/*
 * Shows the user's profile above a list of menu entries. onViewCreated sets the Compose content
 * and observes the view model's profile result into two state holders, profile and status, which
 * displayProfile reads. It then calls load, which requests the profile only for a logged-in user.
 * onHidden and onShown together reload after an interruption if the last result failed, and
 * onVisibleAgain reloads when a profile is already shown. Each entry opens a screen directly,
 * opens one behind the access check, or opens a settings sheet by name.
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
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.checkout.Profile
import lambdas.ValueFunction
import ordering.ProfileRepository
import utils.NetworkUtils
import viewmodel.ProfileViewModel

/**
 * The profile: the user's name and email (from the backend) and entries for editing the profile, orders,
 * bookmarks, wish list and the settings popups (language, notifications, log out, delete account).
 */
class ProfileFragmentCompose : BaseFragment<ProfileViewModel, FragmentComposeBinding, ProfileRepository>() {

    /**
     * Null until a Success holding a Profile arrives; displayProfile reads it, so each change
     * recomposes the name, the email and the account entries.
     */
    private val profile = mutableStateOf<Profile?>(null)
    /**
     * An empty string hides the status line.
     */
    private val status = mutableStateOf("")
    /**
     * Set by onHidden and cleared by onShown, so onShown can tell whether it follows an onHidden.
     */
    private var offline = false

    override fun getViewModelClass() = ProfileViewModel::class.java
    override fun getFragmentRepository() = ProfileRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { ProfileComposeLambda(this, 0).invoke(currentComposer, 0) }
        // Each result replaces both states: any result that isn't a Success holding a Profile
        // clears the profile and shows the failure text.
        viewModel.profile.observe(viewLifecycleOwner, ObserverAdapter(ValueFunction { result ->
            profile.value = (result as? Resource.Success<*>)?.value as? Profile
            status.value = if (profile.value == null) "Could not load your profile" else ""
        }, 1))
        load()
    }

    private fun load() {
        // When logged out, nothing is requested and the profile stays null, which also hides the
        // log out and delete entries.
        if (NetworkUtils.isLoggedIn(requireContext())) {
            status.value = "Loading profile…"
            viewModel.load()
        } else status.value = "You are not logged in"
    }

    /** The connection is back after an outage (not the first report when the view is created): reload after a failure. */
    override fun onShown() {
        val wasOffline = offline
        offline = false
        // Example: onHidden, then onShown while the last result is a Failure, reloads; a first
        // onShown with the flag still false, or a successful last result, returns early.
        if (!wasOffline || viewModel.profile.value !is Resource.Failure) return
        load()
        // Sets the content again, this time with variant 1, after starting the load.
        binding.composeView.setContent { ProfileComposeLambda(this, 1).invoke(currentComposer, 0) }
    }

    override fun onHidden() {
        offline = true
    }

    /** Shown again when a screen above it closes: reload, as the profile may have been edited there. */
    override fun onVisibleAgain() {
        super.onVisibleAgain()
        // Reloads only when a profile is already shown; a logged-out screen or one whose load
        // failed isn't reloaded here.
        if (profile.value != null) viewModel.load()
    }

    /** Opens a settings popup of BottomSheetCommonFragment ("language", "settings", "logout", "delete"). */
    private fun openSheet(screen: String) = addFragment(BottomSheetCommonFragment.newInstance(screen))

    /** Opens a screen that needs a login (the login screen otherwise). */
    private fun openLoggedIn(screen: () -> Fragment) {
        // The screen factory runs only after the check passes, so no fragment is built when access
        // is blocked.
        if (!isAccessBlocked(requireContext(), this)) addFragment(screen())
    }

    @Composable
    private fun Entry(title: String, onClick: () -> Unit) {
        // The padding comes after clickable, so it lies inside the click area and the whole padded
        // row responds to taps.
        Text(title, Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 12.dp))
        Divider()
    }

    @Composable
    fun displayProfile() = Column(Modifier.fillMaxWidth().padding(12.dp).verticalScroll(rememberScrollState())) {
        CheckoutTitle("Profile")
        // Name and email appear only once a profile is loaded.
        profile.value?.let { p ->
            Text("${p.first_name} ${p.last_name}".trim())
            Text(p.email)
        }
        if (status.value.isNotEmpty()) Text(status.value)
        Entry("Edit profile") { openLoggedIn { EditProfileFragmentCompose() } }
        Entry("My orders") { openLoggedIn { MyOrdersFragment() } }
        // Bookmarks opens without the access check, unlike the other screens here.
        Entry("Bookmarks") { addFragment(BookmarkFragment()) }
        Entry("Wish list") { openLoggedIn { WishListFragment() } }
        Entry("Language") { openSheet("language") }
        Entry("Notifications") { openSheet("settings") }
        // Log out and delete are offered only while a profile is loaded.
        if (profile.value != null) {
            Entry("Log out") { openSheet("logout") }
            Entry("Delete account") { openSheet("delete") }
        }
    }
}

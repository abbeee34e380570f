package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.base.BackPressCallback
import app.base.BaseFragment
import app.fgi.android.R
import app.fgi.android.databinding.FragmentComposeBinding
import ordering.MenuRepository
import utils.NetworkUtils
import viewmodel.MenuViewModel

/** The menu tab: opens search, categories, posts as a grid, pages, custom pages, my apps, chat, the settings popups and the login. */
class FromBottomFragment : BaseFragment<MenuViewModel, FragmentComposeBinding, MenuRepository>() {

    private val back = BackPressCallback(this, 11)
    private val loggedIn = mutableStateOf(false)

    override fun getViewModelClass() = MenuViewModel::class.java
    override fun getFragmentRepository() = MenuRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            val loggedIn = loggedIn.value
            val entries = listOfNotNull<Pair<Int, () -> Fragment>>(
                R.string.shell_search to { SearchFragment() },
                R.string.shell_categories to { ListFragment() },
                R.string.posts_grid to { PostComposeFragment().apply { arguments = bundleOf(PostComposeFragment.ARG_GRID to true) } },
                R.string.posts_pages to { PageListFragment() },
                R.string.posts_custom_pages to { CustomPageListFragment() },
                R.string.posts_my_apps to { MyAppsFragment() },
                R.string.shell_chat to { BottomNavFragment().apply { arguments = Bundle().apply { putBoolean("fromBottom", false) } } },
                R.string.shell_choose_language to { BottomSheetCommonFragment.newInstance("language") },
                R.string.shell_settings_title to { BottomSheetCommonFragment.newInstance("settings") },
                if (loggedIn) R.string.shell_logout to { BottomSheetCommonFragment.newInstance("logout") }
                else R.string.shell_login to { LoginFragment() },
                if (loggedIn) R.string.shell_delete to { BottomSheetCommonFragment.newInstance("delete") } else null,
                R.string.shell_exit to { BottomSheetCommonFragment.newInstance("exit") },
            )
            Column(Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
                entries.forEach { (title, screen) ->
                    Button(onClick = { addFragment(screen()) }, Modifier.fillMaxWidth()) { Text(getString(title)) }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        loggedIn.value = NetworkUtils.isLoggedIn(requireContext())
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) loggedIn.value = NetworkUtils.isLoggedIn(requireContext())
    }

    override fun navigateBack() = back.handleOnBackPressed()
}

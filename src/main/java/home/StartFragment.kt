/*
 * Builds a simple Compose screen from the app's default data: the app name, a message, a login
 * button that starts AuthActivity, and a language button. The language button is shown only when
 * the default data lists languages, and it opens BottomSheetCommonFragment for "language". The
 * default data is read once in onViewCreated and kept in a field that the content reads.
 */
package home

import android.app.Application
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.fgi.android.R
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.ApiData
import app.fgi.android.network.models.defaultData.DefaultData
import app.fgi.android.ui.activities.AuthActivity
import ordering.SplashRepository
import viewmodel.SplashViewModel

/** The guests' start screen when guest browsing is off: log in, or choose the language. */
class StartFragment : BaseFragment<SplashViewModel, FragmentComposeBinding, SplashRepository>() {

    /**
     * Created once with the fragment and reused by every navigateBack call.
     */
    private val back = BackPressCallback(this, 8)
    /**
     * Assigned in onViewCreated before the content is set. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var defaultData: DefaultData

    override fun getViewModelClass() = SplashViewModel::class.java
    override fun getFragmentRepository() = SplashRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to a new DefaultData when ApiData holds none, so the content never reads a
        // null object.
        defaultData = ApiData.getInstance().defaultData ?: DefaultData()
        binding.composeView.setContent {
            Column(Modifier.padding(16.dp)) {
                // A null app_name falls back to the app_name string resource.
                Text(defaultData.app_name ?: getString(R.string.app_name))
                Text(getString(R.string.shell_start_message))
                Button(onClick = { startActivity(Intent(requireContext(), AuthActivity::class.java)) }) {
                    Text(getString(R.string.shell_login))
                }
                // isNullOrEmpty hides the button both when languages is null and when it is empty.
                if (!defaultData.languages.isNullOrEmpty()) {
                    Button(onClick = { addFragment(BottomSheetCommonFragment.newInstance("language")) }) {
                        Text(getString(R.string.shell_choose_language))
                    }
                }
            }
        }
    }

    override fun navigateBack() = back.handleOnBackPressed()
}

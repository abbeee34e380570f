/*
 * Shows the user's apps by collecting the view model's apps flow into a MyAppsFlowCollector with
 * kind 0 that holds this fragment. Collection runs in the view lifecycle scope, so it is cancelled
 * when the view is destroyed and starts afresh when a new view is created.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.base.BackPressCallback
import app.base.BaseFragment
import app.fgi.android.databinding.FragmentMyAppsBinding
import kotlinx.coroutines.launch
import ordering.MyAppsRepository
import viewmodel.MyAppsViewModel

/** The user's apps as a grid, paged from the backend. */
class MyAppsFragment : BaseFragment<MyAppsViewModel, FragmentMyAppsBinding, MyAppsRepository>() {

    override fun getViewModelClass() = MyAppsViewModel::class.java

    override fun getFragmentRepository() = MyAppsRepository(remoteDataSource.buildApi(requireContext()))

    override fun getApplication(): Application = requireActivity().application

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentMyAppsBinding.inflate(inflater, container, false)

    /**
     * A new BackPressCallback with kind 2 is built on each back press.
     */
    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // collect suspends here until the view lifecycle scope is cancelled.
            viewModel.apps.collect(MyAppsFlowCollector(this@MyAppsFragment, 0))
        }
    }
}

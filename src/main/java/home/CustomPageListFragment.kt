/*
 * Shows the custom pages list in a compose view whose whole content comes from
 * ComposeLambdaDispatcher variant 1. Back goes through BackPressCallback variant 2, the same
 * variant BookmarkFragment uses.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.currentComposer
import app.base.BackPressCallback
import app.base.BaseFragment
import app.fgi.android.databinding.FragmentCustomPageListBinding
import ordering.CustomPageRepository
import viewmodel.CustomPageViewModel

/** The custom pages list: ComposeLambdaDispatcher(1) collects the pages and hands them to the page list view. */
class CustomPageListFragment : BaseFragment<CustomPageViewModel, FragmentCustomPageListBinding, CustomPageRepository>() {

    override fun getViewModelClass() = CustomPageViewModel::class.java

    /**
     * The repository gets an API built from remoteDataSource with this fragment's context.
     */
    override fun getFragmentRepository() = CustomPageRepository(remoteDataSource.buildApi(requireContext()))

    override fun getApplication(): Application = requireActivity().application

    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCustomPageListBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dispatcher receives the fragment and the current composer, with changed flags 0 so
        // no input is marked as unchanged.
        binding.composeView.setContent { ComposeLambdaDispatcher(this, 1).invoke(currentComposer, 0) }
    }
}

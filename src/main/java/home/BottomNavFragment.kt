/*
 * Hosts a WebView in place of the compose content. onViewCreated hides the binding's compose view,
 * builds a ChatView with JavaScript on and a plain WebViewClient, adds it full size to the root
 * and loads the address from viewModel.chatUrl. onDestroyView destroys that view and releases it
 * before the base class tears down the binding. Back presses from the host go to BackPressCallback
 * variant 4.
 */
package home

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebView
import android.webkit.WebViewClient
import app.base.BackPressCallback
import app.base.BaseFragment
import app.fgi.android.databinding.FragmentComposeBinding
import ordering.WebviewRepository
import viewmodel.WebviewViewModel

/** The web/chat screen: a WebView on the backend's chat page (or the "url" argument), without the bottom bar. */
class BottomNavFragment : BaseFragment<WebviewViewModel, FragmentComposeBinding, WebviewRepository>() {

    /** A WebView whose back goes back in its history. */
    class ChatView(context: Context) : WebView(context) {
        /**
         * Does nothing when the history is empty, so at the first page this view ignores back.
         */
        fun onBackPressed() {
            if (canGoBack()) goBack()
        }
    }

    private val back = BackPressCallback(this, 4)

    /** True when opened as a root screen (from the bottom bar or menu). */
    var isRoot = true
    var chatView: ChatView? = null

    override fun getViewModelClass() = WebviewViewModel::class.java
    override fun getFragmentRepository() = WebviewRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments, or without the key, the screen counts as a root screen.
        isRoot = arguments?.getBoolean("fromBottom") ?: true
        binding.composeView.visibility = View.GONE
        chatView = ChatView(requireContext()).also {
            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // links to another app.
            it.webViewClient = WebViewClient()
            it.settings.javaScriptEnabled = true
            binding.root.addView(it, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
            it.loadUrl(viewModel.chatUrl(requireContext()))
        }
    }

    override fun navigateBack() = back.handleOnBackPressed()

    override fun onDestroyView() {
        // destroy() frees the WebView's resources, and nulling the field drops the reference to
        // the dead view.
        chatView?.destroy()
        chatView = null
        super.onDestroyView()
    }
}

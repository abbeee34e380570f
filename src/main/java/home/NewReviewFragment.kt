/*
 * Lets a user rate a product from one to five and write a review, then sends both through
 * ReviewsViewModel.postReview and shows the outcome. The four Compose state fields are the shared
 * state. displayContent reads them, and submit checks them and sets sending. The posted observer
 * clears sending and, on success, resets rating and text so the form starts empty again.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentComposeBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.products.NewReview
import ordering.ReviewsRepository
import viewmodel.ReviewsViewModel

/** Writing a review of a product (needs a login): a 1-5 rating, the text, and submit. */
class NewReviewFragment : BaseFragment<ReviewsViewModel, FragmentComposeBinding, ReviewsRepository>() {

    /**
     * 0 means no star has been chosen yet. submit rejects it, and the star row then shows all five
     * stars empty.
     */
    private var rating by mutableIntStateOf(0)
    private var text by mutableStateOf("")
    private var message by mutableStateOf("")
    /**
     * True from the moment a request is sent until its result arrives. It disables the Submit
     * button, so a second tap cannot post the same review twice.
     */
    private var sending by mutableStateOf(false)

    override fun getViewModelClass() = ReviewsViewModel::class.java
    override fun getFragmentRepository() = ReviewsRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent { ComposeLambdaDispatcher(this, 4).invoke(currentComposer, 0) }
        // Every result that is not a Resource.Success is reported as a failure. sending is cleared
        // in both cases, so the button is enabled again.
        viewModel.posted.observe(viewLifecycleOwner, ObserverAdapter(ObserverCallback { r ->
            sending = false
            if (r is Resource.Success<*>) {
                message = "Thank you! Your review was posted."
                rating = 0
                text = ""
            } else message = "Could not post the review"
        }, 0))
    }

    @Composable
    fun displayContent() {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Text("Write a review", style = MaterialTheme.typography.h6)
            Row {
                // Tapping star i sets the rating to i. A star is filled when its number is at most
                // the rating, so rating 3 shows ★★★☆☆.
                for (i in 1..5) TextButton({ rating = i }) { Text(if (i <= rating) "★" else "☆") }
            }
            OutlinedTextField(text, { text = it }, Modifier.fillMaxWidth(), label = { Text("Your review") })
            Button({ submit() }, Modifier.padding(top = 8.dp), enabled = !sending) { Text("Submit") }
            if (message.isNotEmpty()) Text(message)
        }
    }

    private fun submit() {
        when {
            // The checks run in order and stop at the first one that fails. With no rating and
            // empty text, only the rating message appears.
            rating == 0 -> message = "Please choose a rating"
            text.isBlank() -> message = "Please write your review"
            // A blocked access returns without setting sending or changing the message, so the
            // form stays as it was.
            isAccessBlocked(requireContext(), this) -> return
            else -> {
                sending = true
                message = ""
                // The text is trimmed before sending. A missing product_id argument is sent as an
                // empty id.
                viewModel.postReview(NewReview(arguments?.getString(ARG_ID) ?: "", rating, text.trim()))
            }
        }
    }

    companion object {
        const val ARG_ID = "product_id"

        /**
         * Stores the product id under ARG_ID so that submit can read it back from the arguments.
         */
        fun newInstance(productId: String) = NewReviewFragment().apply {
            arguments = Bundle().apply { putString(ARG_ID, productId) }
        }
    }
}

/*
 * Shows a product's rating and reviews, loaded one page at a time into reviewList. loadNextPage
 * sets isLoading, bumps version and asks the view model for page nextPage. The page observer
 * appends the items, works out isLastPage, advances nextPage, keeps the first page as summary and
 * bumps version again. Until summary exists, the Compose content shows loading or error text;
 * after that it shows displayReviewRating, whose restart group reads version, so each bump redraws
 * it. ReviewListView calls loadMore when its last row is composed, and onHiddenChanged resets all
 * paging state and starts again from page 1.
 */
package home

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Button
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.NonRestartableComposable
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
import app.fgi.android.network.models.reviewRating.ReviewItem
import app.fgi.android.network.models.reviewRating.ReviewRatingData
import ordering.ReviewsRepository
import viewmodel.ReviewsViewModel

/** The reviews screen of a product: its rating and all its reviews, loaded page by page. */
class ReviewRatingContent : BaseFragment<ReviewsViewModel, FragmentComposeBinding, ReviewsRepository>() {

    /**
     * Keeps loadNextPage from sending a second request while one is pending; every result, success
     * or not, clears it.
     */
    @JvmField
    var isLoading = false

    /** The reviews loaded so far (one list, appended to page by page). */
    @JvmField
    val reviewList = ArrayList<ReviewItem>()

    /**
     * Once true, loadNextPage does nothing until onHiddenChanged resets it.
     */
    @JvmField
    var isLastPage = false

    /**
     * The first successful page, kept for its rating figures; while it is null, the loading or
     * error text shows instead of the reviews.
     */
    private var summary by mutableStateOf<ReviewRatingData?>(null)
    private var error by mutableStateOf("")
    /**
     * Bumped when a request starts and when a result arrives; reviewList is a plain list, so this
     * counter is what makes Compose redraw.
     */
    private val version = mutableIntStateOf(0)
    /**
     * Page numbers start at 1. It advances only on success, so a failed page is requested again.
     */
    private var nextPage = 1
    /**
     * The last result handled, compared by identity, so the same result object delivered again
     * isn't appended a second time.
     */
    private var handled: Any? = null
    /**
     * Empty when no product id argument was given.
     */
    private val productId get() = arguments?.getString(ARG_ID) ?: ""

    override fun getViewModelClass() = ReviewsViewModel::class.java
    override fun getFragmentRepository() = ReviewsRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentComposeBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 2).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.composeView.setContent {
            val data = summary
            if (data != null) {
                displayReviewRating(data, true, reviewList, true) { addFragment(NewReviewFragment.newInstance(productId)) }
            } else {
                Text(error.ifEmpty { "Loading reviews…" }, Modifier.padding(12.dp))
            }
        }
        viewModel.page.observe(viewLifecycleOwner, ObserverAdapter(ObserverCallback { r ->
            if (r === handled) return@ObserverCallback
            handled = r
            isLoading = false
            if (r is Resource.Success<*>) {
                val page = r.value as ReviewRatingData
                val items = page.reviews.orEmpty()
                reviewList.addAll(items)
                // The server's last_page wins. Without it, a short page ends the list: 7 items
                // when PER_PAGE is 10 means the last page, while a full page asks for one more,
                // which may come back empty.
                isLastPage = page.last_page ?: (items.size < ReviewsViewModel.PER_PAGE)
                nextPage++
                if (summary == null) summary = page
            } else if (summary == null) {
                // A failure after the first page leaves the list and summary as they are;
                // isLoading is already cleared, so the next loadNextPage asks for the same page.
                error = "Could not load the reviews"
            }
            version.intValue++
        }, 0))
        // Requests the first page only when nothing is loaded yet; if the list survived the view
        // being recreated, the loaded pages are kept and nothing is re-requested.
        if (reviewList.isEmpty() && !isLastPage) loadNextPage()
    }

    /** Shown again (e.g. after writing a review): loads the reviews again from the first page. */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Acts only when the fragment becomes visible and still has a view.
        if (hidden || view == null) return
        reviewList.clear()
        isLastPage = false
        isLoading = false
        nextPage = 1
        // Clearing summary brings back the loading text until page 1 arrives.
        summary = null
        loadNextPage()
    }

    /** Loads the next page of reviews, unless one is loading or the last one is in. */
    fun loadNextPage() {
        if (isLoading || isLastPage) return
        isLoading = true
        // The bump lets the list draw its progress row while the request runs.
        version.intValue++
        viewModel.loadPage(productId, nextPage)
    }

    /**
     * The rating summary ("showing n of total"), a "write a review" button when [showReviews], and,
     * when [showReviewList], the review list (with its loading row until the last page is in). Its
     * own restart group re-runs it through ReviewRatingLambda each time a page arrives.
     */
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun displayReviewRating(
        data: ReviewRatingData, showReviewList: Boolean, popUpList: List<ReviewItem>, showReviews: Boolean,
        callback: () -> Unit,
    ) {
        // Opens its own restart group with a fixed key; together with endRestartGroup, this lets
        // the runtime re-run just this call.
        currentComposer.startRestartGroup(0x52520001)
        // Reading version.intValue inside the group ties the group to that state, so each bump
        // invalidates it.
        RatingBody(data, showReviewList, popUpList, showReviews, callback, version.intValue)
        // endRestartGroup returns a scope only when the group read state; updateScope then records
        // how to redraw it, by calling ReviewRatingLambda with the same arguments.
        @Suppress("UNCHECKED_CAST")
        currentComposer.endRestartGroup()?.updateScope(
            ReviewRatingLambda(this, data, showReviewList, popUpList, showReviews, callback, 0) as (Composer, Int) -> Unit,
        )
    }

    /** [version] counts the list's changes, so the body runs again for each page. */
    @Composable
    private fun RatingBody(
        data: ReviewRatingData, showReviewList: Boolean, popUpList: List<ReviewItem>, showReviews: Boolean,
        callback: () -> Unit, version: Int,
    ) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Text("Reviews", style = MaterialTheme.typography.h6)
            // Missing figures fall back to 0.0 for the average and to the loaded count for the
            // total.
            Text("${data.average_rating ?: 0.0} out of 5 (${data.total_reviews ?: popUpList.size} reviews)")
            Text("Showing ${popUpList.size} of ${data.total_reviews ?: popUpList.size}")
            if (showReviews) Button(callback) { Text("Write a review") }
            // Passes 1 when the last page is in and 0 otherwise.
            if (showReviewList) ReviewRatingsLambda(this@ReviewRatingContent, data, if (isLastPage) 1 else 0).invoke(currentComposer, 0)
        }
    }

    /** The reviews in [list]; reaching the end loads more ([loadMore]) until [isLastPage]. */
    @Composable
    fun ReviewListView(data: ReviewRatingData, isLoading: Boolean, list: List<ReviewItem>, isLastPage: Boolean, loadMore: () -> Unit) {
        // The empty text shows only when no more pages can come; an empty list that is still
        // loading shows just the progress row.
        if (list.isEmpty() && isLastPage) Text("No reviews yet")
        LazyColumn(Modifier.fillMaxWidth()) {
            // Rows are keyed by id, or by position when the id is empty, so they keep their
            // identity as pages are appended.
            itemsIndexed(list, key = { i, it -> it.id.ifEmpty { i.toString() } }) { i, item ->
                Column(Modifier.padding(vertical = 6.dp)) {
                    Text("${stars(item.rating)}  ${item.reviewer ?: ""}")
                    item.review?.let { Text(it) }
                    item.date?.let { Text(it, style = MaterialTheme.typography.caption) }
                }
                // Fires when the last row is composed, more pages exist and none is loading.
                // Because it is keyed on list.size, a recomposition at the same length doesn't
                // fire it again while it stays composed.
                if (i == list.lastIndex && !isLastPage && !isLoading) LaunchedEffect(list.size) { loadMore() }
            }
            if (isLoading) item { CircularProgressIndicator(Modifier.padding(8.dp)) }
        }
    }

    companion object {
        const val ARG_ID = "product_id"

        /**
         * The product id is the only argument, and productId reads it back.
         */
        fun newInstance(productId: String) = ReviewRatingContent().apply {
            arguments = Bundle().apply { putString(ARG_ID, productId) }
        }
    }
}

/*
 * Shows a product loaded through ProductDetailsViewModel in three parts: an image pager fed by
 * ImageAdapter, Compose details in composeView, and a reviews section added into llReviews. The
 * LiveData observers copy results into Compose state (variant, reviews, message, selected and
 * pageState.loading), so the views recompose without their content being set again. Choosing an
 * option updates selected, sets the loading flag and asks for the matching variation. The
 * variation result then replaces the shown price, stock and images. displayDetails and
 * displayVariation open and close their own restart groups and register ComposeUpdateLambda as the
 * update scope, so each can re-run by itself.
 */
package home

import android.app.Application
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ExplicitGroupsComposable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.base.BackPressCallback
import app.base.BaseFragment
import app.base.ObserverAdapter
import app.fgi.android.databinding.FragmentProductDetailsBinding
import app.fgi.android.network.Resource
import app.fgi.android.network.models.asyncDashboard.Attribute
import app.fgi.android.network.models.asyncDashboard.Value
import app.fgi.android.network.models.reviewRating.ReviewRatingData
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ordering.ProductDetailsRepository
import viewmodel.ProductDetailsViewModel

/**
 * Product details: images (pager), name, price, variations, wish list and buy-now buttons, and a
 * reviews section (rating, first reviews, links to all reviews and to writing one).
 */
class ProductDetailsFragment : BaseFragment<ProductDetailsViewModel, FragmentProductDetailsBinding, ProductDetailsRepository>() {

    /** The screen's loading flag (ScrollRunnable 1 sets it). */
    class PageState {
        @JvmField
        val loading: MutableState<Boolean> = mutableStateOf(false)
    }

    val pageState = PageState()
    /**
     * Stays null until a variation result arrives. After that, displayDetails shows the variant's
     * price and stock instead of the base product's.
     */
    private var variant by mutableStateOf<Value?>(null)
    private var reviews by mutableStateOf<ReviewRatingData?>(null)
    private var message by mutableStateOf("")
    /**
     * Maps each attribute name to its chosen option. Because it is a state map, each
     * displayVariation recomposes when the entry it reads changes. It is first filled from the
     * options the product marks as selected.
     */
    private val selected = mutableStateMapOf<String, String>()
    private val images = ImageAdapter()
    /**
     * A missing argument gives an empty id, which is still passed to the load calls.
     */
    private val productId get() = arguments?.getString(ARG_ID) ?: ""

    override fun getViewModelClass() = ProductDetailsViewModel::class.java
    override fun getFragmentRepository() = ProductDetailsRepository(remoteDataSource.buildApi(requireContext()))
    override fun getApplication(): Application = requireActivity().application
    override fun getFragmentBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentProductDetailsBinding.inflate(inflater, container, false)

    override fun navigateBack() = BackPressCallback(this, 7).handleOnBackPressed()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = images
        // The reviews section has its own ComposeView, so it follows the reviews state apart from
        // the details content.
        binding.llReviews.addView(ComposeView(requireContext()).apply { setContent { ReviewsSection() } })
        // Sets the loading flag before the product request. The product and variation observers
        // clear it.
        ScrollRunnable(this, 1).run()
        observe(viewModel.product) { r ->
            pageState.loading.value = false
            if (r is Resource.Success) {
                val v = r.value
                // Preselected options seed the map, so the first variation request already
                // includes them.
                v.attributes?.forEach { a -> a.selected?.let { selected[a.name] = it } }
                showImages(v)
                binding.composeView.setContent { ProductDetailsComposeLambda(this, v, 0).invoke(currentComposer, 0) }
            } else if (r is Resource.Failure) {
                // A network error shows the timeout text and any other failure shows the generic
                // text. Results that are neither success nor failure change nothing.
                val text = if (r.isNetworkError) "The request timed out" else "Could not load the product"
                binding.composeView.setContent { Text(text, Modifier.padding(12.dp)) }
            }
        }
        observe(viewModel.variation) { r ->
            pageState.loading.value = false
            // Any result that is not a success keeps the previous variant and only sets the
            // message.
            if (r is Resource.Success) {
                variant = r.value
                showImages(r.value)
            } else message = "This combination is not available"
        }
        // Failed review loads are ignored. The section then keeps its earlier data, or shows only
        // the heading and the links.
        observe(viewModel.reviews) { r -> if (r is Resource.Success) reviews = r.value }
        observe(viewModel.wishList) { r ->
            message = if (r is Resource.Success) "Added to wish list" else "Could not add to wish list"
        }
        viewModel.loadProduct(productId)
        viewModel.loadReviews(productId)
    }

    /**
     * Wraps each block in ObserverAdapter kind 0 with an ObserverCallback. The unchecked cast
     * relies on the LiveData's own Resource<T> type.
     */
    private fun <T> observe(data: androidx.lifecycle.LiveData<Resource<T>>, block: (Resource<T>) -> Unit) {
        @Suppress("UNCHECKED_CAST")
        data.observe(viewLifecycleOwner, ObserverAdapter(ObserverCallback { block(it as Resource<T>) }, 0))
    }

    private fun showImages(v: Value) {
        // The images list is used whenever it is present, even if it is empty. Otherwise the
        // single image is used, or no image when that is null too.
        images.urls = v.images ?: listOfNotNull(v.image)
        // The whole list is replaced, so the whole data set is reported as changed.
        images.notifyDataSetChanged()
        // Posted to the pager, so ScrollRunnable mode 0 runs on a later main-thread pass, after
        // the adapter change.
        binding.viewPager.post(ScrollRunnable(this, 0))
    }

    /**
     * The product: name, price, stock, description, its variations and the action buttons. Its own
     * restart group (no compiler group around it) re-runs it through ComposeUpdateLambda when the
     * chosen variation, the loading flag or the message changes.
     */
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun displayDetails(v: Value) {
        // The group key is a fixed constant. endRestartGroup returns a scope only when the group
        // read state, and that scope re-runs through ComposeUpdateLambda with the same v.
        currentComposer.startRestartGroup(0x50440001)
        // The review count prefers the loaded reviews' total, then the product's review_count,
        // then 0. Once loaded, the variant replaces v for price and stock.
        DetailsBody(v, variant ?: v, pageState.loading.value, message, reviews?.total_reviews ?: v.review_count ?: 0)
        @Suppress("UNCHECKED_CAST")
        currentComposer.endRestartGroup()?.updateScope(ComposeUpdateLambda(this, v, 0, 0) as (Composer, Int) -> Unit)
    }

    @Composable
    private fun DetailsBody(v: Value, shown: Value, loading: Boolean, message: String, reviewCount: Int) {
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            if (loading) LinearProgressIndicator(Modifier.fillMaxWidth())
            Text(v.name ?: v.title ?: "", style = MaterialTheme.typography.h6)
            // The price is prefixed by the currency, so currency "$" and price "12.00" give
            // "$12.00". A null price hides the line.
            shown.price?.let { Text((shown.currency ?: "") + it) }
            // Only an explicit false shows the line. A null in_stock shows nothing.
            if (shown.in_stock == false) Text("Out of stock")
            v.description?.let { Text(it) }
            v.attributes?.forEach { ProductDetailsComposeLambda(this@ProductDetailsFragment, it, 1).invoke(currentComposer, 0) }
            Button({ addToWishList() }) { Text("Add to wish list") }
            // The scroll is posted to the nested scroll view instead of running inside the click.
            TextButton({ binding.nestedScrollView.post(ScrollRunnable(this@ProductDetailsFragment, 2)) }) {
                Text("Reviews ($reviewCount)")
            }
            if (message.isNotEmpty()) Text(message)
        }
    }

    /** One attribute (e.g. size) with its options; re-run through ComposeUpdateLambda when its choice changes. */
    @Composable
    @NonRestartableComposable
    @ExplicitGroupsComposable
    fun displayVariation(a: Attribute) {
        currentComposer.startRestartGroup(0x50440002)
        // Reading selected[a.name] here makes this group recompose when that one entry changes.
        VariationBody(a, selected[a.name])
        @Suppress("UNCHECKED_CAST")
        currentComposer.endRestartGroup()?.updateScope(ComposeUpdateLambda(this, a, 0, 1) as (Composer, Int) -> Unit)
    }

    @Composable
    private fun VariationBody(a: Attribute, chosen: String?) {
        Column {
            // With a choice the label reads, for example, "Size: M". Without one it shows just the
            // attribute name.
            Text(a.name + (chosen?.let { ": $it" } ?: ""), Modifier.padding(top = 8.dp))
            Row {
                a.options?.forEach { option ->
                    OutlinedButton({ choose(a, option) }, Modifier.padding(end = 4.dp)) {
                        // The chosen option is shown in brackets, for example "[M]".
                        Text(if (option == chosen) "[$option]" else option)
                    }
                }
            }
        }
    }

    private fun choose(a: Attribute, option: String) {
        // The map is updated first so the request below carries the new choice. The message is
        // cleared so an old error does not stay on screen.
        selected[a.name] = option
        message = ""
        ScrollRunnable(this, 1).run()
        // toMap copies the state map, so later taps do not change the map already handed to the
        // view model.
        viewModel.chooseVariation(productId, selected.toMap())
    }

    private fun addToWishList() {
        // A blocked access returns before any request is made.
        if (isAccessBlocked(requireContext(), this)) return
        // A variant id is sent only when it is non-empty and differs from the product id.
        // Otherwise null is sent.
        viewModel.addToWishList(productId, variant?.id?.takeIf { it.isNotEmpty() && it != productId })
    }

    /** The reviews section (in llReviews): rating, the first reviews, and links. */
    @Composable
    private fun ReviewsSection() {
        // Reads the state once, so the null check and the lines below see the same value.
        val r = reviews
        Column(Modifier.fillMaxWidth().padding(12.dp)) {
            Text("Reviews", style = MaterialTheme.typography.h6)
            if (r != null) {
                // A missing average shows as 0.0 and a missing total as 0.
                Text("${r.average_rating ?: 0.0} out of 5 (${r.total_reviews ?: 0} reviews)")
                r.reviews?.forEach { Text("${stars(it.rating)} ${it.reviewer ?: ""}: ${it.review ?: ""}") }
            }
            Row {
                TextButton({ addFragment(ReviewRatingContent.newInstance(productId)) }) { Text("See all reviews") }
                TextButton({ addFragment(NewReviewFragment.newInstance(productId)) }) { Text("Write a review") }
            }
        }
    }

    /** The product's images, one page each. */
    private inner class ImageAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Replaced as a whole by showImages, which then reports the data set as changed.
         */
        var urls: List<String> = emptyList()

        override fun getItemCount() = urls.size

        /**
         * Each page is a bare ImageView that fills the pager page.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            },
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val view = holder.itemView as ImageView
            val url = urls[position]
            // The url also serves as a marker. It is checked after the download so that a recycled
            // view, now bound to another url, is not overwritten.
            view.contentDescription = url
            // Clears the old bitmap, so a recycled page shows nothing while its image loads.
            view.setImageDrawable(null)
            viewLifecycleOwner.lifecycleScope.launch {
                val bitmap = withContext(Dispatchers.IO) {
                    // Any failure to open or decode the stream gives null, and setting null leaves
                    // the page empty.
                    runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                }
                if (view.contentDescription == url) view.setImageBitmap(bitmap)
            }
        }
    }

    companion object {
        const val ARG_ID = "product_id"

        /**
         * Stores the product id under ARG_ID, where productId reads it.
         */
        fun newInstance(productId: String) = ProductDetailsFragment().apply {
            arguments = Bundle().apply { putString(ARG_ID, productId) }
        }
    }
}

/** A 1-5 rating as stars. */
fun stars(rating: Int?): String = "★".repeat((rating ?: 0).coerceIn(0, 5)) + "☆".repeat(5 - (rating ?: 0).coerceIn(0, 5))

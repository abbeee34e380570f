// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.ComposeView
import androidx.paging.compose.LazyPagingItems

/**
 * The pages list. The screen collects its pages with collectAsLazyPagingItems in its own composition
 * and hands them over; this view shows them as a list of titles (each page's text).
 */
class AMSPageListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    val composeView = ComposeView(context)

    private var items by mutableStateOf<LazyPagingItems<*>?>(null)
    private var callback by mutableStateOf<((Any) -> Unit)?>(null)

    init {
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        composeView.setContent {
            items?.let { PagedItems(it, grid = false, progressVisible = true, { it.toString() }, callback) }
        }
    }

    /** Shows [items]; [callback] gets the clicked page. Safe to call again on every recomposition. */
    @JvmOverloads
    fun createPagePagingList(items: LazyPagingItems<*>, callback: ((Any) -> Unit)? = null) {
        this.items = items
        this.callback = callback
    }
}

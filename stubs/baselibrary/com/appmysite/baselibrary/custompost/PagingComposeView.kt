// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Base of the library's paged list views: a frame holding a ComposeView that shows the submitted
 * PagingData as a two-column grid or a list, one text (the item's title) per item.
 */
open class PagingComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /** The text shown for an item. */
    var itemTitle: (Any) -> String = { it.toString() }

    /** Called with the item that was clicked. */
    var onItemClick: ((Any) -> Unit)? = null

    val composeView = ComposeView(context)

    /** The latest PagingData; collected by the ComposeView's content. */
    protected val pages = MutableStateFlow<PagingData<Any>>(PagingData.empty())

    /** True for the grid, false for the list. */
    protected var grid by mutableStateOf(true)

    /** Whether the progress indicator may show while the first page loads. */
    protected var progressVisible by mutableStateOf(true)

    init {
        addView(composeView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        composeView.setContent { Body() }
    }

    @Composable
    protected open fun Body() {
        PagedItems(pages.collectAsLazyPagingItems(), grid, progressVisible, itemTitle, onItemClick)
    }

    /** Shows [data] in a grid. */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateGridView(data: PagingData<*>) {
        grid = true
        pages.value = data as PagingData<Any>
    }

    /** Shows [data] in a list. */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateListView(data: PagingData<*>) {
        grid = false
        pages.value = data as PagingData<Any>
    }
}

/** The items of [items] as a grid or a list, with a progress indicator while the first page loads. */
@Composable
internal fun PagedItems(
    items: LazyPagingItems<*>,
    grid: Boolean,
    progressVisible: Boolean,
    title: (Any) -> String,
    onClick: ((Any) -> Unit)?,
) {
    val refresh = items.loadState.refresh
    if (items.itemCount == 0) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            when {
                refresh is LoadState.Loading && progressVisible -> CircularProgressIndicator()
                refresh is LoadState.Error -> Text(refresh.error.message ?: "Could not load")
            }
        }
        return
    }
    val cell: @Composable (Int) -> Unit = { i ->
        val item = items[i]
        if (item != null) {
            Text(
                title(item),
                Modifier.fillMaxWidth().clickable { onClick?.invoke(item) }.padding(12.dp),
            )
        }
    }
    if (grid) {
        LazyVerticalGrid(GridCells.Fixed(2), Modifier.fillMaxSize()) {
            items(items.itemCount) { cell(it) }
        }
    } else {
        LazyColumn(Modifier.fillMaxSize()) {
            items(items.itemCount) { cell(it) }
        }
    }
}

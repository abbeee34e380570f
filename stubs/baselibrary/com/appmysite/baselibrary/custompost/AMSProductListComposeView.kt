// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData

/**
 * The products list (grid or list) of the product list and wish list screens, plus the empty and
 * time-out states those screens compose.
 */
class AMSProductListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PagingComposeView(context, attrs) {

    /** Drops the shown products. */
    fun clearProductList() {
        pages.value = PagingData.empty()
    }

    /** Stops showing the progress indicator. */
    fun hideProgressBar() {
        progressVisible = false
    }

    /** The "no products" state. */
    @Composable
    fun CreateEmptyProducts() {
        Message("No products found")
    }

    /** The time-out state, shown when [isTimeout]. */
    @Composable
    fun SetTimeOut(isTimeout: Boolean = true) {
        if (isTimeout) Message("The request timed out. Please try again.")
    }

    @Composable
    private fun Message(text: String) {
        Box(Modifier.fillMaxWidth().padding(24.dp), contentAlignment = Alignment.Center) { Text(text) }
    }
}

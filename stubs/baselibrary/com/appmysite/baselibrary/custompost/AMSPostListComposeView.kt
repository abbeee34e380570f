// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.custompost

import android.content.Context
import android.util.AttributeSet

/** The posts list (grid or list) of the post and bookmark screens: updateGridView/updateListView(PagingData). */
class AMSPostListComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PagingComposeView(context, attrs)

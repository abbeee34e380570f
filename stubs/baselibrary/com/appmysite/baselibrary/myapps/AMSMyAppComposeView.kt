// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.myapps

import android.content.Context
import android.util.AttributeSet
import com.appmysite.baselibrary.custompost.PagingComposeView

/** The "my apps" list (grid or list): updateGridView/updateListView(PagingData). */
class AMSMyAppComposeView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    PagingComposeView(context, attrs)

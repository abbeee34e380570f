// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.viewFragment

/** A fragment that is told when it shows again. */
interface OnSubFragmentVisibleListener {
    fun onVisibleAgain()
}

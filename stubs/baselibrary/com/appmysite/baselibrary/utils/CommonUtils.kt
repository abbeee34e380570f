// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.utils

import android.util.Log

object CommonUtils {
    fun showLogs(msg: String) {
        Log.d("AMS", msg)
    }
}

// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

/** Shares the activity's connectivity with its fragments. */
class NetworkViewModel : ViewModel() {
    /** True while connected; set by the activity. */
    var networkConnection: LiveData<Boolean>? = null
}

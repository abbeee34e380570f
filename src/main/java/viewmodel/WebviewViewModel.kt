package viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import app.fgi.android.R
import ordering.WebviewRepository

/** The web/chat tab: the backend page it shows. */
class WebviewViewModel(val repository: WebviewRepository) : ViewModel() {
    /** The chat page on the backend (same base URL as the API). */
    fun chatUrl(context: Context): String {
        val base = System.getProperty("app.base_url") ?: context.getString(R.string.base_url)
        return base.trimEnd('/') + "/chat"
    }
}

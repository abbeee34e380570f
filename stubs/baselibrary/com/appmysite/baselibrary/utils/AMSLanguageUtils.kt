// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.utils

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/** Hears how a language download goes. */
interface LanguageDownloadListener {
    fun onProgress(percent: Int)
    fun onDownloaded(strings: Map<String, String>)
    fun onError(message: String)
}

/** Downloads a language's strings. */
object AMSLanguageUtils {

    /**
     * Fetches a language's strings from the backend, reporting progress (0-100); set by the app.
     * Null means no download is possible.
     */
    var downloader: (suspend (String, (Int) -> Unit) -> Map<String, String>)? = null

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)

    /** Downloads [language]'s strings with [downloader]; the listener hears progress and the outcome on the main thread. */
    fun downloadExplicitly(language: String, listener: LanguageDownloadListener) {
        val download = downloader ?: return listener.onError("No language downloader set")
        scope.launch {
            try {
                listener.onProgress(0)
                val strings = download(language) { listener.onProgress(it.coerceIn(0, 100)) }
                listener.onProgress(100)
                listener.onDownloaded(strings)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                listener.onError(e.message ?: e.toString())
            }
        }
    }
}

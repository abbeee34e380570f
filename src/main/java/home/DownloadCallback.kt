package home

import androidx.compose.runtime.MutableState
import app.fgi.android.ui.activities.MainActivity
import com.appmysite.baselibrary.utils.LanguageDownloadListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Hears one language download: fills [progress] (0..1) and passes each step to [onResult]
 * (a Float while downloading, then the language's code once its strings are stored, or an exception).
 */
class DownloadCallback(
    private val activity: MainActivity,
    private val downloading: MutableState<Boolean>,
    private val language: String,
    private val onResult: (Any?) -> Unit,
    private val progress: MutableState<Float>,
    private val scope: CoroutineScope,
) : LanguageDownloadListener {

    override fun onProgress(percent: Int) {
        progress.value = percent / 100f
        onResult(percent / 100f)
    }

    override fun onDownloaded(strings: Map<String, String>) {
        scope.launch {
            withContext(Dispatchers.IO) { activity.saveLanguage(language, strings) }
            progress.value = 1f
            downloading.value = false
            onResult(language)
        }
    }

    override fun onError(message: String) {
        downloading.value = false
        onResult(IllegalStateException(message))
    }
}

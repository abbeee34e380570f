package lambdas

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf

/** State of one language download: progress 0..1, done flag, error message. */
class LanguageDownloadState {
    val progress = mutableFloatStateOf(0f)
    val done = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)
}

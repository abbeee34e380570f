package lambdas

import app.fgi.android.ui.activities.MainActivity

/**
 * The onUpdate callback of MainActivity.LanguageDownloadProgress (kind 4): copies each step of the
 * download into its state [state]: a Float is the progress, a String the downloaded language (stored
 * as the app's language), a Throwable the error.
 */
class LanguageDownloadUpdateLambda(val kind: Int, val activity: MainActivity, val state: LanguageDownloadState) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (result) {
            is Float -> state.progress.floatValue = result
            is Throwable -> state.error.value = result.message ?: result.toString()
            is String -> {
                activity.useLanguage(result)
                state.progress.floatValue = 1f
                state.done.value = true
            }
        }
    }
}

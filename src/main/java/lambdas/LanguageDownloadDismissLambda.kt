package lambdas

import app.fgi.android.ui.activities.MainActivity

/** The dismiss callback (kind 0) of MainActivity.LanguageDownloadProgress: closes the download's progress view. */
class LanguageDownloadDismissLambda(val kind: Int, val activity: MainActivity, val state: LanguageDownloadState) : () -> Unit {
    override fun invoke() {
        activity.dismissLanguageDownload(state)
    }
}

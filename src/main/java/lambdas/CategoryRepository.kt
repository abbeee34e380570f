package lambdas

import androidx.room.support.c
import app.fgi.android.ui.activities.MainActivity

/** The dismiss callback (kind 0) of MainActivity.LanguageDownloadProgress: closes the download's progress view. */
class CategoryRepository(val kind: Int, val activity: MainActivity, val state: c) : () -> Unit {
    override fun invoke() {
        activity.dismissLanguageDownload(state)
    }
}

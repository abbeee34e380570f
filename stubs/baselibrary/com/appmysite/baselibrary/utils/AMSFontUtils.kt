// Stand-in for the app builder's UI library (com.appmysite.baselibrary), which is served nowhere:
// written from this app's callers, with only the members they use.
package com.appmysite.baselibrary.utils

import android.content.Context
import androidx.compose.ui.text.font.FontFamily

/** The fonts the screens' texts use. */
object AMSFontUtils {

    /** The paragraph font, null until [loadFonts] has run. */
    var currentParagraphFont: FontFamily? = null

    val reviewScreenFont: FontFamily = FontFamily.Default

    /** Sets the font families (the system's; the app ships no font files) and calls [onLoaded]. */
    fun loadFonts(context: Context, onLoaded: () -> Unit) {
        currentParagraphFont = FontFamily.Default
        onLoaded()
    }
}

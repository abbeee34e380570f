/*
 * Draws a string from a shared MutableState as medium-weight text in the edit-profile fragment's
 * textColor. The font is the current paragraph font from AMSFontUtils. When that is null, the
 * review-screen font is used instead of the platform default. Reading the state during composition
 * makes a change to it redraw the text.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

public final class EditProfileLabelComposable implements Function2 {
    public final EditProfileFragmentCompose fragment;
    /**
     * The label string; this body reads it and its owner writes it.
     */
    public final MutableState textState;

    public EditProfileLabelComposable(EditProfileFragmentCompose editProfileFragmentCompose, MutableState mutableState) {
        this.fragment = editProfileFragmentCompose;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        final int iIntValue = ((Number) obj2).intValue();
        // Unchanged inputs, shown by 2 in the low two flag bits, together with a skipping
        // composer, mean the previous label is kept.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(708981593, iIntValue, -1, "app.fgi.android.ui.fragments.EditProfileFragmentCompose.CreateUi.<anonymous>.<anonymous>.<anonymous> (EditProfileFragmentCompose.kt:348)");
            }
            String value = (String) this.textState.getValue();
            AMSFontUtils aMSFontUtils = AMSFontUtils.INSTANCE;
            FontFamily currentParagraphFont = aMSFontUtils.getCurrentParagraphFont();
            if (currentParagraphFont == null) {
                // The fallback here is AMSFontUtils' review-screen font, which differs from the
                // billing composables that fall back to FontFamily.Default.
                currentParagraphFont = aMSFontUtils.getReviewScreenFont();
            }
            FontFamily fontFamily = currentParagraphFont;
            // Only the text, colour, medium weight and chosen family are set; the other style
            // arguments are zero or null.
            TextKt.Text__4IGK_g(value, null, this.fragment.textColor, 0L, null, FontWeight.Companion.getMedium(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Composable content that draws the billing phone value. When not skipped it reads the current
 * string from the shared MutableState, picks the paragraph font or the default family, and shows
 * the text at medium weight in the fragment's text colour. Because the state is read during
 * composition, a new phone value causes this block to be composed again.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BillingDetailsPhoneTextLambda implements Function2 {
    public final BillingDetailsFragmentCompose fragment;
    public final MutableState valueState;
    public BillingDetailsPhoneTextLambda(BillingDetailsFragmentCompose billingDetailsFragmentCompose, MutableState state) {
        fragment = billingDetailsFragmentCompose;
        valueState = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second argument is the boxed change-flag word used by the skip test.
        int flags = ((Number) p2).intValue();
        // Skip when nothing changed since the last composition
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace calls are guarded, so this pass adds no trace events when tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(405932174, flags, -1, "app.fgi.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:708)");
            }
            String valueText = (String)valueState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // The paragraph font can be null; the default family stands in so the text call always
            // gets one.
            if (currentParagraphFont == null) {
                currentParagraphFont = FontFamily.Companion.getDefault();
            }
            TextKt.Text__4IGK_g(valueText, null, fragment.textColor, 0L, null, FontWeight.Companion.getMedium(), currentParagraphFont, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0x30000, 0, 0x1FF9A);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}

/*
 * Composable content that draws the billing city value. On each non-skipped invocation it reads
 * the string held in the shared MutableState, chooses the paragraph font or the default family,
 * and renders it in the fragment's text colour at medium weight. The state read inside composition
 * ties this block to later changes of that value.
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

public final class BillingDetailsCityTextLambda implements Function2 {
    public final BillingDetailsFragmentCompose fragment;
    public final MutableState valueState;
    public BillingDetailsCityTextLambda(BillingDetailsFragmentCompose billingDetailsFragmentCompose, MutableState state) {
        fragment = billingDetailsFragmentCompose;
        valueState = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The boxed second argument holds the change flags tested just below.
        int flags = ((Number) p2).intValue();
        // Skip when nothing changed since the last composition
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Tracing is optional: traceEventStart and traceEventEnd run only while a trace is in
            // progress, around the text call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1198071699, flags, -1, "app.fgi.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:892)");
            }
            String valueText = (String)valueState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // A null paragraph font falls back to FontFamily's default, so the text always
            // receives a non-null family.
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

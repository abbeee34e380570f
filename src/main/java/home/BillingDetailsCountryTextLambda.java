/*
 * Composable content that draws the billing country value as text. When not skipped, it takes the
 * current string from the shared MutableState, resolves the paragraph font or the default family,
 * and renders it at medium weight in the fragment's text colour. Reading the state here means a
 * new country value leads Compose to run this block again.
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

public final class BillingDetailsCountryTextLambda implements Function2 {
    public final BillingDetailsFragmentCompose fragment;
    public final MutableState valueState;
    public BillingDetailsCountryTextLambda(BillingDetailsFragmentCompose billingDetailsFragmentCompose, MutableState state) {
        fragment = billingDetailsFragmentCompose;
        valueState = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Change flags arrive boxed as a Number in the second argument.
        int flags = ((Number) p2).intValue();
        // Skip when nothing changed since the last composition
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both trace calls sit behind isTraceInProgress, so tracing costs nothing when it is
            // off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1458877006, flags, -1, "app.fgi.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:797)");
            }
            String valueText = (String)valueState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // A missing paragraph font becomes the default family instead of a null argument to
            // the text call.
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

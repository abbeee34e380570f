/*
 * Composable content that shows the billing address value as text. Each time Compose invokes it
 * with a composer and change flags, it reads the current string from the shared MutableState,
 * resolves the paragraph font and draws the string in the fragment's text colour at medium weight.
 * Because the state is read during composition, this block runs again when that value changes.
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

public final class BillingDetailsAddressTextLambda implements Function2 {
    public final BillingDetailsFragmentCompose fragment;
    public final MutableState valueState;
    public BillingDetailsAddressTextLambda(BillingDetailsFragmentCompose billingDetailsFragmentCompose, MutableState state) {
        fragment = billingDetailsFragmentCompose;
        valueState = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The second argument is the int change-flag word; its low two bits drive the skip check
        // below.
        int flags = ((Number) p2).intValue();
        // Skip when nothing changed since the last composition
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are each guarded by the same check and bracket the text
            // call.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-163983053, flags, -1, "app.fgi.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:293)");
            }
            String valueText = (String)valueState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // With no paragraph font configured the lookup yields null, so the default family is
            // used instead of passing null on.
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

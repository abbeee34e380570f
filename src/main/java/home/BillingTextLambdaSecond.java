/*
 * Renders the string in a shared MutableState as medium-weight text in the billing fragment's text
 * colour and current paragraph font. The state is read on each run, so recompositions pick up its
 * latest value. It uses the same skip and trace handling as the other billing text body and
 * differs only in its trace key and label.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

public final class BillingTextLambdaSecond implements Function2 {

    /**
     * Source of textColor, read on every run of the body, so colour changes apply on the next
     * recomposition.
     */
    public final BillingDetailsFragmentCompose owner;
    /**
     * Its value is cast to String, so it must hold a String; any other type throws
     * ClassCastException.
     */
    public final MutableState state;

    public BillingTextLambdaSecond(BillingDetailsFragmentCompose billingDetailsFragmentCompose, MutableState mutableState) {
        this.owner = billingDetailsFragmentCompose;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // Runs the body unless both conditions hold: the mask's low two bits are 2 and the
        // composer is skipping. For example, a mask of 2 or 6 may skip, while 4 (4 & 3 = 0) always
        // runs.
        if (!((intValue & 3) == 2) || !composer.getSkipping()) {
            // Emits a trace section only when tracing is active; it is closed by traceEventEnd
            // after Text returns.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2009936047, intValue, -1, "app.fgi.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:660)");
            }
            String value = (String) this.state.getValue();
            // With no paragraph font configured (null), the default font family is used instead.
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            TextKt.Text__4IGK_g(
                    value,
                    null,
                    this.owner.textColor,
                    0L,
                    null,
                    FontWeight.Companion.getMedium(),
                    currentParagraphFont == null ? FontFamily.Companion.getDefault() : currentParagraphFont,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    composer,
                    196608,
                    0,
                    130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skips to the end of this group, leaving the previously composed text in place.
            composer.skipToGroupEnd();
        }

        return kotlin.Unit.INSTANCE;
    }
}

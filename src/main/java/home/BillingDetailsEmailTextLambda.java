/*
 * Composable content that draws the billing email value. Each non-skipped call reads the string
 * from the shared MutableState, picks the configured paragraph font or else the default family,
 * and renders it in the fragment's text colour with medium weight. Because the state is read
 * inside composition, an update to the email value brings this block back into composition.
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

public final class BillingDetailsEmailTextLambda implements Function2 {
    public final BillingDetailsFragmentCompose fragment;
    public final MutableState valueState;
    public BillingDetailsEmailTextLambda(BillingDetailsFragmentCompose billingDetailsFragmentCompose, MutableState state) {
        fragment = billingDetailsFragmentCompose;
        valueState = state;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxes the change flags that decide whether this pass can be skipped.
        int flags = ((Number) p2).intValue();
        // Skip when nothing changed since the last composition
        if ((flags & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and end bracket only the text rendering and run only while tracing is
            // active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1135569271, flags, -1, "app.fgi.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:760)");
            }
            String valueText = (String)valueState.getValue();
            FontFamily currentParagraphFont = AMSFontUtils.INSTANCE.getCurrentParagraphFont();
            // Paragraph font may be unset (null); the default family keeps the text call supplied
            // with a font.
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

/*
 * Draws the string held in a shared MutableState as medium-weight text in the owning billing
 * fragment's textColor. Reading the state inside invoke makes Compose run this body again whenever
 * that state changes. The paragraph font comes from AMSFontUtils, with the default font family
 * used when none is set.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

public final class BillingDetailsAmountComposable implements Function2 {
    public final BillingDetailsFragmentCompose fragment;
    /**
     * Holds the amount string; it is only read here, so whoever owns the state decides what is
     * shown.
     */
    public final MutableState textState;

    public BillingDetailsAmountComposable(BillingDetailsFragmentCompose billingDetailsFragmentCompose, MutableState mutableState) {
        this.fragment = billingDetailsFragmentCompose;
        this.textState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        final int iIntValue = ((Number) obj2).intValue();
        // When the low two bits of the changed flags are 2, no input changed; if the composer also
        // allows skipping, the last output is kept and nothing is drawn again.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace markers are written only while a composition trace is recording, so a normal
            // run pays only for this check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-108257499, iIntValue, -1, "app.fgi.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:514)");
            }
            String value = (String) this.textState.getValue();
            AMSFontUtils aMSFontUtils = AMSFontUtils.INSTANCE;
            FontFamily currentParagraphFont = aMSFontUtils.getCurrentParagraphFont();
            // Without this fallback a null paragraph font would reach Text; FontFamily.Default
            // keeps the text styled.
            if (currentParagraphFont == null) {
                currentParagraphFont = FontFamily.Companion.getDefault();
            }
            FontFamily fontFamily = currentParagraphFont;
            // Only the text, colour, medium weight and resolved family are supplied; the other
            // style arguments are zero or null.
            TextKt.Text__4IGK_g(value, null, this.fragment.textColor, 0L, null, FontWeight.Companion.getMedium(), fontFamily, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

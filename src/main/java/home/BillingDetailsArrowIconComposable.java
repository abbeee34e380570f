/*
 * Draws the filled keyboard-arrow-down icon in the billing fragment's textColor, with an empty
 * content description. It stores only the fragment reference, so the colour is read again each
 * time this body composes.
 */
package home;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class BillingDetailsArrowIconComposable implements Function2 {
    public final BillingDetailsFragmentCompose fragment;

    public BillingDetailsArrowIconComposable(BillingDetailsFragmentCompose billingDetailsFragmentCompose) {
        this.fragment = billingDetailsFragmentCompose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        final int iIntValue = ((Number) obj2).intValue();
        // This returns early when the flags report no change and the composer allows skipping,
        // which leaves the icon drawn last time in place.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1236089256, iIntValue, -1, "app.fgi.android.ui.fragments.BillingDetailsFragmentCompose.displayUi.<anonymous>.<anonymous>.<anonymous>.<anonymous> (BillingDetailsFragmentCompose.kt:558)");
            }
            // Using the same textColor field as the billing text bodies keeps the arrow the same
            // colour as the text beside it.
            IconKt.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "", null, this.fragment.textColor, composer, 48, 4);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Stateless composable body that draws the filled keyboard-arrow-down icon with an empty content
 * description. It captures no fragment or state, so the single INSTANCE can be shared by every
 * caller.
 */
package home;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class ComposableSingletonArrowIcon implements Function2 {
    /**
     * One shared object is enough because invoke reads nothing from fields.
     */
    public static final ComposableSingletonArrowIcon INSTANCE = new ComposableSingletonArrowIcon();

    public ComposableSingletonArrowIcon() {
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(590952465, iIntValue, -1, "app.fgi.android.ui.fragments.ComposableSingletons$BillingDetailsFragmentComposeKt.lambda-13.<anonymous> (BillingDetailsFragmentCompose.kt:840)");
            }
            // No screen colour is passed here, so unlike the billing arrow this icon does not
            // follow a fragment's textColor.
            IconKt.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Draws the filled keyboard-down-arrow icon as a composable body; it keeps no state, so one shared
 * instance serves wherever it is passed.
 */
package home;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class ShippingDetailsDropdownIconLambda implements Function2 {
    /**
     * Built once when the class loads; since the lambda has no fields, sharing it carries no
     * per-caller data.
     */
    public static final ShippingDetailsDropdownIconLambda instance = new ShippingDetailsDropdownIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // With changed = 2 (2 & 3 == 2) and a composer that allows skipping, the icon is not
        // redrawn; otherwise it is drawn again.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-185279513, changed, -1, "app.fgi.android.ui.fragments.ComposableSingletons$ShippingDetailsFragmentComposeKt.lambda-11.<anonymous> (ShippingDetailsFragmentCompose.kt:817)");
            }
            // The icon vector is fetched from Icons.Filled on every run.
            IconKt.Icon_ww6aTOc(KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE), "", null, 0L, composer, 48, 12);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

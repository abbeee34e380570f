/*
 * Displays a MutableState's string in a Compose Text, in the colour given by
 * ShippingDetailsStyles, medium weight and AMSFontUtils' review-screen font.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.font.FontWeight;

import com.appmysite.baselibrary.utils.AMSFontUtils;

import kotlin.jvm.functions.Function2;

public final class ShippingDetailsNameTextLambda implements Function2 {
    public final ShippingDetailsStyles styles;
    /**
     * Holds the text shown; because it is read within composition, changing it causes Compose to
     * recompose this lambda. A non-String value fails the cast in invoke with ClassCastException.
     */
    public final MutableState valueState;

    public ShippingDetailsNameTextLambda(ShippingDetailsStyles shippingDetailsStyles, MutableState mutableState) {
        this.styles = shippingDetailsStyles;
        this.valueState = mutableState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body is skipped only for flags like changed = 2, where changed & 3 == 2, while the
        // composer is skipping; changed = 0 always draws.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-229986553, changed, -1, "app.fgi.android.ui.fragments.ShippingDetailsFragmentCompose.createUi.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (ShippingDetailsFragmentCompose.kt:635)");
            }
            // The text's look is taken fresh on each run: the colour from styles.textColor and the
            // typeface from getReviewScreenFont, so changes there show up on the next
            // recomposition.
            TextKt.Text__4IGK_g((String) this.valueState.getValue(), null, this.styles.textColor, 0L, null, FontWeight.Companion.getMedium(), AMSFontUtils.INSTANCE.getReviewScreenFont(), 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 130970);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}

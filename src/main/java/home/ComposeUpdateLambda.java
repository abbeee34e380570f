/*
 * Restart entry for two product-details composables: when Compose re-runs the scope, invoke calls
 * displayDetails (variant 0, item as Value) or displayVariation (any other variant, item as
 * Attribute) again. Each restart passes the same fragment, the same item and a mask derived from
 * the captured one.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fgi.android.network.models.asyncDashboard.Attribute;
import app.fgi.android.network.models.asyncDashboard.Value;

import kotlin.jvm.functions.Function2;

public final class ComposeUpdateLambda implements Function2 {

    public final int variant;
    public final ProductDetailsFragment fragment;
    /**
     * Cast on each call, so it must be a Value for variant 0 and an Attribute otherwise.
     */
    public final Object item;
    /**
     * The mask from the original call; the mask passed to invoke is not used.
     */
    public final int changed;

    public ComposeUpdateLambda(ProductDetailsFragment productDetailsFragment, Object item, int changed, int variant) {
        this.variant = variant;
        this.fragment = productDetailsFragment;
        this.item = item;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed and then discarded.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Sets the lowest bit of the captured mask (for example, 6 becomes 7) before
                // updateChangedFlags converts it for the restarted call.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.fragment.displayDetails((Value) this.item, composer, updateChangedFlags);
                return kotlin.Unit.INSTANCE;
            default:
                // Uses the same mask handling as variant 0, but for the variation composable.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                this.fragment.displayVariation((Attribute) this.item, composer, updateChangedFlags2);
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Composable content for product-detail sections. Variant 0 renders the item as a Value through
 * displayDetails, and any other variant renders it as an Attribute through displayVariation, both
 * with a changed mask of 0. The item is stored as Object and cast each time the body runs, so it
 * must have the type its variant expects. When Compose reports no change and may skip, the
 * previous output is kept.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.fgi.android.network.models.asyncDashboard.Attribute;
import app.fgi.android.network.models.asyncDashboard.Value;

import kotlin.jvm.functions.Function2;

public final class ProductDetailsComposeLambda implements Function2 {

    public final int variant;
    public final ProductDetailsFragment host;
    /**
     * Captured once at construction; showing a different item needs a new instance.
     */
    public final Object item;

    public ProductDetailsComposeLambda(ProductDetailsFragment productDetailsFragment, Object item, int variant) {
        this.variant = variant;
        this.host = productDetailsFragment;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                final Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips only when the mask's low two bits equal 2 and the composer is skipping.
                // For example, a mask of 6 may skip, while 5 (5 & 3 = 1) always renders.
                if (!((intValue & 3) == 2) || !composer.getSkipping()) {
                    // Opens a trace section only while tracing is active; it is closed after
                    // displayDetails returns.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(260872426, intValue, -1, "app.fgi.android.ui.fragments.ProductDetailsFragment.inflateDetails.<anonymous>.<anonymous> (ProductDetailsFragment.kt:1881)");
                    }
                    Value details = (Value) this.item;
                    // A changed mask of 0 gives displayDetails no change information, so it checks
                    // its own inputs.
                    this.host.displayDetails(details, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Keeps the details composed last time.
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            default:
                final Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip rule for the variation branch, which any variant other than 0 uses.
                if (!((intValue2 & 3) == 2) || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1271762238, intValue2, -1, "app.fgi.android.ui.fragments.ProductDetailsFragment.showVariationsData.<anonymous>.<anonymous> (ProductDetailsFragment.kt:2685)");
                    }
                    Attribute attribute = (Attribute) this.item;
                    // Also passes 0, so displayVariation decides for itself whether the attribute
                    // changed.
                    this.host.displayVariation(attribute, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Keeps the previously composed variation content.
                    composer2.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}

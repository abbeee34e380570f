/*
 * Supplies one of three composable bodies for the product-list screen, chosen by the variant fixed
 * at construction; the two bodies that act on the compose view reach it through the host's
 * binding. invoke receives the Composer and the changed flags as its two Function2 arguments. When
 * Compose reports that nothing needs redoing it skips the whole group; otherwise it runs the
 * selected body between optional trace markers. Every path returns kotlin.Unit.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.fgi.android.databinding.FragmentProductListComposeBinding;

import com.appmysite.baselibrary.custompost.AMSProductListComposeView;

import kotlin.jvm.functions.Function2;

public final class ProductListComposeLambda implements Function2 {

    // 0: empty products, 1: screen content, otherwise: timeout view
    public final int variant;

    /**
     * Gives both the binding used by the empty-products and timeout bodies and the Content drawn
     * by variant 1.
     */
    public final ProductListComposeHost host;

    public ProductListComposeLambda(ProductListComposeHost productListComposeHost, int variant) {
        this.variant = variant;
        this.host = productListComposeHost;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i2 = this.variant;
        ProductListComposeHost productListComposeHost = this.host;
        switch (i2) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Skip check: with changed = 2 (2 & 3 == 2) and a composer that allows skipping,
                // nothing is drawn and the group just ends; with changed = 0 or 1 the body always
                // runs.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Trace start and end calls happen only while a composition trace is running
                    // and must stay paired. In between, clearProductList is called before
                    // CreateEmptyProducts on every run of this body.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1438918390, changed, -1, "app.fgi.android.ui.fragments.ProductListComposeFragment.hideProgressBar.<anonymous> (ProductListComposeFragment.kt:505)");
                    }
                    ((FragmentProductListComposeBinding) productListComposeHost.getBinding()).amsProductListComposeView.clearProductList();
                    ((FragmentProductListComposeBinding) productListComposeHost.getBinding()).amsProductListComposeView.CreateEmptyProducts(composer, AMSProductListComposeView.$stable);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                int changed2 = ((Number) obj2).intValue();
                // Same skip rule as above, applied to the screen-content body.
                if ((changed2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1418188138, changed2, -1, "app.fgi.android.ui.fragments.ProductListComposeFragment.initView.<anonymous> (ProductListComposeFragment.kt:433)");
                    }
                    // The host's Content is drawn inside this group with 0 passed as its changed
                    // flags instead of forwarding changed2.
                    productListComposeHost.Content(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                int changed3 = ((Number) obj2).intValue();
                // Same skip rule; any variant other than 0 and 1, for example 2, reaches this
                // branch.
                if ((changed3 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1474463419, changed3, -1, "app.fgi.android.ui.fragments.ProductListComposeFragment.socketTimeout.<anonymous> (ProductListComposeFragment.kt:517)");
                    }
                    ((FragmentProductListComposeBinding) productListComposeHost.getBinding()).amsProductListComposeView.SetTimeOut(true, composer3, AMSProductListComposeView.$stable << 3 | 6, 0);
                    // The trace section opened above is closed after SetTimeOut is called with
                    // true.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return kotlin.Unit.INSTANCE;
        }
    }
}

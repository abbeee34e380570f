/*
 * Composable bodies for the wish-list fragment, chosen by kind. Kind 0 hides the product list's
 * progress bar, kind 1 draws WishListScreen, and any other value shows the list's timeout state.
 * Each branch first checks the Compose skip condition and wraps its work in trace markers while
 * tracing runs. The product list view is reached through the fragment's binding on each call, so
 * the binding must exist while composition runs.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.fgi.android.databinding.FragmentWishListBinding;

import com.appmysite.baselibrary.custompost.AMSProductListComposeView;

import kotlin.jvm.functions.Function2;

public final class WishListComposables implements Function2 {
    public final int kind;
    public final WishListFragment owner;

    public WishListComposables(WishListFragment wishListFragment, int i) {
        this.kind = i;
        this.owner = wishListFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are read once and shared by all three branches.
        int iIntValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                // When the flags show no change and the composer may skip, the break leaves the
                // switch at once and the method returns Unit.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1312841994, iIntValue, -1, "app.fgi.android.ui.fragments.WishListFragment.hideProgressBar.<anonymous> (WishListFragment.kt:315)");
                    }
                    ((FragmentWishListBinding) this.owner.getBinding()).amsProductListComposeView.hideProgressBar();
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            case 1:
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1916006550, iIntValue, -1, "app.fgi.android.ui.fragments.WishListFragment.initView.<anonymous> (WishListFragment.kt:225)");
                    }
                    // WishListScreen gets this composer, so the whole wish-list screen is placed
                    // in this body's group.
                    this.owner.WishListScreen(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    break;
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(614985413, iIntValue, -1, "app.fgi.android.ui.fragments.WishListFragment.socketTimeout.<anonymous> (WishListFragment.kt:324)");
                    }
                    ((FragmentWishListBinding) this.owner.getBinding()).amsProductListComposeView.SetTimeOut(true, composer, (AMSProductListComposeView.$stable << 3) | 6, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

/*
 * Acts as the composable content for several fragment screens, with variant choosing which
 * fragment's display routine runs; the fragment field is cast to that variant's fragment class.
 * Every branch follows one pattern: skip when Compose reports no change, otherwise open an
 * optional trace section, call the fragment's composable with the shared composer, and close the
 * trace. Variant 0 also chooses a bottom-sheet popup from a string argument. Variant 1 collects a
 * paging flow and hands it to a list view. The variant given to the constructor must match the
 * fragment's class, or the cast throws ClassCastException.
 */
package home;

import android.os.BaseBundle;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.fragment.app.Fragment;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import app.fgi.android.databinding.FragmentCustomPageListBinding;

import kotlin.jvm.functions.Function2;

import viewmodels.CustomPageListViewModel;

public final class ComposeLambdaDispatcher implements Function2 {

    /**
     * 0 is the bottom sheet, 1 the custom page list, 2 the home shimmer, 3 the orders progress
     * bar, 4 the review content and 5 the payment methods; any other value renders shipping
     * methods.
     */
    public final int variant;
    /**
     * Stored as the base Fragment type and cast inside each branch to the class that variant
     * expects.
     */
    public final Fragment fragment;

    public ComposeLambdaDispatcher(Fragment fragment, int variant) {
        this.variant = variant;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Assigned only in variant 0, from the bottom-sheet argument.
        String screen;
        final Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                // Skips only when the mask's low two bits are 2 and the composer is skipping. For
                // example, changed = 2 gives 2 & 3 = 2 and may skip, while changed = 1 always runs
                // the body.
                if (!((changed & 3) == 2) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1116282241, changed, -1, "app.fgi.android.ui.fragments.BottomSheetCommonFragment.onCreateView.<anonymous>.<anonymous> (BottomSheetCommonFragment.kt:86)");
                    }
                    final BottomSheetCommonFragment bottomSheetCommonFragment = (BottomSheetCommonFragment) this.fragment;
                    BaseBundle arguments = bottomSheetCommonFragment.getArguments();
                    // Missing arguments and a missing "bottom_sheet_screen" key both yield an
                    // empty string, which matches no case and falls to default.
                    if (arguments == null || (screen = arguments.getString("bottom_sheet_screen")) == null) {
                        screen = "";
                    }
                    // String cases match exactly, case-sensitive. Each case wraps its popup in its
                    // own replaceable group with a distinct key, so Compose treats the popups as
                    // separate content when the argument changes between compositions.
                    switch (screen) {
                        case "language":
                            composer.startReplaceableGroup(1266331302);
                            // The value 0 passed as the changed mask gives the callee no change
                            // information, so it checks its own inputs; the other popup calls
                            // below do the same.
                            bottomSheetCommonFragment.displayLanguageChangePopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "delete":
                            composer.startReplaceableGroup(1266226956);
                            bottomSheetCommonFragment.displayDeleteAccount(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "logout":
                            composer.startReplaceableGroup(1266131507);
                            bottomSheetCommonFragment.displayLogout(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "exit":
                            composer.startReplaceableGroup(1266437136);
                            bottomSheetCommonFragment.displayExitPopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        case "settings":
                            composer.startReplaceableGroup(1266537576);
                            bottomSheetCommonFragment.displayNotificationPopup(composer, 0);
                            composer.endReplaceableGroup();
                            break;
                        // For an unknown or empty screen, an empty group is still opened and
                        // closed so the group structure matches the other cases, and nothing is
                        // shown.
                        default:
                            composer.startReplaceableGroup(1266626546);
                            composer.endReplaceableGroup();
                            break;
                    }
                    // Closes the trace section opened above; it is checked again because tracing
                    // may have stopped in between.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Keeps the previously composed popup instead of rebuilding it.
                    composer.skipToGroupEnd();
                }

                // Every branch returns Unit; the result of this function carries no data.
                return kotlin.Unit.INSTANCE;
            case 1:
                // Same skip rule as variant 0, applied to the custom page list.
                if (!((changed & 3) == 2) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1703536002, changed, -1, "app.fgi.android.ui.fragments.CustomPageListFragment.getCustomData.<anonymous> (CustomPageListFragment.kt:237)");
                    }
                    final CustomPageListFragment customPageListFragment = (CustomPageListFragment) this.fragment;
                    // Collects the view model's pagesFlow as paging items tied to this
                    // composition, passing null as the second argument. The items are then handed
                    // to the page list view in the fragment's binding each time this body runs.
                    LazyPagingItems items = LazyPagingItemsKt.collectAsLazyPagingItems(((CustomPageListViewModel) customPageListFragment.getViewModel()).pagesFlow, null, composer, 0, 1);
                    ((FragmentCustomPageListBinding) customPageListFragment.getBinding()).amsPageListView.createPagePagingList(items);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            case 2:
                // Variant 2 renders the home shimmer with the same skip and trace handling, again
                // passing 0 as the changed mask.
                if (!((changed & 3) == 2) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-419371382, changed, -1, "app.fgi.android.ui.fragments.HomeFragment.showShimmerView.<anonymous> (HomeFragment.kt:3314)");
                    }
                    ((HomeFragment) this.fragment).displayShimmer(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            case 3:
                // Variant 3 renders the orders progress bar; the fragment must be a
                // MyOrdersFragment for the cast below to succeed.
                if (!((changed & 3) == 2) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-741004694, changed, -1, "app.fgi.android.ui.fragments.MyOrdersFragment.showProgressBar.<anonymous> (MyOrdersFragment.kt:286)");
                    }
                    ((MyOrdersFragment) this.fragment).displayProgressBar(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            case 4:
                // Variant 4 renders the review content, with the fragment cast to
                // NewReviewFragment.
                if (!((changed & 3) == 2) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1183842876, changed, -1, "app.fgi.android.ui.fragments.NewReviewFragmentNew.onViewCreated.<anonymous> (NewReviewFragmentNew.kt:129)");
                    }
                    ((NewReviewFragment) this.fragment).displayContent(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            case 5:
                // Variant 5 renders the payment methods list for a PaymentMethodFragment.
                if (!((changed & 3) == 2) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(570629041, changed, -1, "app.fgi.android.ui.fragments.PaymentMethodFragment.onViewCreated.<anonymous>.<anonymous> (PaymentMethodFragment.kt:62)");
                    }
                    ((PaymentMethodFragment) this.fragment).displayPaymentMethods(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            default:
                // Every variant outside 0 to 5 renders shipping methods, so the fragment must be a
                // ShippingMethodFragment.
                if (!((changed & 3) == 2) || !composer.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(248854213, changed, -1, "app.fgi.android.ui.fragments.ShippingMethodFragment.onViewCreated.<anonymous>.<anonymous> (ShippingMethodFragment.kt:81)");
                    }
                    ((ShippingMethodFragment) this.fragment).displayShippingMethods(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}

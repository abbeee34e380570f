/*
 * Composable content that connects the fragment's page list view to the view model's paging flow.
 * On each non-skipped composition it collects PagingDataHolder.pageFlow as LazyPagingItems and
 * passes them to amsPageListView from the fragment's binding. Mode 0 passes only the items, and
 * any other mode also passes the fragment's pageListCallback. Both branches share the same skip
 * and trace structure and differ only in their trace key.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.paging.compose.LazyPagingItems;
import androidx.paging.compose.LazyPagingItemsKt;

import app.fgi.android.databinding.FragmentPageListComposeBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import viewmodel.PagingDataHolder;

public final class PageListPagingLambda implements Function2 {
    public final int mode;
    public final PageListFragment fragment;
    public PageListPagingLambda(PageListFragment pageListFragment, int mode) {
        this.mode = mode;
        fragment = pageListFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // One flag word serves both modes; only its low two bits are tested for skipping.
        int flags = ((Number) p2).intValue();
        switch (mode) {
            case 0:
                // Skip when nothing changed since the last composition
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-71766028, flags, -1, "app.fgi.android.ui.fragments.PageListComposeFragment.onRefreshButtonClick.<anonymous> (PageListComposeFragment.kt:346)");
                    }
                    // collectAsLazyPagingItems is itself composable, so it must run here with this
                    // composer. It returns items that follow the flow's emissions.
                    LazyPagingItems pageList = LazyPagingItemsKt.collectAsLazyPagingItems(((PagingDataHolder)fragment.getViewModel()).pageFlow, null, composer, 0, 1);
                    ((FragmentPageListComposeBinding)fragment.getBinding()).amsPageListView.createPagePagingList(pageList);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                if ((flags & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(922758850, flags, -1, "app.fgi.android.ui.fragments.PageListComposeFragment.onViewCreated.<anonymous> (PageListComposeFragment.kt:165)");
                    }
                    // The view model and binding are read during composition, so both must be
                    // available whenever this content composes.
                    LazyPagingItems pageList = LazyPagingItemsKt.collectAsLazyPagingItems(((PagingDataHolder)fragment.getViewModel()).pageFlow, null, composer, 0, 1);
                    ((FragmentPageListComposeBinding)fragment.getBinding()).amsPageListView.createPagePagingList(pageList, fragment.pageListCallback);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}

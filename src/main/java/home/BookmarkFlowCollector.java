/*
 * Routes each page of paging data from a collected flow into the bookmark screen's post view,
 * either its grid or its list form depending on the variant fixed at construction. The collecting
 * coroutine calls emit once per PagingData, and emit hands that page to the matching suspending
 * update on the view.
 */
package home;

import androidx.paging.PagingData;

import app.fgi.android.databinding.FragmentBookmarkBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class BookmarkFlowCollector implements FlowCollector {

    // 0 feeds the grid view, anything else the list view
    public final int variant;
    /**
     * Only the fragment is kept, not its binding, so emit looks up the binding afresh on every
     * emission.
     */
    public final BookmarkFragment fragment;

    public BookmarkFlowCollector(BookmarkFragment bookmarkFragment, int variant) {
        this.variant = variant;
        this.fragment = bookmarkFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = this.variant;
        BookmarkFragment bookmarkFragment = this.fragment;
        switch (i2) {
            case 0:
                // The emitted value is cast to PagingData, so the flow must emit only paging data;
                // any other type fails here with ClassCastException.
                Object objUpdateGridView = ((FragmentBookmarkBinding) bookmarkFragment.getBinding()).postView.updateGridView((PagingData) obj, (Continuation) continuation);
                // If the update suspends, the marker is passed up so collection resumes later;
                // otherwise the emission completes with kotlin.Unit.INSTANCE.
                return objUpdateGridView != suspendState ? kotlin.Unit.INSTANCE : objUpdateGridView;
            default:
                // Any variant other than 0, for example 1 or -1, takes this branch.
                Object objUpdateListView = ((FragmentBookmarkBinding) bookmarkFragment.getBinding()).postView.updateListView((PagingData) obj, (Continuation) continuation);
                return objUpdateListView != suspendState ? kotlin.Unit.INSTANCE : objUpdateListView;
        }
    }
}

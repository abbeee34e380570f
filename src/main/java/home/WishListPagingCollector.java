/*
 * Flow collector that forwards each PagingData it receives to the wish-list product view: kind 0
 * updates the grid view and any other value updates the list view. The view is looked up through
 * the fragment's binding on each emission.
 */
package home;

import androidx.paging.PagingData;

import app.fgi.android.databinding.FragmentWishListBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class WishListPagingCollector implements FlowCollector {
    public final int kind;
    public final WishListFragment owner;

    public WishListPagingCollector(WishListFragment wishListFragment, int i) {
        this.kind = i;
        this.owner = wishListFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        switch (this.kind) {
            case 0:
                // updateGridView is a suspending call given the collector's continuation, so it
                // may pause collection until the update completes.
                Object gridResult = ((FragmentWishListBinding) this.owner.getBinding()).amsProductListComposeView.updateGridView((PagingData) obj, continuation);
                // The COROUTINE_SUSPENDED marker is passed back so the caller knows to wait; any
                // other result is replaced by Unit.
                return gridResult != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : gridResult;
            default:
                Object listResult = ((FragmentWishListBinding) this.owner.getBinding()).amsProductListComposeView.updateListView((PagingData) obj, continuation);
                // The list-view branch follows the same rule: suspension is passed through and
                // anything else becomes Unit.
                return listResult != kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED ? kotlin.Unit.INSTANCE : listResult;
        }
    }
}

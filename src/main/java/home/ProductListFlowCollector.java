/*
 * Delivers each PagingData emitted by a flow to the product-list compose view, using its grid
 * update for variant 0 and its list update for any other variant. The collecting coroutine calls
 * emit once per page; emit reads the host's binding at that moment and returns the suspension
 * result of the view update it chose.
 */
package home;

import androidx.paging.PagingData;

import app.fgi.android.databinding.FragmentProductListComposeBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ProductListFlowCollector implements FlowCollector {

    // 0 feeds the grid view, anything else the list view
    public final int variant;
    /**
     * Only the host is kept; its binding is looked up again on every emission.
     */
    public final ProductListComposeHost host;

    public ProductListFlowCollector(ProductListComposeHost productListComposeHost, int variant) {
        this.variant = variant;
        this.host = productListComposeHost;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = this.variant;
        ProductListComposeHost productListComposeHost = this.host;
        switch (i2) {
            case 0:
                // The emitted value is cast to PagingData, so a flow of any other type fails here
                // with ClassCastException.
                Object objUpdateGridView = ((FragmentProductListComposeBinding) productListComposeHost.getBinding()).amsProductListComposeView.updateGridView((PagingData) obj, (Continuation) continuation);
                // If the view update suspends, the marker is passed up so collection resumes
                // later; otherwise the emission completes with kotlin.Unit.INSTANCE.
                return objUpdateGridView != suspendState ? kotlin.Unit.INSTANCE : objUpdateGridView;
            default:
                // Any variant other than 0, for example 1, routes the page to the list view.
                Object objUpdateListView = ((FragmentProductListComposeBinding) productListComposeHost.getBinding()).amsProductListComposeView.updateListView((PagingData) obj, (Continuation) continuation);
                return objUpdateListView != suspendState ? kotlin.Unit.INSTANCE : objUpdateListView;
        }
    }
}

/*
 * Pushes each PagingData emitted by a flow into the my-apps screen's amsMyApp view, calling the
 * grid update when the variant is 0 and the list update otherwise. emit is called by the
 * collecting coroutine once per page, resolves the fragment's binding at that moment and returns
 * the suspension result of the chosen update.
 */
package home;

import androidx.paging.PagingData;

import app.fgi.android.databinding.FragmentMyAppsBinding;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class MyAppsFlowCollector implements FlowCollector {

    // 0 feeds the grid view, anything else the list view
    public final int variant;
    /**
     * The binding is fetched from this fragment inside emit each time rather than stored, so every
     * page reaches the binding current at that call.
     */
    public final MyAppsFragment fragment;

    public MyAppsFlowCollector(MyAppsFragment myAppsFragment, int variant) {
        this.variant = variant;
        this.fragment = myAppsFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = this.variant;
        MyAppsFragment myAppsFragment = this.fragment;
        switch (i2) {
            case 0:
                // The value is cast to PagingData, so emitting anything else throws
                // ClassCastException.
                Object objUpdateGridView = ((FragmentMyAppsBinding) myAppsFragment.getBinding()).amsMyApp.updateGridView((PagingData) obj, (Continuation) continuation);
                // If the update suspends, the marker is passed up so collection resumes later;
                // otherwise the emission completes with kotlin.Unit.INSTANCE.
                return objUpdateGridView != suspendState ? kotlin.Unit.INSTANCE : objUpdateGridView;
            default:
                // Reached for every variant except 0, such as 1.
                Object objUpdateListView = ((FragmentMyAppsBinding) myAppsFragment.getBinding()).amsMyApp.updateListView((PagingData) obj, (Continuation) continuation);
                return objUpdateListView != suspendState ? kotlin.Unit.INSTANCE : objUpdateListView;
        }
    }
}

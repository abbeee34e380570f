/*
 * Feeds PagingData pages from a collected flow into the post-compose screen's post view, choosing
 * the grid or the list update by the variant set at construction. Each emit logs a message,
 * resolves the fragment's binding at call time and hands the page to the suspending view update.
 */
package home;

import androidx.paging.PagingData;

import app.fgi.android.databinding.FragmentPostComposeListBinding;

import io.sentry.android.core.SentryLogcatAdapter;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class PostComposeFlowCollector implements FlowCollector {

    // 0 feeds the grid view, anything else the list view
    public final int variant;
    /**
     * Only the fragment is held; its binding is read inside emit on each emission.
     */
    public final PostComposeFragment fragment;

    public PostComposeFlowCollector(PostComposeFragment postComposeFragment, int variant) {
        this.variant = variant;
        this.fragment = postComposeFragment;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        Object suspendState = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = this.variant;
        PostComposeFragment postComposeFragment = this.fragment;
        switch (i2) {
            case 0:
                PagingData pagingData = (PagingData) obj;
                // Logged through SentryLogcatAdapter.e under the tag BookMarkReSync before every
                // grid update, so each arriving page leaves a log line.
                SentryLogcatAdapter.e("BookMarkReSync", "PostCompose: updateGridView called with new data");
                // The emitted value was cast to PagingData above, so a flow emitting another type
                // fails with ClassCastException before this call.
                Object objUpdateGridView = ((FragmentPostComposeListBinding) postComposeFragment.getBinding()).postView.updateGridView(pagingData, (Continuation) continuation);
                // If the view update suspends, the marker is passed up so the collecting coroutine
                // resumes later; otherwise the emission completes with kotlin.Unit.INSTANCE.
                return objUpdateGridView != suspendState ? kotlin.Unit.INSTANCE : objUpdateGridView;
            default:
                PagingData pagingData2 = (PagingData) obj;
                // Same log call as the grid branch, with the list message; any variant other than
                // 0, such as 1, comes here.
                SentryLogcatAdapter.e("BookMarkReSync", "PostCompose: updateListView called with new data");
                Object objUpdateListView = ((FragmentPostComposeListBinding) postComposeFragment.getBinding()).postView.updateListView(pagingData2, (Continuation) continuation);
                return objUpdateListView != suspendState ? kotlin.Unit.INSTANCE : objUpdateListView;
        }
    }
}

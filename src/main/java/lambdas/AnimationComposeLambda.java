/*
 * Supplies composable content bodies for AnimationActivity, one per kind value, each run with a
 * composer and a changed-flags Number. Every case has the same shape: it skips if the composer
 * allows it, otherwise opens a trace section when tracing is active, calls one activity content
 * method and closes the section. Cases differ only in the method called, the boolean passed to
 * ScreenContent, and the trace key and label.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.fgi.android.ui.activities.AnimationActivity;

import kotlin.jvm.functions.Function2;

public final class AnimationComposeLambda implements Function2 {
    /**
     * Selects the branch in invoke: values 0 to 8 have their own cases, and anything else falls to
     * default, which renders ScreenContent(false).
     */
    public final int kind;
    /**
     * Target of every branch's content call; it is final, so it stays fixed for the life of the
     * instance.
     */
    public final AnimationActivity activity;

    public AnimationComposeLambda(AnimationActivity activity, int kind){
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Returns Unit in every case. The first argument must be a Composer and the second a Number,
     * or the casts throw ClassCastException.
     */
    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Object unit = kotlin.Unit.INSTANCE;
        AnimationActivity activity = this.activity ;
        // Kinds 1 and 4 to 8 and the default all end in the same ScreenContent(false, c, 6) call
        // and differ only in trace key and label, so changing the content for one of them means
        // editing that case alone.
        switch (kind){
            case 0: {
                Composer c = (Composer) composerObj;
                // The low two bits of this value decide whether work can be skipped: 2 gives 2 & 3
                // == 2, while 3 gives 3 and so always runs the body.
                int i = ((Number) changedObj).intValue();
                // Skipping needs both conditions, so a flags value of 2 still runs the body when
                // getSkipping() returns false.
                if ((i & 3) == 2 && c.getSkipping()){
                    // Leaves the group's previous output in place instead of re-running
                    // DownloadContent.
                    c.skipToGroupEnd();
                }
                else {
                    // Trace calls happen only while a trace is active, which keeps them off the
                    // common path.
                    if (ComposerKt.isTraceInProgress()){

                        // The key and label are unique to this case, so the section can be told
                        // apart from the other kinds in trace output; the incoming value i is
                        // recorded with it.
                        ComposerKt.traceEventStart(
                                1957841863,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.CreateView.startDownload.<anonymous>.<anonymous> (AnimationActivity.kt:235)"
                        );
                    }
                    // Kind 0 shows the download content, passing 0 as its flags rather than the
                    // incoming value i.
                    activity.DownloadContent(c,0);
                    // Checked again, so an end is issued only while tracing is active, pairing
                    // with the start above.
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            // Kind 1 renders ScreenContent with false, the same call as kinds 4 to 8 and the
            // default.
            case 1: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                933584059,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:88)"
                        );
                    }
                    activity.ScreenContent(false,c,6);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            // Kind 2 is the only case that shows StartupContent, again with flags 0.
            case 2: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                -1582331589,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:104)"
                        );
                    }
                    activity.StartupContent(c,0);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            // Kind 3 is the only case passing true to ScreenContent; every other ScreenContent
            // case passes false.
            case 3: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                -21960148,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (AnimationActivity.kt:134)"
                        );
                    }
                    // Passes the fixed flags 6 rather than the incoming i, as every ScreenContent
                    // call in this class does.
                    activity.ScreenContent(true,c,6);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            // Kinds 4 through 8 repeat the kind 1 body with different trace keys and labels.
            case 4: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                -2133986813,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (AnimationActivity.kt:141)"
                        );
                    }
                    activity.ScreenContent(false,c,6);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            case 5: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                -1263802819,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onCreate.<anonymous>.<anonymous> (AnimationActivity.kt:155)"
                        );
                    }
                    activity.ScreenContent(false,c,6);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            case 6: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                233732913,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:170)"
                        );
                    }
                    activity.ScreenContent(false,c,6);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            case 7: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                -541178808,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:176)"
                        );
                    }
                    activity.ScreenContent(false,c,6);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            // This is the last numbered case; kind 8 and the default behave the same apart from
            // tracing.
            case 8: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                711013663,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onCreate.<anonymous> (AnimationActivity.kt:189)"
                        );
                    }
                    activity.ScreenContent(false,c,6);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }

            // Catches any kind outside 0 to 8, including negative values, and renders
            // ScreenContent(false) under its own trace label.
            default: {
                Composer c = (Composer) composerObj;
                int i = ((Number) changedObj).intValue();
                if ((i & 3) == 2 && c.getSkipping()){
                    c.skipToGroupEnd();
                }
                else {
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventStart(
                                562349907,
                                i,
                                -1,
                                "app.fgi.android.ui.activities.AnimationActivity.onNetworkReconnected.<anonymous>.<anonymous>.<anonymous> (AnimationActivity.kt:609)"
                        );
                    }
                    activity.ScreenContent(false,c,6);
                    if (ComposerKt.isTraceInProgress()){
                        ComposerKt.traceEventEnd();
                    }
                }return unit;
            }
        }
    }
}

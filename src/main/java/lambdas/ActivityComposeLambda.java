/*
 * Re-runs one of two AnimationActivity content methods with a given composer, using flags captured
 * when the lambda was built. The kind field picks the target: 0 calls StartupContent, and any
 * other value calls DownloadContent.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fgi.android.ui.activities.AnimationActivity;

import kotlin.jvm.functions.Function2;

public final class ActivityComposeLambda implements Function2 {

    /**
     * Set once at construction, so a given instance always calls the same content method.
     */
    public final int kind;
    public final AnimationActivity activity;
    public final int changedFlags;

    public ActivityComposeLambda(AnimationActivity activity, int changedFlags, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object unused) {
        Object unit = kotlin.Unit.INSTANCE;
        AnimationActivity activity = this.activity;
        int changedFlags = this.changedFlags;
        int kind = this.kind;
        Composer composer = (Composer) composerObj;
        ((Integer) unused).intValue();
        switch (kind) {
            case 0:
                // Bit 0 is set before updateChangedFlags, so captured flags of 6 become 7, marking
                // the call as forced; the integer passed to invoke plays no part.
                int changed = changedFlags | 1;
                activity.StartupContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed));
                return unit;
            default:
                int changed1 = changedFlags | 1;
                activity.DownloadContent(composer, RecomposeScopeImplKt.updateChangedFlags(changed1));
                return unit;
        }
    }
}

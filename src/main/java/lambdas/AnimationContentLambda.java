/*
 * Re-invokes AnimationActivity.ScreenContent with a captured boolean and captured flags, and
 * ignores the integer passed as the second argument.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fgi.android.ui.activities.AnimationActivity;

import kotlin.jvm.functions.Function2;

public final class AnimationContentLambda implements Function2 {

    public final AnimationActivity activity;
    /**
     * Forwarded unchanged as ScreenContent's first argument.
     */
    public final boolean showFlag;
    public final int changedFlags;

    public AnimationContentLambda(AnimationActivity activity, boolean showFlag, int changedFlags) {
        this.activity = activity;
        this.showFlag = showFlag;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object unused) {
        Composer composer = (Composer) composerObj;
        ((Integer) unused).getClass();
        Composer c = composer;
        // Bit 0 is set before updateChangedFlags, so captured flags of 0 become 1 and 6 become 7,
        // marking the call as forced.
        int changed = changedFlags | 1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed);
        activity.ScreenContent(showFlag, c, updateChangedFlags);
        return kotlin.Unit.INSTANCE;
    }
}

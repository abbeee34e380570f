/*
 * Re-invokes MainActivity.LanguageDownloadProgress with the title, callbacks and flags captured at
 * construction; the integer second argument is only cast and is otherwise ignored.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.fgi.android.ui.activities.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class MainActivityComposeLambda implements Function2 {

    public final MainActivity activity;
    public final String title;
    public final Function1 onClick;
    public final Function0 onDismiss;
    public final int changedFlags;

    public MainActivityComposeLambda(
            MainActivity activity,
            String title,
            Function1 onClick,
            Function0 onDismiss,
            int changedFlags
    ) {
        this.activity = activity;
        this.title = title;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        // Sets bit 0 before updateChangedFlags, so captured flags of 0 become 1, marking the call
        // as forced; the stored changedFlags field itself is left unchanged.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        activity.LanguageDownloadProgress(title, onClick, onDismiss, composer, updateChangedFlags);

        return kotlin.Unit.INSTANCE;
    }
}

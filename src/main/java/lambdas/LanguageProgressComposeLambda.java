/*
 * Builds the language download progress content for MainActivity. Unless the composer can skip, it
 * remembers an update callback and a dismiss callback keyed on the activity and download state,
 * then passes both, with the language, to LanguageDownloadProgress. Each callback sits in its own
 * replaceable group, which keeps its remembered slot apart from the other's.
 */
package lambdas;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import app.fgi.android.ui.activities.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LanguageProgressComposeLambda implements Function2 {

    public final MainActivity activity;
    public final String language;
    public final LanguageDownloadState downloadState;

    public LanguageProgressComposeLambda(
            MainActivity activity,
            String language,
            LanguageDownloadState downloadState
    ) {
        this.activity = activity;
        this.language = language;
        this.downloadState = downloadState;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {

        Composer composer = (Composer) o1;
        int i = ((Number) o2).intValue();

        // Skips only when the low two bits of the flags equal 2 and the composer reports skipping;
        // flags of 3 always run the body.
        if ((i & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1339771607,
                        i,
                        -1,
                        "app.fgi.android.ui.activities.MainActivity.showLanguageDownloadProgress.<anonymous> (MainActivity.kt:701)"
                );
            }

            composer.startReplaceableGroup(188898263);
            MainActivity activity = this.activity;
            boolean changedInstance = composer.changedInstance(activity);
            LanguageDownloadState downloadState = this.downloadState;
            // The non-short-circuit | runs both changed checks on every pass, so the composer sees
            // the same sequence of calls each time.
            boolean downloadStateChanged = changedInstance | composer.changed(downloadState);
            Object rememberedDownload = composer.rememberedValue();
            // A new callback is built when the activity instance or download state changed, or
            // when nothing is stored yet, as on first composition.
            if (downloadStateChanged || rememberedDownload == Composer.Companion.getEmpty()){
                rememberedDownload = new LanguageDownloadUpdateLambda(
                        4,
                        activity,
                        downloadState
                );
                composer.updateRememberedValue(rememberedDownload);
            }
            Function1 onUpdate = (Function1)rememberedDownload;
            composer.endReplaceableGroup();
            composer.startReplaceableGroup(188903348);
            // The dismiss callback is checked in its own group, so its remembered value is tracked
            // apart from the update callback's.
            boolean callbackChanged = composer.changedInstance(activity) | composer.changed(downloadState);
            Object rememberedCallback = composer.rememberedValue();
            if (callbackChanged || rememberedCallback == Composer.Companion.getEmpty()){
                rememberedCallback = new LanguageDownloadDismissLambda(
                        0,
                        activity,
                        downloadState
                );
                composer.updateRememberedValue(rememberedCallback);
            }
            Function0 onDismiss = (Function0)rememberedCallback;
            composer.endReplaceableGroup();
            // Flags 0 are passed rather than the incoming i.
            activity.LanguageDownloadProgress(this.language, onUpdate, onDismiss, composer, 0);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }



        return kotlin.Unit.INSTANCE;
    }
}

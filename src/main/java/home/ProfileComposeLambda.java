/*
 * Composable content that renders the host fragment's profile screen through displayProfile. Both
 * variants make the same call, with the same skip rule, and differ only in the trace key and label
 * used when tracing is active.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class ProfileComposeLambda implements Function2 {

    public final int variant;
    /**
     * The fragment whose displayProfile builds the actual content.
     */
    public final ProfileFragmentCompose host;

    public ProfileComposeLambda(ProfileFragmentCompose profileFragmentCompose, int variant) {
        this.variant = variant;
        this.host = profileFragmentCompose;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                ProfileFragmentCompose fragment = this.host;
                final Composer composer = (Composer) obj;
                int intValue = ((Number) obj2).intValue();
                // Skips when the mask's low two bits equal 2 and the composer is skipping. For
                // example, a mask of 2 may skip, while 0 forces a render.
                if (!((intValue & 3) == 2) || !composer.getSkipping()) {
                    // Trace start is paired with traceEventEnd after displayProfile, and only
                    // while a trace is running.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-2094721316, intValue, -1, "app.fgi.android.ui.fragments.ProfileFragmentCompose.onViewCreated.<anonymous> (ProfileFragmentCompose.kt:178)");
                    }
                    // Passes a changed mask of 0, so displayProfile checks its own inputs.
                    fragment.displayProfile(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Reuses the profile content composed last time.
                    composer.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
            // Any variant other than 0 lands here and renders the same profile under a different
            // trace key.
            default:
                ProfileFragmentCompose fragment2 = this.host;
                final Composer composer2 = (Composer) obj;
                int intValue2 = ((Number) obj2).intValue();
                // Same skip rule as variant 0.
                if (!((intValue2 & 3) == 2) || !composer2.getSkipping()) {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-471546605, intValue2, -1, "app.fgi.android.ui.fragments.ProfileFragmentCompose.onViewCreated.<anonymous>.<anonymous>.<anonymous> (ProfileFragmentCompose.kt:192)");
                    }
                    fragment2.displayProfile(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                } else {
                    // Keeps the previously composed profile.
                    composer2.skipToGroupEnd();
                }

                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Composable entry point that renders the edit-profile screen by calling the owner fragment's
 * CreateUi with the given composer. Kind only chooses the trace label: 0 names the network-status
 * observer and any other value names view creation. Both branches draw the same UI. All screen
 * state lives in the fragment, and this wrapper keeps only the reference to it.
 */
package home;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.jvm.functions.Function2;

public final class EditProfileComposables implements Function2 {
    public final int kind;
    public final EditProfileFragmentCompose owner;

    public EditProfileComposables(EditProfileFragmentCompose editProfileFragmentCompose, int i) {
        this.kind = i;
        this.owner = editProfileFragmentCompose;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The flags are read before the switch because both branches test them the same way.
        int iIntValue = ((Number) obj2).intValue();
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                // A value of 2 in the low two flag bits means nothing changed, and if the composer
                // may skip, CreateUi is not called at all.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(2136094491, iIntValue, -1, "app.fgi.android.ui.fragments.EditProfileFragmentCompose.observeNetworkStatus.<anonymous> (EditProfileFragmentCompose.kt:480)");
                    }
                    // CreateUi receives this composer, so its content is placed inside this body's
                    // group.
                    this.owner.CreateUi(composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
            default:
                Composer composer2 = (Composer) obj;
                if ((iIntValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1476580407, iIntValue, -1, "app.fgi.android.ui.fragments.EditProfileFragmentCompose.onViewCreated.<anonymous> (EditProfileFragmentCompose.kt:95)");
                    }
                    // This is the same call as in the network branch; only the trace label
                    // differs.
                    this.owner.CreateUi(composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

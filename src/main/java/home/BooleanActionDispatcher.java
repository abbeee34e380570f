/*
 * Wraps a boolean callback so that a true value first resets and then reloads the owning
 * fragment's controller before the callback is told. Both kind branches run the same steps.
 */
package home;

import kotlin.jvm.functions.Function1;

public final class BooleanActionDispatcher implements Function1 {
    public final Function1 callback;
    public final int kind;
    public final PostComposeFragment owner;

    public BooleanActionDispatcher(PostComposeFragment postComposeFragment, Function1 function1, int kind) {
        this.kind = kind;
        this.owner = postComposeFragment;
        this.callback = function1;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Function1 function1;
        PostComposeFragment fragment;
        switch (this.kind) {
            case 0:
                function1 = this.callback;
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                fragment = this.owner;
                // Reset runs before reload so the reload starts from cleared state; false skips
                // both and only forwards the value.
                if (zBooleanValue) {
                    fragment.getController().reset();
                    fragment.getController().reload();
                }
                // The callback gets the same boolean it was passed, whether or not a reload took
                // place.
                function1.invoke(Boolean.valueOf(zBooleanValue));
                break;
            default:
                function1 = this.callback;
                boolean zBooleanValue2 = ((Boolean) obj).booleanValue();
                fragment = this.owner;
                if (zBooleanValue2) {
                    fragment.getController().reset();
                    fragment.getController().reload();
                }
                function1.invoke(Boolean.valueOf(zBooleanValue2));
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}

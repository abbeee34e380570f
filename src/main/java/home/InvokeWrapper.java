/*
 * Forwards to a wrapped Function0 and always returns Unit, discarding whatever the wrapped
 * function returns. Every variant, 0 through 4 and the default, performs the same forward, so
 * variant does not change behaviour.
 */
package home;

import kotlin.jvm.functions.Function0;

public final class InvokeWrapper implements Function0 {

    public final int variant;
    /**
     * Invoked on every call, once per call; a null here would throw NullPointerException on the
     * first invoke.
     */
    public final Function0 owner;

    public InvokeWrapper(Function0 function0, int variant) {
        this.variant = variant;
        this.owner = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.owner.invoke();
                return kotlin.Unit.INSTANCE;
            case 1:
                this.owner.invoke();
                return kotlin.Unit.INSTANCE;
            case 2:
                this.owner.invoke();
                return kotlin.Unit.INSTANCE;
            case 3:
                this.owner.invoke();
                return kotlin.Unit.INSTANCE;
            case 4:
                this.owner.invoke();
                return kotlin.Unit.INSTANCE;
            default:
                this.owner.invoke();
                return kotlin.Unit.INSTANCE;
        }
    }
}

/*
 * Reacts to a boolean signal on behalf of the cart holder. A true value clears the holder's
 * controller and then starts it again, while false leaves the controller untouched. In every case
 * the same boolean is then forwarded to the wrapped callback.
 */
package home;

import kotlin.jvm.functions.Function1;

public final class BooleanCallbackHandler implements Function1 {

    public final int variant;
    public final CartViewModelHolder owner;
    public final Function1 callback;

    public BooleanCallbackHandler(CartViewModelHolder cartViewModelHolder, Function1 function1, int variant) {
        this.variant = variant;
        this.owner = cartViewModelHolder;
        this.callback = function1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches perform the same steps; variant only selects which branch runs.
        switch (this.variant) {
            case 0:
                // The argument must be a Boolean: a null throws NullPointerException when unboxed,
                // and any other type throws ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                CartViewModelHolder cartViewModelHolder = this.owner;
                if (booleanValue) {
                    // clear is called before start, so the restart always follows the clear.
                    cartViewModelHolder.getController().clear();
                    cartViewModelHolder.getController().start();
                }
                // Runs after any restart, so the callback sees the controller already restarted
                // when the value is true.
                this.callback.invoke(Boolean.valueOf(booleanValue));
                return kotlin.Unit.INSTANCE;
            default:
                boolean isConnectivityOn = ((Boolean) obj).booleanValue();
                CartViewModelHolder cartViewModelHolder1 = this.owner;
                if (isConnectivityOn) {
                    cartViewModelHolder1.getController().clear();
                    cartViewModelHolder1.getController().start();
                }
                this.callback.invoke(Boolean.valueOf(isConnectivityOn));
                return kotlin.Unit.INSTANCE;
        }
    }
}

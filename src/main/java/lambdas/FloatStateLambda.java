/*
 * Reads a Compose State holding a Number and returns its value as a boxed Float, throwing
 * ClassCastException if the value is not a Number.
 */
package lambdas;

import androidx.compose.runtime.State;

import kotlin.jvm.functions.Function0;

public final class FloatStateLambda implements Function0 {
    public final int kind;
    public final State state;

    public FloatStateLambda(State state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        State state = this.state;
        // Both branches return the same value.
        switch (kind) {
            case 0:
                return ((Number) state.getValue()).floatValue();
            default:
                return ((Number) state.getValue()).floatValue();
        }
    }
}

package home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Holds singletons whose bodies are the shared instances of ComposeLambdaFunctions3 and
 * ComposeLambdaFunctions4.
 */
public abstract class ComposeLambdaHolder4 {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(340952329, false, ComposeLambdaFunctions3.instance);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1306509233, false, ComposeLambdaFunctions4.instance);
}

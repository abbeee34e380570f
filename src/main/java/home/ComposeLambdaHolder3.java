package home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Two shared composable singletons, each built once on class load with tracking off.
 */
public abstract class ComposeLambdaHolder3 {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-2136855438, false, ComposeLambdaFunctions1.holder3Lambda1Body);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-1434920845, false, ComposeLambdaFunctions1.holder3Lambda2Body);
}

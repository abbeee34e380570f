package home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Three more shared composable singletons, each built once on class load with tracking off and its
 * own key.
 */
public abstract class ComposeLambdaHolder2 {

    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(-238492416, false, ComposeLambdaFunctions1.holder2Lambda1Body);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(327647799, false, ComposeLambdaFunctions1.holder2Lambda2Body);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(591344824, false, ComposeLambdaFunctions1.holder2Lambda3Body);
}

package home;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

// Holds the composable lambda singletons; the getters are ordered by name.
public abstract class ComposeLambdaHolder1 {

    /**
     * Each singleton is built once when the class loads, with tracking off, so every caller shares
     * the same instance. Each lambda has its own key, and the keys must stay distinct.
     */
    public static final ComposableLambda lambda1 = ComposableLambdaKt.composableLambdaInstance(1207710764, false, ComposeLambdaFunctions1.holder1Lambda1Body);

    public static final ComposableLambda lambda2 = ComposableLambdaKt.composableLambdaInstance(-910974571, false, ComposeLambdaFunctions1.holder1Lambda2Body);
    public static final ComposableLambda lambda3 = ComposableLambdaKt.composableLambdaInstance(1779988852, false, ComposeLambdaFunctions1.holder1Lambda3Body);
    public static final ComposableLambda lambda4 = ComposableLambdaKt.composableLambdaInstance(175984979, false, ComposeLambdaFunctions1.holder1Lambda4Body);
    public static final ComposableLambda lambda5 = ComposableLambdaKt.composableLambdaInstance(-1428018894, false, ComposeLambdaFunctions1.holder1Lambda5Body);

    public static final ComposableLambda lambda6 = ComposableLambdaKt.composableLambdaInstance(1891853263, false, ComposeLambdaFunctions1.holder1Lambda6Body);

    public static final ComposableLambda lambda7 = ComposableLambdaKt.composableLambdaInstance(339858086, false, ComposeLambdaFunctions1.holder1Lambda7Body);

    public static final ComposableLambda lambda8 = ComposableLambdaKt.composableLambdaInstance(1262944529, false, ComposeLambdaFunctions1.holder1Lambda8Body);

    public static final ComposableLambda lambda9 = ComposableLambdaKt.composableLambdaInstance(-341059344, false, ComposeLambdaFunctions1.holder1Lambda9Body);

    public static final ComposableLambda lambda10 = ComposableLambdaKt.composableLambdaInstance(-1945063217, false, ComposeLambdaFunctions1.holder1Lambda10Body);

    public static final ComposableLambda lambda11 = ComposableLambdaKt.composableLambdaInstance(-580029320, false, ComposeLambdaFunctions1.holder1Lambda11Body);

    public static final ComposableLambda lambda12 = ComposableLambdaKt.composableLambdaInstance(-1693742705, false, ComposeLambdaFunctions1.holder1Lambda12Body);

    /**
     * Unlike the others, lambda13 wraps ComposableSingletonArrowIcon.INSTANCE rather than a body
     * from ComposeLambdaFunctions1.
     */
    public static final ComposableLambda lambda13 = ComposableLambdaKt.composableLambdaInstance(590952465, false, ComposableSingletonArrowIcon.INSTANCE);

    public static final ComposableLambda lambda14 = ComposableLambdaKt.composableLambdaInstance(745900206, false, ComposeLambdaFunctions1.holder1Lambda14Body);

    /**
     * The getters return the same public fields. Ordering by name puts lambda10 to lambda14 before
     * lambda2.
     */
    public static ComposableLambda getLambda1() {
        return lambda1;
    }

    public static ComposableLambda getLambda10() {
        return lambda10;
    }

    public static ComposableLambda getLambda11() {
        return lambda11;
    }

    public static ComposableLambda getLambda12() {
        return lambda12;
    }

    public static ComposableLambda getLambda13() {
        return lambda13;
    }

    public static ComposableLambda getLambda14() {
        return lambda14;
    }

    public static ComposableLambda getLambda2() {
        return lambda2;
    }

    public static ComposableLambda getLambda3() {
        return lambda3;
    }

    public static ComposableLambda getLambda4() {
        return lambda4;
    }

    public static ComposableLambda getLambda5() {
        return lambda5;
    }

    public static ComposableLambda getLambda6() {
        return lambda6;
    }

    public static ComposableLambda getLambda7() {
        return lambda7;
    }

    public static ComposableLambda getLambda8() {
        return lambda8;
    }

    public static ComposableLambda getLambda9() {
        return lambda9;
    }
}

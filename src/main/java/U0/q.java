package U0;

/** The decompiled lambdas' name for kotlin.Unit's single value. */
public final class q {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;
}

package ua;

/**
 * Adapter: ua.g_2 is kotlin.jvm.internal.Lambda under its minified name. Lambda is extended raw
 * (R is not passed on), so that a subclass that also implements a ta.* function interface inherits
 * kotlin.Function only raw, which javac requires.
 */
@SuppressWarnings("rawtypes")
public abstract class g_2<R> extends kotlin.jvm.internal.Lambda {
    public g_2(int arity) {
        super(arity);
    }
}

package pa;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Adapter: pa.h_2 is kotlin.coroutines.jvm.internal.SuspendLambda under its minified name; c() is
 * create(), k() is invokeSuspend(). The type parameter is unused: the subclasses extend h_2 raw,
 * so javac erases the kotlin.Function<Object> that SuspendLambda implements, which would otherwise
 * clash with their raw function interface. Being raw, h_2 shows c() to them with the raw parameter
 * types declared here.
 */
public abstract class h_2<X> extends SuspendLambda {
    public h_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }

    @SuppressWarnings("rawtypes")
    public abstract Continuation c(Object value, Continuation completion);

    public abstract Object k(Object result);

    @Override
    @SuppressWarnings("unchecked")
    public Continuation<Unit> create(Object value, Continuation<?> completion) {
        return c(value, completion);
    }

    @Override
    protected Object invokeSuspend(Object result) {
        return k(result);
    }
}

package suspending;

import kotlin.coroutines.Continuation;

/**
 * Adapter: suspending.SuspendLambda is kotlin.coroutines.jvm.internal.SuspendLambda under an
 * invented name. The type parameter is unused: the subclasses extend it raw, so javac erases the
 * kotlin.Function<Object> that SuspendLambda implements, which would otherwise clash with their raw
 * Function2.
 */
public abstract class SuspendLambda<X> extends kotlin.coroutines.jvm.internal.SuspendLambda {
    public SuspendLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}

package pa;

/** Adapter: pa.SuspendLambda is kotlin.coroutines.jvm.internal.SuspendLambda under an invented name (see suspending.SuspendLambda). */
public abstract class SuspendLambda<X> extends suspending.SuspendLambda<X> {
    public SuspendLambda(int arity, kotlin.coroutines.Continuation<Object> completion) {
        super(arity, completion);
    }
}

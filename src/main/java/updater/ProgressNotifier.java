/*
 * Runs a stored progress callback once as a coroutine body on a CoroutineScope, passing it a
 * captured downloaded count and total. c() copies the captured values into a new instance bound to
 * the completion continuation. i() builds that copy and starts its body through k(). k() then
 * invokes the callback and finishes without suspending.
 */
package updater;

import kotlinx.coroutines.CoroutineScope;

import ka.j_2;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(
        c = "com.weltaren.app.utils.updater.FileDownloadUtil$download$5$1$2$1$1$1$1",
        f = "FileDownloadUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProgressNotifier extends pa.h_2
        implements ta.p_2<CoroutineScope, Continuation<? super Unit>, Object> {

    public final ta.p_2<Long, Long, Unit> callback;
    public final long downloaded;
    // The total is stored as int but widened to Long when passed to the callback, so 2048 arrives
    // as 2048L.
    public final int total;

    @Override
    public final Continuation<Unit> c(final Object obj,
                            final Continuation completion) {
        return (Continuation<Unit>) (Continuation) new ProgressNotifier(
                this.callback,
                this.downloaded,
                this.total,
                (Continuation) completion);
    }

    @Override
    public final Object i(
            final CoroutineScope p1,
            final Continuation<? super Unit> p2) {

        return ((ProgressNotifier) this.c(p1, p2))
                .k(j_2.a);
    }

    @Override
    public final Object k(final Object obj) {
        final kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons =
                kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;

        androidx.activity.k_2.N(obj);

        // This body has no suspension point, so it completes in one step and returns j_2.a as its
        // result.
        this.callback.i(
                Long.valueOf(this.downloaded),
                Long.valueOf(this.total));

        return j_2.a;
    }

    public ProgressNotifier(
            ta.p_2<? super Long, ? super Long, Unit> callback,
            long downloaded,
            int total,
            Continuation<? super ProgressNotifier> continuation) {

        super(2, (Continuation) continuation);
        this.callback = (ta.p_2<Long, Long, Unit>) callback;
        this.downloaded = downloaded;
        this.total = total;
    }
}

package updater;

import cb.y;

import ka.j_2;

import coroutine.context.d_2;

@pa.e_2(
        c = "com.weltaren.app.utils.updater.FileDownloadUtil$download$5$1$2$1$1$1$1",
        f = "FileDownloadUtil.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ProgressNotifier extends pa.h_2
        implements ta.p_2<y, d_2<? super j_2>, Object> {

    public final ta.p_2<Long, Long, j_2> callback;
    public final long downloaded;
    public final int total;

    @Override
    public final d_2<j_2> c(final Object obj,
                            final d_2<?> completion) {
        // Builds a new instance with the same callback and counts, bound to the given completion;
        // obj is not used.
        return (d_2<j_2>) (d_2) new ProgressNotifier(
                this.callback,
                this.downloaded,
                this.total,
                (d_2) completion);
    }

    @Override
    public final Object i(
            final y p1,
            final d_2<? super j_2> p2) {

        // Creates a fresh instance for this call and runs its body at once.
        return ((ProgressNotifier) this.c(p1, p2))
                .k(j_2.a);
    }

    @Override
    public final Object k(final Object obj) {
        final oa.a_2 coroutineSingletons =
                oa.a_2.COROUTINE_SUSPENDED;

        androidx.activity.k_2.N(obj);

        // Passes the stored counts to the callback. Total is an int and is widened to long here;
        // downloaded is already a long. The body never suspends and always returns j_2.a.
        this.callback.i(
                Long.valueOf(this.downloaded),
                Long.valueOf(this.total));

        return j_2.a;
    }

    public ProgressNotifier(
            ta.p_2<? super Long, ? super Long, j_2> callback,
            long downloaded,
            int total,
            d_2<? super ProgressNotifier> continuation) {

        super(2, (d_2) continuation);
        this.callback = (ta.p_2<Long, Long, j_2>) callback;
        this.downloaded = downloaded;
        this.total = total;
    }
}

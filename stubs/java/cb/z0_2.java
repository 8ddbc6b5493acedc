package cb;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

/** Adapter: cb.z0_2 is kotlinx.coroutines.Job under its minified name; a_2 is Job.DefaultImpls. */
public interface z0_2 extends Job {
    final class a_2 {
        /** cancel$default (synthetic in the library, so this is its body: mask bit 0 means no cause) */
        public static void a(Job job, CancellationException cause, int mask, Object marker) {
            job.cancel((mask & 1) != 0 ? null : cause);
        }
    }
}

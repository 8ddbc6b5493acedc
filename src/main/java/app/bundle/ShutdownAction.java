/*
 * Holds a coroutine job and, when called with one argument, casts it to Throwable without using
 * it, cancels the job with no cause and returns Unit.
 */
package app.bundle;

import kotlinx.coroutines.Job;

/**
 * Cancels the held job when invoked.
 */
public final class ShutdownAction extends ua.Lambda implements ta.l_2 {
    public final Job owner;
    public ShutdownAction(final Job owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object a(final Object o) {
        Throwable cause = (Throwable)o;
        this.owner.cancel((java.util.concurrent.CancellationException) null);
        return kotlin.Unit.INSTANCE;
    }
}

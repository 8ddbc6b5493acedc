package app.bundle;

import cb.z0_2;

/**
 * Cancels the held job when invoked.
 */
public final class ShutdownAction extends ua.Lambda implements ta.l_2 {
    public final z0_2 owner;
    public ShutdownAction(final z0_2 owner) {
        super(1);
        this.owner = owner;
    }

    @Override
    public final Object a(final Object o) {
        Throwable cause = (Throwable)o;
        // The cause is ignored; the owner is cancelled whether or not a cause is given.
        z0_2.a_2.a(this.owner, null, 1, null);
        return kotlin.Unit.INSTANCE;
    }
}

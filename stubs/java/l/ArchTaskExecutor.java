package l;

import java.util.concurrent.Executor;

/**
 * Adapter: l.ArchTaskExecutor is androidx.arch.core.executor.ArchTaskExecutor; the project reads
 * its static sIOThreadExecutor (private in the real class), which getIOThreadExecutor() returns.
 */
public final class ArchTaskExecutor {
    private ArchTaskExecutor() {
    }

    public static final Executor sIOThreadExecutor =
            androidx.arch.core.executor.ArchTaskExecutor.getIOThreadExecutor();
}

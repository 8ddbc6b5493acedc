/*
 * Wraps a source read from a cache entry and counts down the entry's open readers when closed. A
 * second close does not decrement again; the close that brings the count to zero on an entry
 * marked zombie removes it, under the cache's lock.
 */
package app.net.cache;

import java.io.IOException;

import okio.ForwardingSource;
import okio.Source;

public final class EntrySink extends ForwardingSource {
    public boolean closed;
    public final DiskCache.Entry entry;
    public final Source delegate;

    @Override
    public void close() throws IOException {
        super.close();

        if (!closed) {
            closed = true;
            synchronized (entry.cache) {
                if (--entry.refCount == 0 && entry.zombie) {
                    entry.cache.removeEntry(entry);
                }
            }
        }
    }

    public EntrySink(DiskCache.Entry entry, Source delegate, Source source) {
        super(source);
        this.entry = entry;
        this.delegate = delegate;
    }
}

/*
 * Hands a response body to the caller while copying each chunk read into a disk-cache sink. End of
 * stream closes that sink to finish the entry; a read error, or a close that cannot drain the
 * rest, aborts the editor. The closed flag lets only the first of these outcomes act.
 */
package app.net.cache;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.internal.Util;
import okhttp3.internal.cache.DiskLruCache.Editor;
import okio.Buffer;
import okio.BufferedSink;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;

public final class CacheWritingSource implements Source {
    public boolean closed;
    public final BufferedSource source;
    public final Editor editor;
    public final BufferedSink cacheSink;

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long bytesRead;

        try {
            bytesRead = source.read(sink, byteCount);
        } catch (IOException e) {
            if (!closed) {
                closed = true;
                editor.abort(); // The cache response is being truncated.
            }
            throw e;
        }

        if (bytesRead == -1L) {
            if (!closed) {
                closed = true;
                cacheSink.close(); // The cache response is complete!
            }
            return -1L;
        }

        // The new bytes sit at the tail of sink, so the copy starts at size minus bytesRead: a
        // 100-byte sink after a 40-byte read copies offsets 60 to 99.
        sink.copyTo(cacheSink.getBuffer(), sink.size() - bytesRead, bytesRead);
        cacheSink.emitCompleteSegments();

        return bytesRead;
    }

    public CacheWritingSource(BufferedSource source, Editor editor, BufferedSink cacheSink) {
        this.source = source;
        this.editor = editor;
        this.cacheSink = cacheSink;
    }

    @Override
    public void close() throws IOException {
        // Util.discard reads the rest through this source, so draining it within 100 ms finishes
        // the entry instead of aborting it.
        if (!closed && !Util.discard(this, 100, TimeUnit.MILLISECONDS)) {
            closed = true;
            editor.abort(); // The cache response is being truncated.
        }
        source.close();
    }

    @Override
    public Timeout timeout() {
        return source.timeout();
    }
}

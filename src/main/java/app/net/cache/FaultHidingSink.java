/*
 * Forwards writes, flushes and close to a wrapped sink but never lets an IOException from them
 * escape. The first failure sets hasErrors and goes to the onException callback; after that,
 * writes are consumed and dropped while flush and close do nothing, so the callback runs at most
 * once.
 */
package app.net.cache;

import java.io.IOException;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

public class FaultHidingSink extends ForwardingSink {
    public boolean hasErrors;
    public final Function1<IOException, Unit> onException;

    @Override
    public void flush() {
        if (hasErrors) {
            return;
        }
        try {
            delegate().flush();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }

    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        if (hasErrors) {
            // Skipping drains the caller's buffer just as a successful write would, so the caller
            // sees no difference.
            source.skip(byteCount); // Eat writes.
            return;
        }
        try {
            delegate().write(source, byteCount);
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }

    public FaultHidingSink(Sink delegate, Function1<? super IOException, Unit> onException) {
        super(delegate);
        this.onException = (Function1<IOException, Unit>) onException;
    }

    @Override
    public void close() {
        if (hasErrors) {
            return;
        }
        try {
            super.close();
        } catch (IOException e) {
            hasErrors = true;
            onException.invoke(e);
        }
    }
}

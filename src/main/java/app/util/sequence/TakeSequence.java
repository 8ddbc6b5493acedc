/*
 * Skips the first count elements of source and yields the rest; a source shorter than count yields
 * nothing. The skipping is lazy and happens on the first hasNext or next call, not when the
 * iterator is created.
 */
package app.util.sequence;

import cb.b0_2;

import java.util.Iterator;

public final class TakeSequence<T> implements Sequence<T>, DroppableSequence<T> {
    public final Sequence<T> source;
    public final int count;

    public TakeSequence(Sequence<? extends T> sequence, int count) {
        b0_2.m(sequence, "sequence");
        source = (Sequence<T>) sequence;
        this.count = count;
        // A count of 0 yields the whole source; a negative count is rejected with
        // IllegalArgumentException.
        if (!(count >= 0)) {
            String message = "count must be non-negative, but was " + count + ".";
            throw new IllegalArgumentException(message);
        }
    }

    @Override
    public Sequence<T> drop(int n) {
        // Skips add up: count 3 followed by drop 2 becomes a single skip of 5 over source. If
        // count + n overflows int, as with Integer.MAX_VALUE + 1, this sequence is nested instead
        // and n more are skipped from it.
        int total = count + n;
        return total < 0 ? new TakeSequence<>(this, n) : new TakeSequence<>(source, total);
    }

    @Override
    public Iterator<T> iterator() {
        final class DroppingIterator implements Iterator<T>, va.a_2 {
            public final Iterator<T> iterator = source.iterator();
            public int left = count;

            public final void drop() {
                while (left > 0 && iterator.hasNext()) {
                    iterator.next();
                    left--;
                }
            }

            @Override
            public boolean hasNext() {
                drop();
                return iterator.hasNext();
            }

            @Override
            public T next() {
                drop();
                return iterator.next();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new DroppingIterator();
    }
}

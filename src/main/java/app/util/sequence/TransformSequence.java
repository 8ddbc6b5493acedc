package app.util.sequence;

import java.util.Iterator;

/**
 * A sequence which returns the results of applying the given [transform] function to the underlying [source].
 *
 * [T] the type of input element.
 * [R] the type of returned elements.
 */
public final class TransformSequence<T, R> implements Sequence<R> {

    public final Sequence<T> source;
    public final ta.l_2<T, R> transform;

    public TransformSequence(Sequence<? extends T> source, ta.l_2<? super T, ? extends R> transform) {
        this.source = (Sequence<T>) source;
        this.transform = (ta.l_2<T, R>) transform;
    }

    @Override
    public Iterator<R> iterator() {
        // Each iterator() call starts a new pass over source and runs transform again for each
        // element.
        final class TransformingIterator implements Iterator<R>, va.a_2 {
            public final Iterator<T> iterator = source.iterator();

            @Override
            public R next() {
                // transform runs only in next(). hasNext() defers to the source and never calls
                // it.
                return transform.a(iterator.next());
            }

            @Override
            public boolean hasNext() {
                return iterator.hasNext();
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}

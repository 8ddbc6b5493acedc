/*
 * Lazily yields elements of the wrapped sequence while the predicate holds and stops at the first
 * element for which it is false. hasNext and next share computeNext and the state field, so
 * hasNext can be repeated without consuming elements.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class TakeWhileIterator implements Iterator, va.a_2 {
    public Object nextItem;
    public final TakeWhileSequence sequence;
    public final Iterator iterator;

    /**
     * algorithm states:
     *
     * -1 - next element not computed yet
     *  0 - done
     *  1 - hasNext finished with true
     */
    public int state;

    public TakeWhileIterator(TakeWhileSequence sequence) {
        this.sequence = sequence;
        iterator = sequence.sequence.iterator();
        state = -1;
    }

    public final void computeNext() {

        // Looks at one element only. For 1, 2, 5, 3 with a below-4 predicate, it yields 1 and 2,
        // consumes 5 from the source and ends, never reaching 3. Once state is 0 it stays 0.
        if (iterator.hasNext()) {
            Object element = iterator.next();
            if ((Boolean) ((ta.l_2) sequence.predicate).a(element)) {
                state = 1;
                nextItem = element;
                return;
            }
        }
        state = 0;
    }

    @Override
    public boolean hasNext() {
        if (state == -1)
            computeNext();
        return state == 1;
    }

    @Override
    public Object next() {
        Object next;
        if (state == -1) {
            computeNext();
        }
        if (state == 0)
            throw new NoSuchElementException();
        next = nextItem;
        nextItem = null;
        state = -1;
        return next;
    }

    @Override
    public void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}

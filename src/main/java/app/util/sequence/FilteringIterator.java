/*
 * Lazily yields the elements of the wrapped sequence whose predicate result equals the sequence's
 * expected flag, so one class serves both keep-matching and drop-matching filters. hasNext and
 * next share computeNext and the state field, so hasNext can be repeated without skipping
 * elements.
 */
package app.util.sequence;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class FilteringIterator implements Iterator, va.a_2 {
    public Object nextItem;
    public final FilteringSequence sequence;
    public final Iterator iterator;

    /**
     * algorithm states:
     *
     * -1 - next element not computed yet
     *  0 - done
     *  1 - hasNext finished with true
     */
    public int state;

    public FilteringIterator(FilteringSequence sequence) {
        this.sequence = sequence;
        iterator = sequence.sequence.iterator();
        state = -1;
    }

    /**
     * Pulls from the source until an element matches and running out sets state to 0. For example,
     * source 1,2,3,4 with an is-even predicate and expected true yields 2 then 4.
     */
    public final void computeNext() {

        while (iterator.hasNext()) {
            Object element = iterator.next();
            if (((Boolean) ((ta.l_2) sequence.predicate).a(element)).booleanValue() == sequence.expected) {
                nextItem = element;
                state = 1;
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

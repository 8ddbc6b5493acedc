package app.util.sequence;

import java.util.Iterator;

/**
 * An empty sequence, which returns itself as a result of drop.
 * Also avoids allocating an iterator by returning a shared one.
 */
public final class EmptySequence implements Sequence, DroppableSequence {
    public static final EmptySequence INSTANCE = new EmptySequence();

    @Override
    public Sequence drop(int n) {
        // Dropping from an empty sequence is still empty, so n is ignored.
        return INSTANCE;
    }

    @Override
    public Iterator iterator() {
        return kotlin.collections.EmptyIterator.INSTANCE;
    }
}

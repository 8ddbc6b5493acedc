package app.util.sequence;

import cb.b0_2;

import java.util.Iterator;

import ua.g_2;

public class SequenceBuildersKt extends androidx.activity.k_2 {

    /**
     * Creates a sequence from the specified iterator.
     */
    public static final <T> Sequence<T> asSequence(Iterator<? extends T> iterator) {
        b0_2.m(iterator, "<this>");
        // Every iterator() call returns the same given iterator, so a second pass sees only what
        // the first left.
        Sequence sequence = new Sequence<T>() {
            @Override
            public Iterator<T> iterator() {
                return (Iterator<T>) iterator;
            }
        };
        return !(sequence instanceof SequenceWrapper) ? new SequenceWrapper<>(sequence) : sequence;
    }

    /**
     * Returns an empty sequence for a null seed, otherwise a sequence that starts
     * with the seed and is continued by the [nextFunction] function.
     */
    public static final <T> Sequence<T> generateSequence(T seed, ta.l_2<? super T, ? extends T> nextFunction) {
        final class SeedFunction extends g_2<T> implements ta.a_2<T> {

            public SeedFunction() { super(0); }

            @Override
            public final T e() {
                return seed;
            }
        }

        // A null seed gives the empty sequence, and nextFunction is never called.
        return seed == null
                ? (Sequence<T>) EmptySequence.INSTANCE
                : new GeneratorSequence<>(
                new SeedFunction(), nextFunction
        );
    }

    protected SequenceBuildersKt() {
        super(0, 0.0F, 0.0F);
    }
}

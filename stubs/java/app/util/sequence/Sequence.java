package app.util.sequence;

/** Adapter: app.util.sequence.Sequence is kotlin.sequences.Sequence, beside the project's copies of its implementations. */
public interface Sequence<T> extends kotlin.sequences.Sequence<T> {
}

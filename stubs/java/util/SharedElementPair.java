package util;

/** Adapter: util.SharedElementPair is androidx.core.util.Pair under an invented name. */
public class SharedElementPair<F, S> extends androidx.core.util.Pair<F, S> {
    public SharedElementPair(F first, S second) {
        super(first, second);
    }
}

package i0;

import androidx.core.util.Pair;

/** Adapter: i0.c_2 is androidx.core.util.Pair under its minified name. */
public class c_2<F, S> extends Pair<F, S> {
    public c_2(F first, S second) {
        super(first, second);
    }
}

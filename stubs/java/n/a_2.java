package n;

import androidx.arch.core.util.Function;

/** Adapter: n.a_2 is androidx.arch.core.util.Function under its minified name (apply kept its name). */
public interface a_2<I, O> extends Function<I, O> {
}

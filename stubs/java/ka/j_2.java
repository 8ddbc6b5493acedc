package ka;

import kotlin.Unit;

/**
 * Adapter: ka.j_2.a is kotlin.Unit.INSTANCE under its minified name. kotlin.Unit is final, so the
 * type itself is named kotlin.Unit where the code uses it.
 */
public final class j_2 {
    public static final Unit a = Unit.INSTANCE;

    private j_2() {
    }
}

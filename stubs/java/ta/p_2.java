package ta;

import kotlin.jvm.functions.Function2;

/**
 * Adapter: ta.p_2 is kotlin.jvm.functions.Function2 under its minified name; i() is invoke().
 * Function2 is extended raw for the reason given in ta.a_2.
 */
public interface p_2<P1, P2, R> extends Function2 {
    R i(P1 p1, P2 p2);

    @Override
    @SuppressWarnings("unchecked")
    default Object invoke(Object p1, Object p2) {
        return i((P1) p1, (P2) p2);
    }
}

package ta;

import kotlin.jvm.functions.Function1;

/**
 * Adapter: ta.l_2 is kotlin.jvm.functions.Function1 under its minified name; a() is invoke().
 * Function1 is extended raw for the reason given in ta.a_2.
 */
public interface l_2<P1, R> extends Function1 {
    R a(P1 p1);

    @Override
    @SuppressWarnings("unchecked")
    default Object invoke(Object p1) {
        return a((P1) p1);
    }
}

package f7;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Adapter: f7.r_2 is kotlin.collections.CollectionsKt (its __CollectionsKt part) under its minified name. */
public class r_2 {
    /** listOf(element) */
    public static <T> List<T> r(T element) {
        return CollectionsKt.listOf(element);
    }

    /** listOf(vararg elements) */
    public static <T> List<T> s(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** throwIndexOverflow */
    public static void z() {
        CollectionsKt.throwIndexOverflow();
    }
}

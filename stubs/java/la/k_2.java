package la;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Adapter: la.k_2 is kotlin.collections.CollectionsKt (its ___CollectionsKt part) under its minified name. */
public class k_2 {
    /** indexOf */
    public static <T> int I(List<? extends T> list, T element) {
        return CollectionsKt.indexOf(list, element);
    }

    /** plus(Collection, Iterable) */
    public static <T> List<T> O(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }

    /** plus(Collection, element) */
    public static <T> List<T> P(Collection<? extends T> collection, T element) {
        return CollectionsKt.plus(collection, element);
    }

    /** toList */
    public static <T> List<T> T(Iterable<? extends T> iterable) {
        return CollectionsKt.toList(iterable);
    }

    /** toMutableList(Collection) */
    public static <T> List<T> V(Collection<? extends T> collection) {
        return CollectionsKt.toMutableList(collection);
    }
}

package collections;

import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Adapter: collections.ListUtils is kotlin.collections.CollectionsKt; concat is plus(Collection, Iterable). */
public class ListUtils {
    public static <T> List<T> concat(Collection<? extends T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.plus(collection, elements);
    }
}

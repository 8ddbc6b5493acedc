package la;

import kotlin.collections.CollectionsKt;

/** Adapter: la.h_2 is kotlin.collections.CollectionsKt (its __IterablesKt part) under its minified name. */
public class h_2 {
    /** collectionSizeOrDefault */
    public static <T> int E(Iterable<? extends T> iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}

package collections;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Adapter: collections.EmptyItems.INSTANCE is kotlin.collections.EmptyList.INSTANCE (emptyList()). */
public final class EmptyItems {
    public static final List INSTANCE = CollectionsKt.emptyList();

    private EmptyItems() {
    }
}

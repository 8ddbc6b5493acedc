package la;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;

/** Adapter: la.l_2.h is kotlin.collections.EmptyIterator.INSTANCE under its minified name. */
public final class l_2 {
    public static final Iterator h = EmptyIterator.INSTANCE;

    private l_2() {
    }
}

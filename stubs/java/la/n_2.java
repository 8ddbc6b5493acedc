package la;

import java.util.Map;

import kotlin.collections.MapsKt;

/** Adapter: la.n_2.h is kotlin.collections.EmptyMap.INSTANCE (emptyMap()) under its minified name. */
public final class n_2 {
    public static final Map h = MapsKt.emptyMap();

    private n_2() {
    }
}

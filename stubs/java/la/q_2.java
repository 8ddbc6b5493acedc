package la;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/** Adapter: la.q_2 is kotlin.collections.MapsKt under its minified name. */
public class q_2 {
    /** mapOf(vararg pairs) */
    public static <K, V> Map<K, V> E(Pair<? extends K, ? extends V>... pairs) {
        return MapsKt.mapOf(pairs);
    }
}

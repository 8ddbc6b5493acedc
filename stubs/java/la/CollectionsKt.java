package la;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Adapter: la.CollectionsKt is kotlin.collections.CollectionsKt. K is joinToString$default, which
 * is synthetic in the library, so this is its body: the arguments whose mask bit is set take
 * joinToString's defaults.
 */
public class CollectionsKt {
    public static String K(Iterable iterable, CharSequence separator, CharSequence prefix, CharSequence postfix,
            int limit, CharSequence truncated, Function1 transform, int mask) {
        return kotlin.collections.CollectionsKt.joinToString(iterable, (mask & 1) != 0 ? ", " : separator,
                (mask & 2) != 0 ? "" : prefix, (mask & 4) != 0 ? "" : postfix, (mask & 8) != 0 ? -1 : limit,
                (mask & 16) != 0 ? "..." : truncated, (mask & 32) != 0 ? null : transform);
    }

    public static <T> List<T> toList(Iterable<? extends T> iterable) {
        return kotlin.collections.CollectionsKt.toList(iterable);
    }
}

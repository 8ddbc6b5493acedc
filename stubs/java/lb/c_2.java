package lb;

import java.util.List;

import okhttp3.internal.Util;

/** Adapter: lb.c_2 is okhttp3.internal.Util under its minified name; w(list) is toImmutableList(list). */
public final class c_2 {
    private c_2() {
    }

    public static <T> List<T> w(List<? extends T> list) {
        return Util.toImmutableList(list);
    }
}

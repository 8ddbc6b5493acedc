package i0;

import androidx.core.util.ObjectsCompat;

/** Adapter: i0.b_2 is ObjectsCompat under its minified name; a = equals. */
public final class b_2 {
    private b_2() {
    }

    public static boolean a(Object a, Object b) {
        return ObjectsCompat.equals(a, b);
    }
}

package bb;

import kotlin.text.StringsKt;

/** Adapter: bb.j_2 is kotlin.text.StringsKt (its StringsJVM part) under its minified name. */
public class j_2 {
    /** equals(String, String, ignoreCase) */
    public static boolean Q(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }
}

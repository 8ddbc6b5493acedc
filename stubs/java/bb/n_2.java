package bb;

import kotlin.text.StringsKt;

/** Adapter: bb.n_2 is kotlin.text.StringsKt under its minified name. */
public class n_2 {
    /** padStart(String, length, padChar) */
    public static String i0(String string, int length, char padChar) {
        return StringsKt.padStart(string, length, padChar);
    }
}

package bb;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** Adapter: bb.a_2 is kotlin.text.Charsets under its minified name; b is UTF_8. */
public final class a_2 {
    public static final Charset b = Charsets.UTF_8;

    private a_2() {
    }
}

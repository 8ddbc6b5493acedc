package androidx.appcompat.widget;

/** Adapter: androidx.appcompat.widget.c0_2 is an R8 outline of string concatenation. */
public final class c0_2 {
    private c0_2() {
    }

    public static String a(String s, int i) {
        return s + i;
    }
}

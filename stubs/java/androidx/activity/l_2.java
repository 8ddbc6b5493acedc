package androidx.activity;

/** Adapter: androidx.activity.l_2 is an R8 outline of a three-part string concatenation. */
public final class l_2 {
    private l_2() {
    }

    public static String a(String a, String b, String c) {
        return a + b + c;
    }
}

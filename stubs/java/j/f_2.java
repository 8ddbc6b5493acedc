package j;

/** Adapter: j.f_2 is an R8 outline of string concatenation. */
public final class f_2 {
    private f_2() {
    }

    public static String a(String s, Object o) {
        return s + o;
    }
}

package android.support.v4.media;

/** Adapter: android.support.v4.media.a_2 is an R8 outline: a(s) = new StringBuilder().append(s). */
public final class a_2 {
    private a_2() {
    }

    public static StringBuilder a(String s) {
        return new StringBuilder().append(s);
    }
}

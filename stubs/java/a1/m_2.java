package a1;

/** Adapter: a1.m_2 is an R8 outline of a hashCode step: a(s, h, m) = (h + s.hashCode()) * m. */
public final class m_2 {
    private m_2() {
    }

    public static int a(String s, int h, int m) {
        return (h + s.hashCode()) * m;
    }
}

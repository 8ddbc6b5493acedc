package androidx.lifecycle;

/** Adapter: androidx.lifecycle.r_2 is an R8 outline: a(sb, s, c) = sb.append(s).append(c).toString(). */
public final class r_2 {
    private r_2() {
    }

    public static String a(StringBuilder sb, String s, char c) {
        sb.append(s);
        sb.append(c);
        return sb.toString();
    }
}

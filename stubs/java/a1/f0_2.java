package a1;

/**
 * Adapter: a1.f0_2 is okio's internal okio.internal.-ByteString facade under its minified name;
 * d is its HEX_DIGIT_CHARS. Java cannot name that class (its name starts with '-') and okio has no
 * public accessor, so the same sixteen digits are written out here.
 */
public final class f0_2 {
    public static final char[] d = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    private f0_2() {
    }
}

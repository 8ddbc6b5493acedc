package maxicode.bits;

import java.lang.reflect.Field;

/**
 * Adapter: maxicode.bits.BitMatrixParser is ZXing's package-private
 * com.google.zxing.maxicode.decoder.BitMatrixParser; BITNR is its private table, read from it.
 */
public final class BitMatrixParser {
    public static final int[][] BITNR;

    static {
        try {
            Field f = Class.forName("com.google.zxing.maxicode.decoder.BitMatrixParser").getDeclaredField("BITNR");
            f.setAccessible(true);
            BITNR = (int[][]) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }
}

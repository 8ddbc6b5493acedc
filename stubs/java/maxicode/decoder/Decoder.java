package maxicode.decoder;

import com.google.zxing.ChecksumException;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Adapter: maxicode.decoder.Decoder is ZXing's com.google.zxing.maxicode.decoder.Decoder;
 * correctErrors(..) is its private method of that name, called on a real Decoder.
 */
public final class Decoder {
    private static final Method CORRECT_ERRORS;

    static {
        try {
            CORRECT_ERRORS = com.google.zxing.maxicode.decoder.Decoder.class.getDeclaredMethod("correctErrors",
                    byte[].class, int.class, int.class, int.class, int.class);
            CORRECT_ERRORS.setAccessible(true);
        } catch (NoSuchMethodException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private final com.google.zxing.maxicode.decoder.Decoder decoder = new com.google.zxing.maxicode.decoder.Decoder();

    public Decoder(int unused) {
    }

    public void correctErrors(byte[] codewordBytes, int start, int dataCodewords, int ecCodewords, int mode)
            throws ChecksumException {
        try {
            CORRECT_ERRORS.invoke(decoder, codewordBytes, start, dataCodewords, ecCodewords, mode);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof ChecksumException) {
                throw (ChecksumException) e.getCause();
            }
            // Any other exception thrown inside ZXing's correctErrors, such as an index out of
            // range, arrives wrapped in an IllegalStateException, where a direct call would throw
            // it unwrapped.
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

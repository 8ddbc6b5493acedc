package maxicode.text;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Adapter: maxicode.text.DecodedBitStreamParser is ZXing's package-private
 * com.google.zxing.maxicode.decoder.DecodedBitStreamParser; SETS, getInt and getMessage are its
 * private members, reached on the real class.
 */
public final class DecodedBitStreamParser {
    public static final String[] SETS;
    private static final Method GET_INT;
    private static final Method GET_MESSAGE;

    static {
        try {
            Class<?> real = Class.forName("com.google.zxing.maxicode.decoder.DecodedBitStreamParser");
            Field sets = real.getDeclaredField("SETS");
            sets.setAccessible(true);
            SETS = (String[]) sets.get(null);
            GET_INT = real.getDeclaredMethod("getInt", byte[].class, byte[].class);
            GET_INT.setAccessible(true);
            GET_MESSAGE = real.getDeclaredMethod("getMessage", byte[].class, int.class, int.class);
            GET_MESSAGE.setAccessible(true);
        } catch (ReflectiveOperationException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    public static int getInt(byte[] bytes, byte[] x) {
        return (Integer) call(GET_INT, bytes, x);
    }

    public static String getMessage(byte[] bytes, int start, int len) {
        return (String) call(GET_MESSAGE, bytes, start, len);
    }

    private static Object call(Method m, Object... args) {
        try {
            return m.invoke(null, args);
        } catch (InvocationTargetException e) {
            // Whatever ZXing's getInt or getMessage throws comes out wrapped in an
            // IllegalStateException, not as the exception a direct call would throw.
            throw new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}

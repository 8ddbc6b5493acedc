package w5;

import com.google.common.base.Preconditions;

/**
 * Adapter: w5.h_2 is Guava's package-private com.google.common.collect.CollectPreconditions;
 * b(value, name) is checkNonnegative(value, name), same check and message.
 */
public final class h_2 {
    private h_2() {
    }

    public static int b(int value, String name) {
        Preconditions.checkArgument(value >= 0, "%s cannot be negative but was: %s", name, value);
        return value;
    }
}

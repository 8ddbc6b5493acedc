package util;

import kotlin.jvm.internal.Intrinsics;

/** Adapter: util.Checks is kotlin.jvm.internal.Intrinsics under an invented name. */
public class Checks {
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}

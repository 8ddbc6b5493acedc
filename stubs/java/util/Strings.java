package util;

import kotlin.jvm.internal.Intrinsics;

/** Adapter: util.Strings is kotlin.jvm.internal.Intrinsics under an invented name; concat is stringPlus. */
public class Strings {
    public static String concat(String self, Object other) {
        return Intrinsics.stringPlus(self, other);
    }
}

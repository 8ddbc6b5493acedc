package c7;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** Adapter: c7.c_2 is an R8-merged class of statics from kotlinx.coroutines and the Kotlin stdlib. */
public class c_2 {
    /** kotlinx.coroutines.BuildersKt.launch$default (see c7.BuildersKt) */
    public static Job j(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block, int mask,
            Object marker) {
        return BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }

    /** kotlin.LazyKt.lazy */
    public static <T> Lazy<T> k(Function0<? extends T> initializer) {
        return LazyKt.lazy(initializer);
    }

    /** kotlin.io.ConsoleKt.println (an inline-only function, so this is its body) */
    public static void l(Object message) {
        System.out.println(message);
    }
}

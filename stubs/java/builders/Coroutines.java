package builders;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Adapter: builders.Coroutines is kotlinx.coroutines.BuildersKt under an invented name; launch is
 * launch$default (see c7.BuildersKt).
 */
public class Coroutines {
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block,
            int mask, Object marker) {
        return c7.BuildersKt.launch$default(scope, context, start, block, mask, marker);
    }
}

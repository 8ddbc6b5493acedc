package ta;

import kotlin.jvm.functions.Function0;

/**
 * Adapter: ta.a_2 is kotlin.jvm.functions.Function0 under its minified name; e() is invoke().
 * Function0 is extended raw: the implementing classes extend a raw Lambda, and javac refuses a
 * class that inherits kotlin.Function both raw and parameterized.
 */
public interface a_2<R> extends Function0 {
    R e();

    @Override
    default Object invoke() {
        return e();
    }
}

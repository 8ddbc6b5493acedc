package ua;

import kotlin.jvm.internal.ReflectionFactory;

/**
 * Adapter: ua.p_2 is kotlin.jvm.internal.ReflectionFactory under its minified name. a() is
 * renderLambdaToString; the library's takes only its own Lambda, so for the project's copy
 * (ua.Lambda) this is that method's body.
 */
public class p_2 extends ReflectionFactory {
    public String a(Lambda lambda) {
        String result = lambda.getClass().getGenericInterfaces()[0].toString();
        return result.startsWith("kotlin.jvm.functions.") ? result.substring("kotlin.jvm.functions.".length()) : result;
    }
}

/*
 * Chooses, once when the class loads, the factory that Lambda.toString delegates to, and turns
 * Java classes into KClass references.
 */
package ua;

import java.util.Objects;

public class Reflection {
    public static final p_2 factory;
    public static final kotlin.reflect.KClass[] b;

    static {
        p_2 loaded = null;
        try {
            loaded = (p_2) Class.forName("kotlin.reflect.jvm.internal.ReflectionFactoryImpl").newInstance();
        } catch (ClassCastException | ClassNotFoundException | InstantiationException | IllegalAccessException e) {
            // full reflection is not on the classpath; the default factory is used
        }
        factory = loaded == null ? new p_2() : loaded;
        b = new kotlin.reflect.KClass[0];
    }

    public static kotlin.reflect.KClass a(Class cls) {
        Objects.requireNonNull(factory);
        // The factory is only checked for null; the reference is built directly from cls,
        // whichever factory was loaded.
        return new kotlin.jvm.internal.ClassReference(cls);
    }
}

/*
 * Captures a full generic type at run time in canonical form, together with its raw class and a
 * cached hash, using Gson's internal type utilities. Equality compares the canonical types, so two
 * tokens for the same type are equal whichever constructor built them.
 */
package app.reflect;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final int hash;
    public final Type type;

    /**
     * Reads the type argument of the generic superclass, so it works only from a subclass such as
     * an anonymous new TypeToken<List<String>>() {}. On a plain TypeToken, or on a subclass with
     * no type argument, the superclass is a Class and this throws.
     */
    public TypeToken() {
        Type superclass = getClass().getGenericSuperclass();

        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        }

        type = com.google.gson.internal.$Gson$Types.canonicalize(
                ((ParameterizedType) superclass).getActualTypeArguments()[0]
        );

        rawType = (Class<? super T>)
                com.google.gson.internal.$Gson$Types.getRawType(type);

        // The hash is computed once from the canonical type and returned by hashCode. It stays
        // consistent with equals because both rely on that type.
        hash = type.hashCode();
    }

    /**
     * Takes the type directly; requireNonNull throws NullPointerException for a null type.
     */
    public TypeToken(Type type) {
        this.type = com.google.gson.internal.$Gson$Types.canonicalize(
                Objects.requireNonNull(type)
        );

        rawType = (Class<? super T>)
                com.google.gson.internal.$Gson$Types.getRawType(this.type);

        hash = this.type.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeToken &&
                com.google.gson.internal.$Gson$Types.equals(
                        type,
                        ((TypeToken<?>) obj).type);
    }

    @Override
    public final int hashCode() {
        return hash;
    }

    @Override
    public final String toString() {
        return com.google.gson.internal.$Gson$Types.typeToString(type);
    }
}

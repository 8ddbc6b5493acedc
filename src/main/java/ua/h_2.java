/*
 * Class wrapper for use without full Kotlin reflection. The hash follows the wrapped class,
 * equality compares wrapped classes through b0_2.h, and moduleName is dropped.
 */
package ua;

import cb.b0_2;

public final class h_2 implements c_2 {
    public final Class<?> a;

    public h_2(Class<?> jClass, String moduleName) {
        this.a = jClass;
    }

    @Override
    public Class<?> a() { return this.a; }

    @Override
    public boolean equals(Object obj) {
        return (obj instanceof h_2) && b0_2.h(this.a, ((h_2) obj).a);
    }

    @Override
    public int hashCode() {
        return this.a.hashCode();
    }

    @Override
    public String toString() {
        return this.a.toString() + " (Kotlin reflection is not available)";
    }
}

/*
 * Abstract base for callable references, holding a receiver i, an owner class j, strings k and l,
 * and a flag m. c() resolves the owner: null when there is none, an h_2 wrapper when m is set, and
 * otherwise a KClass from Reflection.a.
 */
package ua;

import java.io.Serializable;
import java.util.Objects;

public abstract class b_2 implements za.a_2, Serializable {

    public static class a_2 implements Serializable {
        public static final a_2 h = new a_2();
    }

    /**
     * Cache of b()'s result that j_2 fills on first use. It is transient, so after deserialization
     * it is null and gets recomputed.
     */
    public transient za.a_2 h;
    public final Object i;
    public final Class j;
    public final String k;
    public final String l;
    public final boolean m;

    public abstract za.a_2 b();

    public b_2() {
        a_2 receiver = a_2.h;
        this.i = receiver;
        this.j = null;
        this.k = null;
        this.l = null;
        this.m = false;
    }

    public b_2(Object i, Class j, String k, String l, boolean m) {
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
    }

    public za.c_2 c() {
        Class owner = this.j;
        if (owner == null) {
            return null;
        }
        if (this.m) {
            Objects.requireNonNull(Reflection.factory);
            return new h_2(owner, "");
        }
        return Reflection.a(owner);
    }
}

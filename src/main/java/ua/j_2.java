/*
 * Abstract base for property references. Equality and hashing use the owner from c(), k and l, and
 * equality also checks the receiver i. Comparison with another za.d_2, and toString, both use the
 * cached result of b().
 */
package ua;

import cb.b0_2;

public abstract class j_2 extends b_2 implements za.d_2 {

    public j_2() { super(); }

    public j_2(Object receiver, Class owner, String name, String signature, int flags) {
        // Only bit 0 of flags is kept. For example, flags 3 gives 3 & 1 == 1, so m is true and c()
        // returns an h_2.
        super(receiver, owner, name, signature, (flags & 1) == 1);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof j_2) {
            b_2 other = (j_2) obj;
            return c().equals(other.c()) && this.k.equals(other.k) && this.l.equals(other.l) && b0_2.h(this.i, other.i);
        }
        if (obj instanceof za.d_2) {
            za.a_2 reflected = this.h;
            if (reflected == null) {
                reflected = b();
                this.h = reflected;
            }
            return obj.equals(reflected);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is (owner hash * 31 + k hash) * 31 + l hash. The receiver is left out, which is
        // consistent because equals only adds it as an extra condition.
        int ownerHash = c().hashCode() * 31;
        int combined = (ownerHash + this.k.hashCode()) * 31;
        return this.l.hashCode() + combined;
    }

    @Override
    public String toString() {
        za.a_2 reflected = this.h;
        if (reflected == null) {
            reflected = b();
            this.h = reflected;
        }
        // When b() yields this object itself, as i_2's does, the text is built from "property ", k
        // and a notice that reflection is unavailable.
        if (reflected != this) {
            return reflected.toString();
        }
        return q.b_2.a(android.support.v4.media.a_2.a("property "), this.k, " (Kotlin reflection is not available)");
    }
}

/*
 * Zero-argument reference whose b() returns itself, so j_2.toString uses its fallback text. e()
 * casts this to hb.f_2.b, so it only works on that subclass.
 */
package ua;

import cb.b0_2;

import java.util.Objects;

public class i_2 extends j_2 implements ta.a_2 {
    public i_2(Object receiver, Class owner, String name, String signature, int flags) {
        super(receiver, owner, name, signature, flags);
    }

    @Override
    public za.a_2 b() {
        Objects.requireNonNull(Reflection.factory);
        return this;
    }

    @Override
    public Object e() {
        return b0_2.q(((hb.f_2.b) this).i);
    }
}

package com.google.android.material.datepicker;

/**
 * A binding of two layouts under its R8-merged name (settings_about_fragment, variant 2; the delete-playlist
 * dialog, variant 1): a is the variant, b the root, c to i the views in the order the caller passes them.
 */
public final class c_2 {
    public final int a;
    public final Object b, c, d, e, f, g, h, i;

    public c_2(Object b, Object c, Object d, Object e, Object f, Object g, Object h, Object i, int a) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
    }
}

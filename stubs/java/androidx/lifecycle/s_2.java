package androidx.lifecycle;

/**
 * Adapter: androidx.lifecycle.s_2 is an R8-merged holder class (constructor (object, kind), field
 * i = the object held). The project uses it as the NO_THREAD_ELEMENTS marker, as the holder of
 * the category-toggle callback and as the holder of a ticker item's root TextView.
 */
public final class s_2 {
    public final Object i;

    public s_2(Object i) {
        this.i = i;
    }

    public s_2(Object i, int kind) {
        this.i = i;
    }
}

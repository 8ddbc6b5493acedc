package androidx.lifecycle;

/** Adapter: androidx.lifecycle.u_2 is Observer under its minified name; f = onChanged. */
public interface u_2<T> extends Observer<T> {
    void f(T t);

    @Override
    default void onChanged(T t) {
        f(t);
    }
}

package androidx.lifecycle;

/** Adapter: androidx.lifecycle.f0_2 is ViewModel under its minified name. */
public abstract class f0_2 extends ViewModel {
}

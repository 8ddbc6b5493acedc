package ia;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Adapter: ia.a_2 is dagger.internal.DoubleCheck (final, with a private constructor) under its
 * minified name: the wrapped provider is called once, through DoubleCheck.provider.
 */
public final class a_2<T> implements ja.a_2<T> {
    /** DoubleCheck's UNINITIALIZED marker, read once to load the class. */
    public static final Object c = new Object();

    private final Provider<T> provider;

    public a_2(Provider<T> provider) {
        this.provider = DoubleCheck.provider(provider);
    }

    @Override
    public T get() {
        return provider.get();
    }
}

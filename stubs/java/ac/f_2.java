package ac;

import java.io.IOException;

import retrofit2.Converter;

/**
 * Adapter: ac.f_2 is retrofit2.Converter under its minified name; a(value) is convert(value).
 * of() wraps a Converter that Retrofit made.
 */
public interface f_2<F, T> extends Converter<F, T> {
    T a(F value) throws IOException;

    @Override
    default T convert(F value) throws IOException {
        return a(value);
    }

    static <F, T> f_2<F, T> of(Converter<F, T> converter) {
        return converter instanceof f_2 ? (f_2<F, T>) converter : converter::convert;
    }
}

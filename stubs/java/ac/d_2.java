package ac;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter: ac.d_2 is retrofit2.Callback under its minified name; a(call, response) is
 * onResponse, b(call, throwable) onFailure. of() wraps a Callback that Retrofit made.
 */
public interface d_2<T> extends Callback<T> {
    void a(b_2<T> call, Response<T> response);

    void b(b_2<T> call, Throwable throwable);

    @Override
    default void onResponse(Call<T> call, Response<T> response) {
        a(b_2.of(call), response);
    }

    @Override
    default void onFailure(Call<T> call, Throwable throwable) {
        b(b_2.of(call), throwable);
    }

    static <T> d_2<T> of(Callback<T> callback) {
        return callback instanceof d_2 ? (d_2<T>) callback : new d_2<T>() {
            @Override
            public void a(b_2<T> call, Response<T> response) {
                callback.onResponse(call, response);
            }

            @Override
            public void b(b_2<T> call, Throwable throwable) {
                callback.onFailure(call, throwable);
            }
        };
    }
}

package ac;

import java.io.IOException;

import okhttp3.Request;
import okio.Timeout;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Adapter: ac.b_2 is retrofit2.Call under its minified name; c() is request(), e() isCanceled(),
 * q(callback) enqueue(callback), j_4() the second clone(). execute(), isExecuted() and timeout()
 * are absent from the project's calls (no file has them), so they throw. of() wraps a Call that
 * Retrofit made.
 */
public interface b_2<T> extends Call<T> {
    Request c();

    boolean e();

    void q(d_2<T> callback);

    @Override
    b_2<T> clone();

    default b_2<T> j_4() {
        return clone();
    }

    @Override
    default Request request() {
        return c();
    }

    @Override
    default boolean isCanceled() {
        return e();
    }

    @Override
    default void enqueue(Callback<T> callback) {
        q(d_2.of(callback));
    }

    @Override
    default Response<T> execute() throws IOException {
        throw new UnsupportedOperationException("execute");
    }

    @Override
    default boolean isExecuted() {
        throw new UnsupportedOperationException("isExecuted");
    }

    @Override
    default Timeout timeout() {
        throw new UnsupportedOperationException("timeout");
    }

    static <T> b_2<T> of(Call<T> call) {
        return call instanceof b_2 ? (b_2<T>) call : new Of<>(call);
    }

    /** A Call made by Retrofit, seen as a b_2. */
    final class Of<T> implements b_2<T> {
        private final Call<T> call;

        Of(Call<T> call) {
            this.call = call;
        }

        @Override
        public Request c() {
            return call.request();
        }

        @Override
        public boolean e() {
            return call.isCanceled();
        }

        @Override
        public void q(d_2<T> callback) {
            call.enqueue(callback);
        }

        @Override
        public void enqueue(Callback<T> callback) {
            call.enqueue(callback);
        }

        @Override
        public b_2<T> clone() {
            return of(call.clone());
        }

        @Override
        public void cancel() {
            call.cancel();
        }

        @Override
        public Response<T> execute() throws IOException {
            return call.execute();
        }

        @Override
        public boolean isExecuted() {
            return call.isExecuted();
        }

        @Override
        public Timeout timeout() {
            return call.timeout();
        }
    }
}

package ac;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

/**
 * Adapter: ac.c_2 is retrofit2.CallAdapter under its minified name; a() is responseType(),
 * b(call) adapt(call). c_2.a_2 is CallAdapter.Factory, whose a(...) is get(...).
 */
public interface c_2<R, T> extends CallAdapter<R, T> {
    Type a();

    T b(b_2<R> call);

    @Override
    default Type responseType() {
        return a();
    }

    @Override
    default T adapt(Call<R> call) {
        return b(b_2.of(call));
    }

    abstract class a_2 extends CallAdapter.Factory {
        public abstract c_2<?, ?> a(Type returnType, Annotation[] annotations, Retrofit retrofit);

        @Override
        public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
            return a(returnType, annotations, retrofit);
        }
    }
}

/*
 * Decides, for a method's declared return type, whether it can be adapted, and builds a
 * NetworkResponseAdapter when it can. Only retrofit2.Call types whose type argument has the raw
 * class selected by kind qualify; any other return type gets null. The adapter receives the
 * success body type and a converter for the error body type, looked up from the Retrofit instance.
 */
package app.network;

import ac.b_2;
import ac.c_2;
import ac.f_2;

import cb.b0_2;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import network.ApiResult;

public final class NetworkResponseAdapterFactory extends c_2.a_2 {

    // 0 adapts NetworkResponse return types, any other value adapts ApiResult
    public final int kind;

    public NetworkResponseAdapterFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public c_2 a(Type type, Annotation[] annotations, retrofit2.Retrofit retrofit) {
        if (b0_2.h(retrofit2.Call.class, getRawType(type))) {
            if (!(type instanceof ParameterizedType)) {
                String message =  "return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>";
                throw new IllegalStateException(message.toString());
            }
            // Takes the single type argument of Call, so Call<NetworkResponse<Foo, Err>> yields
            // NetworkResponse<Foo, Err>, and a wildcard such as ? extends X resolves to X.
            Type responseType = getParameterUpperBound(0, (ParameterizedType) type);
            Class<?> expectedType = kind == 0 ? NetworkResponse.class : ApiResult.class;
            if(!b0_2.h(getRawType(responseType), expectedType)){
                // A Call of some other wrapped type is declined with null rather than rejected
                // with an exception.
                return null;
            }
            if(!(responseType instanceof ParameterizedType)){
                String message =  "Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>";
                throw new IllegalStateException(message.toString());
            }
            // For NetworkResponse<Foo, Err>, argument 0 (Foo) becomes the success type and
            // argument 1 (Err) selects the error body converter. The null skip argument makes
            // Retrofit search its converters from the first one.
            Type successBodyType = getParameterUpperBound(0, (ParameterizedType) responseType);
            f_2 errorBodyConverter = f_2.of(retrofit.nextResponseBodyConverter(null, getParameterUpperBound(1, (ParameterizedType) responseType), annotations));

            // Any nonzero kind is passed on as 1, which matches the adapter's rule that only 0
            // means NetworkResponse.
            return new NetworkResponseAdapter(successBodyType, errorBodyConverter, kind == 0 ? 0 : 1);
        }

        return null;
    }
}

package app.network;

import ac.a0_2;
import ac.b_2;
import ac.c_2;
import ac.e0_2;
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
    public c_2 a(Type type, Annotation[] annotations, a0_2 retrofit) {
        if (b0_2.h(b_2.class, e0_2.f(type))) {
            if (!(type instanceof ParameterizedType)) {
                String message =  "return type must be parameterized as Call<NetworkResponse<<Foo>> or Call<NetworkResponse<out Foo>>";
                throw new IllegalStateException(message.toString());
            }
            // The call's first type argument is the wrapper, e.g. NetworkResponse<Foo, Err>.
            Type responseType = e0_2.e(0, (ParameterizedType) type);
            Class<?> expectedType = kind == 0 ? NetworkResponse.class : ApiResult.class;
            if(!b0_2.h(e0_2.f(responseType), expectedType)){
                return null;
            }
            if(!(responseType instanceof ParameterizedType)){
                String message =  "Response must be parameterized as NetworkResponse<Foo> or NetworkResponse<out Foo>";
                throw new IllegalStateException(message.toString());
            }
            // Wrapper argument 0 is the success body type. Argument 1 is the error body type,
            // whose converter is fetched below, so the wrapper needs both arguments.
            Type successBodyType = e0_2.e(0, (ParameterizedType) responseType);
            f_2 errorBodyConverter = retrofit.d(null, e0_2.e(1, (ParameterizedType) responseType), annotations);

            // kind is narrowed to 0 or 1 before it reaches the adapter.
            return new NetworkResponseAdapter(successBodyType, errorBodyConverter, kind == 0 ? 0 : 1);
        }

        return null;
    }
}

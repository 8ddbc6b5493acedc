/*
 * Wraps each call in an error-handling call chosen by kind, and reports the success body type the
 * factory resolved.
 */
package app.network;

import ac.b_2;
import ac.c_2;
import ac.f_2;

import cb.b0_2;

import java.lang.reflect.Type;


public final class NetworkResponseAdapter implements c_2 {

    // 0 wraps calls for NetworkResponse, any other value wraps them for ApiResult
    public final int kind;

    public final Type responseType;

    public final f_2 errorConverter;

    public NetworkResponseAdapter(Type responseType, f_2 errorConverter, int kind) {
        this.kind = kind;
        this.responseType = responseType;
        this.errorConverter = errorConverter;
    }

    @Override
    public Type a(){
        return responseType;
    }

    @Override
    public b_2 b(b_2 call) {
        b0_2.m(call, "call");
        switch (kind) {
            case 0:
                return new ErrorHandlingCall(call, errorConverter);
            default:
                // Any kind other than 0 selects the ErrorHandlingCall from the network package,
                // given the same call and converter.
                return new network.ErrorHandlingCall(call, errorConverter);
        }
    }
}

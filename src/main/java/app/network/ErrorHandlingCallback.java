/*
 * Turns each outcome of a delegate call into one of the NetworkResponse variants and passes it,
 * wrapped by z_2.b, to the caller's callback. a handles responses that arrived, using the
 * wrapper's errorConverter for non-success ones, and b handles failures that produced no response.
 * Both report the owning ErrorHandlingCall instead of their call argument.
 */
package app.network;

import ac.b_2;
import ac.d_2;
import ac.z_2;

import app.error.ResponseWrapper;

import cb.b0_2;

import java.io.IOException;

import okhttp3.ResponseBody;

public final class ErrorHandlingCallback implements d_2 {

    public final d_2 callback;

    public final ErrorHandlingCall errorHandlingCall;

    public ErrorHandlingCallback(d_2 callback, ErrorHandlingCall errorHandlingCall2){
        this.callback = callback;
        this.errorHandlingCall = errorHandlingCall2;
    }

    @Override
    public void a(b_2 call, retrofit2.Response response) {
        b0_2.m(call, "call");
        b0_2.m(response, "response");
        Object body = response.body();
        int code = response.code();
        ResponseBody errorBody = response.errorBody();
        if (response.isSuccessful()) {
            // A successful response with a null body is reported as UnknownError with a null cause
            // rather than as Success.
            if(body != null){
                NetworkResponse.Success<Object, ResponseWrapper> success = new NetworkResponse.Success<>(body);

                callback.a(errorHandlingCall, z_2.b(success));
            } else {
                callback.a(errorHandlingCall, z_2.b(new NetworkResponse.UnknownError(null)));
            }
        }else{
            ResponseWrapper errorBody2 = (ResponseWrapper) null;
            // Conversion is tried whenever the error body length is nonzero, which includes -1,
            // OkHttp's value for an unknown length. An error body of length 0 goes straight to
            // UnknownError.
            if (errorBody != null && errorBody.contentLength() != 0L) {
                try
                {
                    // Any exception from the converter leaves errorBody2 null, so an error body
                    // that cannot be parsed is reported as UnknownError(null) and the HTTP code is
                    // dropped.
                    errorBody2 = (ResponseWrapper) this.errorHandlingCall.errorConverter.a((ResponseBody) errorBody);
                }catch(Exception e){
                    // Do nothing
                }

            }

            if(errorBody2 != null){
                callback.a(errorHandlingCall, z_2.b(new NetworkResponse.ApiError(errorBody2, code)));
            } else {
                callback.a(errorHandlingCall, z_2.b(new NetworkResponse.UnknownError(null)));
            }
        }
    }

    @Override
    public void b(b_2 call, Throwable throwable) {
        b0_2.m(call, "call");
        b0_2.m(throwable, "throwable");

        NetworkResponse networkError;
        // IOException failures become NetworkError; anything else, such as a runtime exception, is
        // kept as the cause of UnknownError.
        if(throwable instanceof IOException){
            networkError = new NetworkResponse.NetworkError((IOException) throwable);
        }else{
            networkError = new NetworkResponse.UnknownError(throwable);
        }

        this.callback.a(this.errorHandlingCall, z_2.b(networkError));
    }
}

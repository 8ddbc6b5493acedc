/*
 * Wraps a delegate so the caller's callback receives every outcome as an ApiResult rather than a
 * raw response or failure. q hands the delegate an ErrorHandlingCallback, whose a and b handlers
 * turn each response or throwable into Success, ApiError, NetworkError or UnknownError. The
 * callback passes that result on with this wrapper, not the delegate, as the call argument. e, c
 * and cancel forward to the delegate, and clone and j_4 wrap what delegate.j_4() returns with the
 * same errorConverter.
 */
package network;

import ac.d_2;
import ac.f_2;
import ac.z_2;

import cb.b0_2;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.ResponseBody;

import app.response.BaseResponse;

public final class ErrorHandlingCall<S, E extends BaseResponse> implements ac.b_2 {
    public final ac.b_2<S> delegate;
    /**
     * Turns an error body into E; it is used only for non-2xx responses whose body length is not
     * zero.
     */
    public final f_2<ResponseBody, E> errorConverter;

    // Delivers every outcome of the delegate call as a successful response carrying an ApiResult.
    public static final class ErrorHandlingCallback implements d_2 {
        public final d_2 callback;
        /**
         * Passed as the call argument to the outer callback in place of the delegate.
         */
        public final ErrorHandlingCall errorHandlingCall;

        public ErrorHandlingCallback(d_2 callback, ErrorHandlingCall errorHandlingCall) {
            this.callback = callback;
            this.errorHandlingCall = errorHandlingCall;
        }

        @Override
        public void a(ac.b_2 call, retrofit2.Response response) {
            b0_2.m(call, "call");
            b0_2.m(response, "response");
            Object body = response.body();
            int code = response.code();
            ResponseBody errorBody = response.errorBody();
            ApiResult result;
            // isSuccessful covers HTTP codes 200 through 299.
            if (response.isSuccessful()) {
                if (body != null) {
                    BaseResponse baseResponse = (BaseResponse) body;
                    // A missing result counts as success; only a present result other than 1 turns
                    // a 2xx response into ApiError, for example result 0 with HTTP 200 gives
                    // ApiError(body, 200).
                    if (baseResponse.getResult() != null) {
                        Integer resultCode = baseResponse.getResult();
                        if (resultCode == null || resultCode.intValue() != 1) {
                            this.callback.a(this.errorHandlingCall, z_2.b(new ApiResult.ApiError<>(baseResponse, code)));
                            return;
                        }
                    }
                    this.callback.a(this.errorHandlingCall, z_2.b(new ApiResult.Success<>(body)));
                    return;
                }
                // A 2xx response with no body, such as a 204, ends as UnknownError with a null
                // error.
                result = new ApiResult.UnknownError((Throwable) null);
            } else {
                BaseResponse baseResponse;
                // contentLength is -1 when the length is unknown, so only an explicit zero skips
                // conversion; a body of unknown length still reaches the converter.
                if (errorBody == null || errorBody.contentLength() == 0L) {
                    baseResponse = null;
                } else {
                    Object converted;
                    try {
                        converted = this.errorHandlingCall.errorConverter.a(errorBody);
                    } catch (Exception e) {
                        // Any exception from the converter is dropped and leads to UnknownError
                        // below instead of escaping the callback.
                        converted = null;
                    }
                    baseResponse = (BaseResponse) converted;
                }
                if (baseResponse != null) {
                    // A non-2xx response with a convertible body becomes ApiError carrying the
                    // HTTP code, for example 404.
                    this.callback.a(this.errorHandlingCall, z_2.b(new ApiResult.ApiError<>(baseResponse, code)));
                    return;
                }
                result = new ApiResult.UnknownError((Throwable) null);
            }
            this.callback.a(this.errorHandlingCall, z_2.b(result));
        }

        @Override
        public void b(ac.b_2 call, Throwable throwable) {
            b0_2.m(call, "call");
            b0_2.m(throwable, "throwable");
            // IOExceptions, such as timeouts or lost connections, become NetworkError; any other
            // throwable is kept inside UnknownError.
            ApiResult result = throwable instanceof IOException ? new ApiResult.NetworkError((IOException) throwable) : new ApiResult.UnknownError(throwable);
            this.callback.a(this.errorHandlingCall, z_2.b(result));
        }
    }

    @Override
    public boolean e() {
        return this.delegate.e();
    }

    @Override
    public Request c() {
        Request request = this.delegate.c();
        b0_2.l(request, "delegate.request()");
        return request;
    }

    public ErrorHandlingCall(ac.b_2<S> delegate, f_2<ResponseBody, E> errorConverter) {
        b0_2.m(errorConverter, "errorConverter");
        this.delegate = delegate;
        this.errorConverter = errorConverter;
    }

    @Override
    public ac.b_2 clone() {
        // Both clone and j_4 build a new wrapper around the value delegate.j_4() returns and reuse
        // this errorConverter.
        ac.b_2<S> clone = this.delegate.j_4();
        b0_2.l(clone, "delegate.clone()");
        return new ErrorHandlingCall<>(clone, this.errorConverter);
    }

    @Override
    public ac.b_2 j_4() {
        ac.b_2<S> clone = this.delegate.j_4();
        b0_2.l(clone, "delegate.clone()");
        return new ErrorHandlingCall<>(clone, this.errorConverter);
    }

    @Override
    public void q(d_2 callback) {
        // Every handler call on the delegate's side goes through ErrorHandlingCallback, so the
        // caller's callback only ever receives ApiResult values.
        this.delegate.q(new ErrorHandlingCallback(callback, this));
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }
}

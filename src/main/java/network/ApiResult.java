/*
 * Models the outcome of a request as one of four final subclasses. Success holds the parsed body,
 * ApiError holds an error body and HTTP code, NetworkError holds an IOException, and UnknownError
 * holds an optional Throwable. ErrorHandlingCall builds one of them for every response or failure,
 * so callers branch on the subclass instead of catching exceptions. T types the success body and U
 * the error body, which must extend BaseResponse. Each subclass gives equals, hashCode and
 * toString over its own fields only.
 */
package network;

import cb.b0_2;

import java.io.IOException;

import app.response.BaseResponse;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class ApiResult<T, U extends BaseResponse> {
    /**
     * Every subclass calls super(null), which picks this overload; the marker argument is ignored.
     */
    public ApiResult(DefaultConstructorMarker marker) {
    }

    public ApiResult() {
    }

    public static final class Success<T, U extends BaseResponse> extends ApiResult<T, U> {
        /**
         * The parsed response body as received, typed T.
         */
        public final T body;

        public Success(T body) {
            super(null);
            this.body = body;
        }

        @Override
        public String toString() {
            StringBuilder sb = android.support.v4.media.a_2.a("Success(body=");
            sb.append(this.body);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public int hashCode() {
            // Calls body.hashCode() directly, so a null body throws NullPointerException here,
            // whereas ApiError and UnknownError map a null field to 0.
            return this.body.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            // Equality rests on body alone, compared with b0_2.h.
            if ((b0_2.h(this.body, success.body) ? 1 : null) == null) {
                return false;
            }
            return true;
        }
    }

    public static final class ApiError<T, U extends BaseResponse> extends ApiResult<T, U> {
        /**
         * The parsed error payload. With a 2xx status, it is the response body whose result was
         * not 1.
         */
        public final U body;
        /**
         * The HTTP status, which can be 2xx when the error was signalled only inside the body.
         */
        public final int code;

        public ApiError(U body, int code) {
            super(null);
            this.body = body;
            this.code = code;
        }

        @Override
        public String toString() {
            StringBuilder sb = android.support.v4.media.a_2.a("ApiError(body=");
            sb.append(this.body);
            sb.append(", code=");
            sb.append(this.code);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ApiError)) {
                return false;
            }
            ApiError apiError = (ApiError) obj;
            if ((b0_2.h(this.body, apiError.body) ? 1 : null) == null) {
                return false;
            }
            if (this.code != apiError.code) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            U responseBody = this.body;
            // Worked case: a body hashing to 7 with code 404 gives 7*31+404 = 621, and a null body
            // with code 404 gives 404.
            return ((responseBody == null ? 0 : responseBody.hashCode()) * 31) + this.code;
        }
    }

    public static final class NetworkError<T, U extends BaseResponse> extends ApiResult<T, U> {
        public final IOException error;

        public NetworkError(IOException error) {
            super(null);
            this.error = error;
        }

        @Override
        public String toString() {
            StringBuilder sb = android.support.v4.media.a_2.a("NetworkError(error=");
            sb.append(this.error);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public int hashCode() {
            // Like Success, calls the field's hashCode directly, so a null error would throw
            // NullPointerException.
            return this.error.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof NetworkError)) {
                return false;
            }
            NetworkError networkError = (NetworkError) obj;
            if ((b0_2.h(this.error, networkError.error) ? 1 : null) == null) {
                return false;
            }
            return true;
        }
    }

    public static final class UnknownError<T, U extends BaseResponse> extends ApiResult<T, U> {
        /**
         * Null when ErrorHandlingCall found no usable body; otherwise the throwable from a failure
         * that was not an IOException.
         */
        public final Throwable error;

        public UnknownError(Throwable error) {
            super(null);
            this.error = error;
        }

        @Override
        public String toString() {
            StringBuilder sb = android.support.v4.media.a_2.a("UnknownError(error=");
            sb.append(this.error);
            sb.append(')');
            return sb.toString();
        }

        @Override
        public int hashCode() {
            Throwable th = this.error;
            // A null error hashes to 0, so the body-less results built by ErrorHandlingCall can
            // still be hashed.
            if (th == null) {
                return 0;
            }
            return th.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof UnknownError)) {
                return false;
            }
            UnknownError unknownError = (UnknownError) obj;
            if ((b0_2.h(this.error, unknownError.error) ? 1 : null) == null) {
                return false;
            }
            return true;
        }
    }
}

/*
 * Represents a call outcome as one of four immutable variants. Success holds a decoded body,
 * ApiError a decoded error body and HTTP status, NetworkError an IOException, and UnknownError any
 * other cause or none. Each variant has value-style equals, hashCode and toString. Equality checks
 * only the variant class and its fields, never the type arguments.
 */
package app.network;

import app.error.ResponseWrapper;

import cb.b0_2;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class NetworkResponse<T extends Object, U extends ResponseWrapper> {

    /**
     * The marker argument is ignored; every variant passes null here.
     */
    public NetworkResponse(DefaultConstructorMarker marker) {}

    public NetworkResponse() {}

    public static final class Success<T extends Object, U extends ResponseWrapper> extends NetworkResponse<T, U> {
        public final T body;

        public Success(T body) {
            super(null);
            this.body = body;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Success)) {
                return false;
            }
            Success other = (Success) o;
            if (!b0_2.h(body, other.body)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Requires a non-null body; ErrorHandlingCallback builds Success only after checking
            // that the body is non-null.
            return body.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("Success(body=").append(body).append(')').toString();
        }
    }

    public static final class ApiError<T, U extends ResponseWrapper> extends NetworkResponse<T, U> {
        public final U body;
        public final int code;

        public ApiError(U body, int code) {
            super(null);
            this.body = body;
            this.code = code;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof ApiError)) {
                return false;
            }
            ApiError other = (ApiError) o;
            if (!b0_2.h(body, other.body)) {
                return false;
            }
            // Two ApiErrors with equal bodies but different status codes are not equal.
            return code == other.code;
        }

        @Override
        public int hashCode() {
            U value = body;
            // Combines as bodyHash * 31 + code, with 0 for a null body; a body hash of 5 with code
            // 404 gives 5 * 31 + 404 = 559.
            return (value == null ? 0 : value.hashCode()) * 31 + code;
        }

        @Override
        public String toString() {
            return new StringBuilder("ApiError(body=").append(body).append(", code=").append(code).append(')')
                    .toString();
        }
    }

    public static final class NetworkError<T, U extends ResponseWrapper> extends NetworkResponse<T, U> {
        public final IOException error;

        public NetworkError(IOException error) {
            super(null);
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof NetworkError)) {
                return false;
            }
            NetworkError other = (NetworkError) o;
            if (!b0_2.h(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Requires a non-null error, unlike UnknownError, whose hashCode accepts null.
            return error.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("NetworkError(error=").append(error).append(')').toString();
        }
    }

    public static final class UnknownError<T, U extends ResponseWrapper> extends NetworkResponse<T, U> {
        /**
         * Null when a response arrived but yielded nothing usable, such as a missing success body
         * or an unreadable error body; otherwise it holds the throwable from the failed call.
         */
        public final Throwable error;

        public UnknownError(Throwable error) {
            super(null);
            this.error = error;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof UnknownError)) {
                return false;
            }
            UnknownError other = (UnknownError) o;
            if (!b0_2.h(error, other.error)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            Throwable value = error;
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            return new StringBuilder("UnknownError(error=").append(error).append(')').toString();
        }
    }
}

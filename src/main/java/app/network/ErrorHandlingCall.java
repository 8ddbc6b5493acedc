/*
 * Wraps another call so that its results reach the caller through an ErrorHandlingCallback, which
 * reshapes them into NetworkResponse values; every other operation is passed straight to the
 * delegate.
 */
package app.network;

import ac.b_2;
import ac.d_2;
import ac.f_2;

import app.error.ResponseWrapper;

import cb.b0_2;

import okhttp3.Request;
import okhttp3.ResponseBody;

public final class ErrorHandlingCall<S, E extends ResponseWrapper> implements b_2 {

    public final b_2<S> delegate;

    public final f_2<ResponseBody, E> errorConverter;

    public ErrorHandlingCall(b_2<S> delegate, f_2<ResponseBody, E> errorConverter) {
        b0_2.m(errorConverter, "errorConverter");
        this.delegate = delegate;
        this.errorConverter = errorConverter;
    }

    @Override
    public ErrorHandlingCall<S, E> clone() {
        b_2<S> cloneme = this.delegate.clone();
        b0_2.l(cloneme, "delegate.clone()");
        return new ErrorHandlingCall<>(cloneme, this.errorConverter);
    }

    @Override
    public Request c() {
        Request request = this.delegate.c();
        b0_2.l(request, "delegate.request()");
        return request;
    }

    @Override
    public void cancel() {
        this.delegate.cancel();
    }

    @Override
    public boolean e() {
        return this.delegate.e();
    }

    @Override
    public void q(d_2 callback) {
        // The callback is given this wrapper rather than the delegate, so results are reported
        // against the object the caller holds.
        this.delegate.q(new ErrorHandlingCallback(callback, this));
    }
}

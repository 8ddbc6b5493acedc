package app.auth;

import android.content.Context;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/** The OkHttp interceptor that the catalogue and activation clients add; it hands each call on. */
public final class NetworkMonitorInterceptor implements Interceptor {
    public NetworkMonitorInterceptor(Context context) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}

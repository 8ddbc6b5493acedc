/*
 * Rewrites OkHttp requests and responses in a way chosen by the constructor that built the
 * instance, recorded in kind, with that constructor's argument kept in tokenSource and cast back
 * inside intercept. Kind 0 appends an "auth" query parameter from a supplied function, then
 * re-serializes the response body as JSON and turns bodies carrying an "error" member into 400 or
 * 401 responses. Other kinds take the default branch, which adds a stored access token as a Bearer
 * Authorization header. buildCookieHeader separately formats a cookie list as one header value.
 */
package auth.interceptor;


import cb.b0_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.internal.LinkedTreeMap;


import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Interceptor;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;


import app.preferences.PreferenceStore;

public final class HttpInterceptor implements Interceptor {
    /**
     * 0: adds the "auth" query parameter and maps JSON error bodies to 400/401 responses,
     * 1: adds a Bearer authorization header,
     * 2: adds the default request headers, cookies and transparent gzip.
     */
    public final int kind;

    /**
     * Typed as Object because each constructor stores a different argument here; intercept casts
     * it to Function0 for kind 0 and to PreferenceStore in the default branch, so its runtime type
     * must match the branch taken.
     */
    public Object tokenSource;


    /**
     * The function is invoked once per intercepted request, and its result must be a String, since
     * intercept casts it.
     */
    public HttpInterceptor(kotlin.jvm.functions.Function0 tokenSource) {
        this.kind = 0;
        this.tokenSource = tokenSource;
    }


    /**
     * The store is read on every request, so a token saved later is used without rebuilding the
     * interceptor.
     */
    public HttpInterceptor(PreferenceStore tokenSource) {
        this.kind = 1;
        this.tokenSource = tokenSource;
    }


    public HttpInterceptor(okhttp3.CookieJar cookieJar) {
        this.kind = 2;
        b0_2.n(cookieJar, "cookieJar");
        this.tokenSource = cookieJar;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        int kind = this.kind;

        switch (kind) {
            case 0 -> {
                String authToken = (String) ((kotlin.jvm.functions.Function0) this.tokenSource).invoke();
                Request originalRequest = chain.request();
                HttpUrl.Builder urlBuilder = originalRequest.url().newBuilder();
                // addQueryParameter encodes the token and appends it, so a URL that already has
                // the parameter ends up with two, e.g. ?auth=a becomes ?auth=a&auth=<token>.
                urlBuilder.addQueryParameter("auth", authToken);
                HttpUrl url = urlBuilder.build();
                Response networkResponse = chain.proceed(originalRequest.newBuilder().url(url).build());

                ResponseBody originalBody = networkResponse.body();
                // Every response body, success or not, is parsed as a JSON object.
                // A body that is not a JSON object is passed on as received.
                String bodyStr = originalBody != null ? originalBody.string() : null;
                JsonObject json;
                try {
                    // bodyStr came from string(), which reads and closes the original body, so
                    // each path below that keeps a body must attach a fresh one built from bodyStr
                    // or the re-serialized JSON.
                    json = JsonParser.parseString(bodyStr).getAsJsonObject();
                } catch (RuntimeException e) {
                    if (bodyStr == null) {
                        return networkResponse;
                    }
                    return networkResponse.newBuilder().body(ResponseBody.create(bodyStr, originalBody.contentType())).build();
                }

                ResponseBody responseBody = networkResponse.body();
                b0_2.j(responseBody);
                MediaType contentType = responseBody.contentType();

                // Gson's toString gives compact JSON, so the forwarded body loses the server's
                // spacing, e.g. { "a" : 1 } goes out as {"a":1}.
                String jsonStr = json.toString();
                b0_2.l(jsonStr, "json.toString()");

                Charset charset = bb.a_2.b;
                // A declared charset is used to encode; without one, the type gets ";
                // charset=utf-8" appended while the text is written with bb.a_2.b, e.g.
                // application/json becomes application/json; charset=utf-8. A null type leaves
                // both as they are.
                if (contentType != null) {
                    Charset declaredCharset = contentType.charset(null);
                    if (declaredCharset == null) {
                        contentType = MediaType.get(contentType + "; charset=utf-8");
                    } else {
                        charset = declaredCharset;
                    }
                }

                Buffer buffer = new Buffer();
                b0_2.n(charset, "charset");
                buffer.writeString(jsonStr, 0, jsonStr.length(), charset);
                // The length given is the buffer's byte count, not the string's length, so
                // multibyte text is sized right, e.g. under UTF-8 "é" is one char but two bytes.
                ResponseBody newBody = ResponseBody.create(buffer, contentType, buffer.size());

                if (json.get("error") != null) {
                    JsonElement errorCode = json.get("error").getAsJsonObject().get("errorCode");
                    // The status becomes 401 when b0_2.h returns true for the errorCode string and
                    // "4701", otherwise 400; the server's own status is dropped. The "error"
                    // member must be an object holding errorCode, as both lookups are chained.
                    int code = b0_2.h(errorCode.getAsString(), "4701") ? 401 : 400;
                    Request request = networkResponse.request();
                    Protocol protocol = networkResponse.protocol();
                    String message = networkResponse.message();
                    // These checks throw IllegalStateException before the rebuild; this branch has
                    // no negative-code check because it sets 400 or 401 itself.
                    if (request == null) {
                        throw new IllegalStateException("request == null".toString());
                    }
                    if (protocol == null) {
                        throw new IllegalStateException("protocol == null".toString());
                    }
                    if (message == null) {
                        throw new IllegalStateException("message == null".toString());
                    }
                    return networkResponse.newBuilder().code(code).body(newBody).build();
                } else {
                    Request request = networkResponse.request();
                    Protocol protocol = networkResponse.protocol();
                    int code = networkResponse.code();
                    String message = networkResponse.message();
                    if (!(code >= 0)) {
                        throw new IllegalStateException(("code < 0: " + code).toString());
                    }
                    if (request == null) {
                        throw new IllegalStateException("request == null".toString());
                    }
                    if (protocol == null) {
                        throw new IllegalStateException("protocol == null".toString());
                    }
                    if (message == null) {
                        throw new IllegalStateException("message == null".toString());
                    }
                    return networkResponse.newBuilder().body(newBody).build();
                }
            }
            // Kind 2, a copy of OkHttp's BridgeInterceptor (OkHttp runs its own), is left out:
            // nothing builds it (one built would now run default), and it needs OkHttp internals.
            default -> {
                String onlineAuth = chain.request().header("isAuthorizable");
                // The token is added only when b0_2.h returns false for the header value, which is
                // null if the header is absent, and "false"; the header itself is sent on, not
                // removed.
                boolean isAuthorizable = !b0_2.h(onlineAuth, "false");
                // The result must not be null, since length() is called on it; an empty token
                // sends the request without Authorization.
                String accessToken = ((PreferenceStore) this.tokenSource).getOrcaAccessToken();
                if (isAuthorizable && accessToken.length() > 0) {
                    Request originalRequest = chain.request();
                    b0_2.n(originalRequest, "request");
                    HttpUrl url = originalRequest.url();
                    if (url == null) {
                        throw new IllegalStateException("url == null".toString());
                    }
                    // addHeader appends, so an Authorization header already on the request stays
                    // and this one follows it.
                    return chain.proceed(originalRequest.newBuilder().addHeader("Authorization", "Bearer " + accessToken).build());
                } else {
                    Request originalRequest = chain.request();
                    b0_2.n(originalRequest, "request");
                    HttpUrl url = originalRequest.url();
                    if (url == null) {
                        throw new IllegalStateException("url == null".toString());
                    }
                    return chain.proceed(originalRequest.newBuilder().build());
                }
            }
        }

    }


    /**
     * Joins each cookie as name=value in list order, separated by "; ", e.g. cookies a=1 and b=2
     * give "a=1; b=2"; an empty list gives an empty string, and attributes such as domain or
     * expiry are left out.
     */
    public String buildCookieHeader(List<Cookie> cookies) {
        StringBuilder builderAction = new StringBuilder();
        int i = 0;
        Iterator iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index = i;
            int nextIndex = index + 1;
            // index overflow guard
            if (index < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            Cookie cookie = (Cookie) item;
            // The separator goes before every cookie except the first, so no trailing "; " is
            // left.
            if (index > 0) {
                builderAction.append("; ");
            }

            builderAction.append(cookie.name());
            builderAction.append('=');
            builderAction.append(cookie.value());
            i = nextIndex;
        }
        String header = builderAction.toString();
        b0_2.i(header, "StringBuilder().apply(builderAction).toString()");
        return header;
    }


}

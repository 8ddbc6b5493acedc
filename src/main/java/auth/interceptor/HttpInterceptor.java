package auth.interceptor;

import bb.j_2;

import cb.b0_2;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.internal.LinkedTreeMap;

import f7.r_2;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import kb.a0_2;
import kb.d0_2;
import kb.e0_2;
import kb.f0_2;
import kb.g0_2;
import kb.k_2;
import kb.l_2;
import kb.s_2;
import kb.t_2;
import kb.u_2;
import kb.v_2;
import kb.w;
import kb.z_2;

import la.n_2;

import pb.d_2;
import pb.e_2;

import app.preferences.PreferenceStore;

import yb.f_2;

public final class HttpInterceptor implements v_2 {
    /**
     * 0: adds the "auth" query parameter and maps JSON error bodies to 400/401 responses,
     * 1: adds a Bearer authorization header,
     * 2: adds the default request headers, cookies and transparent gzip.
     */
    public final int kind;

    /**
     * Holds the constructor argument. Each branch of a casts it back to that constructor's type,
     * so storing another type here throws ClassCastException.
     */
    public Object tokenSource;


    public HttpInterceptor(ta.a_2 tokenSource) {
        this.kind = 0;
        this.tokenSource = tokenSource;
    }


    public HttpInterceptor(PreferenceStore tokenSource) {
        this.kind = 1;
        this.tokenSource = tokenSource;
    }


    public HttpInterceptor(l_2 cookieJar) {
        this.kind = 2;
        b0_2.n(cookieJar, "cookieJar");
        this.tokenSource = cookieJar;
    }

    @Override
    public e0_2 a(v_2.a_2 chain) {
        int kind = this.kind;

        // Kind 1 has no case of its own and runs through default.
        switch (kind) {
            case 0 -> {
                // The token is fetched on every call rather than cached in this object.
                String authToken = (String) ((ta.a_2) this.tokenSource).e();
                e_2 realChain = (e_2) chain;
                a0_2 originalRequest = realChain.f;
                u_2.a_2 urlBuilder = originalRequest.b.f();
                // Only the URL changes. Method, headers, body and tags are carried over from the
                // original request.
                urlBuilder.a("auth", authToken);
                u_2 url = urlBuilder.b();
                String method = originalRequest.c;
                d0_2 body = originalRequest.e;
                Map tags = originalRequest.f.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(originalRequest.f);
                t_2 headers = originalRequest.d.d().d();
                // Tags are copied and wrapped as unmodifiable. An empty map reuses n_2.h instead
                // of allocating.
                Map immutableTags = tags.isEmpty() ? n_2.h : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                e0_2 networkResponse = realChain.b(new a0_2(url, method, headers, body, immutableTags));

                p5.e_2 parser = new p5.e_2();
                f0_2 originalBody = networkResponse.o;
                // Every response body, success or not, is parsed as a JSON object.
                JsonObject json = parser.l(originalBody != null ? originalBody.q() : null).getAsJsonObject();

                f0_2 responseBody = networkResponse.o;
                b0_2.j(responseBody);
                w contentType = responseBody.e();

                String jsonStr = json.toString();
                b0_2.l(jsonStr, "json.toString()");

                // If the content type names no charset, "; charset=utf-8" is appended to it, and
                // the default charset is used for encoding. A declared charset is used as is.
                Charset charset = bb.a_2.b;
                if (contentType != null) {
                    Pattern pattern = w.d;
                    Charset declaredCharset = contentType.a(null);
                    if (declaredCharset == null) {
                        w.a_2 companion = w.f;
                        contentType = w.a_2.b(contentType + "; charset=utf-8");
                    } else {
                        charset = declaredCharset;
                    }
                }

                f_2 buffer = new f_2();
                b0_2.n(charset, "charset");
                buffer.x0(jsonStr, 0, jsonStr.length(), charset);
                // newBody, the re-serialised JSON, replaces the original body in both branches
                // below.
                g0_2 newBody = new g0_2(buffer, contentType, buffer.i);

                if (json.a.c("error") != null) {
                    LinkedTreeMap.Node errorNode = json.a.c("error");
                    LinkedTreeMap.Node errorCodeNode = ((JsonElement) (errorNode != null ? errorNode.n : null)).getAsJsonObject().a.c("errorCode");
                    // An errorCode of "4701" becomes 401, and any other error becomes 400. All
                    // other response fields are copied unchanged.
                    int code = b0_2.h(((JsonElement) (errorCodeNode != null ? errorCodeNode.n : null)).d(), "4701") ? 401 : 400;
                    a0_2 request = networkResponse.i;
                    z_2 protocol = networkResponse.j_3;
                    String message = networkResponse.k;
                    s_2 handshake = networkResponse.m;
                    t_2.a_2 responseHeaders = networkResponse.n.d();
                    e0_2 cacheResponse = networkResponse.p;
                    e0_2 innerNetworkResponse = networkResponse.q;
                    e0_2 priorResponse = networkResponse.r;
                    long sentAtMillis = networkResponse.s;
                    long receivedAtMillis = networkResponse.t;
                    ob.c_2 exchange = networkResponse.u;
                    if (request == null) {
                        throw new IllegalStateException("request == null".toString());
                    }
                    if (protocol == null) {
                        throw new IllegalStateException("protocol == null".toString());
                    }
                    if (message == null) {
                        throw new IllegalStateException("message == null".toString());
                    }
                    return new e0_2(
                            request,
                            protocol,
                            message,
                            code,
                            handshake,
                            responseHeaders.d(),
                            newBody,
                            cacheResponse,
                            innerNetworkResponse,
                            priorResponse,
                            sentAtMillis,
                            receivedAtMillis,
                            exchange
                    );
                } else {
                    a0_2 request = networkResponse.i;
                    z_2 protocol = networkResponse.j_3;
                    int code = networkResponse.l;
                    String message = networkResponse.k;
                    s_2 handshake = networkResponse.m;
                    t_2.a_2 responseHeaders = networkResponse.n.d();
                    e0_2 cacheResponse = networkResponse.p;
                    e0_2 innerNetworkResponse = networkResponse.q;
                    e0_2 priorResponse = networkResponse.r;
                    long sentAtMillis = networkResponse.s;
                    long receivedAtMillis = networkResponse.t;
                    ob.c_2 exchange = networkResponse.u;
                    // Without an error object the original status code is kept. A negative code
                    // throws.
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
                    return new e0_2(
                            request,
                            protocol,
                            message,
                            code,
                            handshake,
                            responseHeaders.d(),
                            newBody,
                            cacheResponse,
                            innerNetworkResponse,
                            priorResponse,
                            sentAtMillis,
                            receivedAtMillis,
                            exchange
                    );
                }
            }
            case 2 -> {
                e_2 realChain = (e_2) chain;
                a0_2 originalRequest = realChain.f;
                a0_2.a_2 newRequestBuilder = new a0_2.a_2(originalRequest);
                d0_2 body = originalRequest.e;
                if (body != null) {
                    w contentType = body.b();
                    if (contentType != null) {
                        // Content type and length taken from the body replace any the caller set.
                        newRequestBuilder.b("Content-Type", contentType.a);
                    }

                    long contentLength = body.a();
                    // A length of -1 means unknown, so the body is sent chunked. Content-Length
                    // and Transfer-Encoding are never both left on the request.
                    if (contentLength != -1L) {
                        newRequestBuilder.b("Content-Length", String.valueOf(contentLength));
                        newRequestBuilder.c.f("Transfer-Encoding");
                    } else {
                        newRequestBuilder.b("Transfer-Encoding", "chunked");
                        newRequestBuilder.c.f("Content-Length");
                    }
                }
                boolean transparentGzip = false;
                // Host is derived from the URL only when the caller gave none.
                if (originalRequest.b("Host") == null) {
                    u_2 url = originalRequest.b;
                    newRequestBuilder.b("Host", lb.c_2.v(url, false));
                }

                if (originalRequest.b("Connection") == null) {
                    newRequestBuilder.b("Connection", "Keep-Alive");
                }

                // Skipped when the caller sets its own encoding or asks for a Range, since byte
                // ranges of a gzip stream can't be decoded alone. Only then does transparentGzip
                // stay false and the body pass through untouched.
                if (originalRequest.b("Accept-Encoding") == null && originalRequest.b("Range") == null) {
                    transparentGzip = true;
                    newRequestBuilder.b("Accept-Encoding", "gzip");
                }

                List<k_2> cookies = ((l_2) this.tokenSource).b(originalRequest.b);
                // An empty cookie list sends no Cookie header at all.
                if (!cookies.isEmpty()) {
                    newRequestBuilder.b("Cookie", buildCookieHeader(cookies));
                }

                if (originalRequest.b("User-Agent") == null) {
                    newRequestBuilder.b("User-Agent", "okhttp/4.7.2");
                }

                e0_2 networkResponse = realChain.b(newRequestBuilder.a());
                d_2.b((l_2) this.tokenSource, originalRequest.b, networkResponse.n);
                e0_2.a_2 responseBuilder = new e0_2.a_2(networkResponse);
                responseBuilder.g(originalRequest);
                // Decompression happens only if this interceptor asked for gzip and the server
                // answered with gzip.
                if (transparentGzip && j_2.Q("gzip", e0_2.e(networkResponse, "Content-Encoding", null, 2), true) && d_2.a(networkResponse)) {
                    f0_2 responseBody = networkResponse.o;
                    if (responseBody != null) {
                        yb.n_2 gzipSource = new yb.n_2(responseBody.j());
                        t_2.a_2 strippedHeaders = networkResponse.n.d();
                        // These headers are removed because they describe the compressed bytes,
                        // not the decompressed stream handed on, whose length is given as -1.
                        strippedHeaders.f("Content-Encoding");
                        strippedHeaders.f("Content-Length");
                        responseBuilder.d(strippedHeaders.d());
                        String contentType = e0_2.e(networkResponse, "Content-Type", null, 2);
                        responseBuilder.g = new pb.f_2(contentType, -1L, new yb.t_2(gzipSource));
                    }
                }
                return responseBuilder.a();
            }
            default -> {
                e_2 realChain = (e_2) chain;
                // Only the literal value "false" turns authorization off. A missing header counts
                // as authorizable.
                String onlineAuth = realChain.f.d.b("isAuthorizable");
                boolean isAuthorizable = !b0_2.h(onlineAuth, "false");
                String accessToken = ((PreferenceStore) this.tokenSource).getAccessToken();
                // An empty access token forwards the request without Authorization. Either way the
                // isAuthorizable header is forwarded as received.
                if (isAuthorizable && accessToken.length() > 0) {
                    a0_2 originalRequest = realChain.f;
                    b0_2.n(originalRequest, "request");
                    u_2 url = originalRequest.b;
                    String method = originalRequest.c;
                    d0_2 body = originalRequest.e;
                    Map tags = originalRequest.f.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(originalRequest.f);
                    t_2.a_2 headers = originalRequest.d.d();
                    headers.a("Authorization", "Bearer " + accessToken);
                    if (url == null) {
                        throw new IllegalStateException("url == null".toString());
                    }
                    Map immutableTags = tags.isEmpty() ? n_2.h : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                    return realChain.b(new a0_2(url, method, headers.d(), body, immutableTags));
                } else {
                    a0_2 originalRequest = realChain.f;
                    b0_2.n(originalRequest, "request");
                    u_2 url = originalRequest.b;
                    String method = originalRequest.c;
                    d0_2 body = originalRequest.e;
                    Map tags = originalRequest.f.isEmpty() ? new LinkedHashMap<>() : new LinkedHashMap<>(originalRequest.f);
                    t_2.a_2 headers = originalRequest.d.d();
                    if (url == null) {
                        throw new IllegalStateException("url == null".toString());
                    }
                    Map immutableTags = tags.isEmpty() ? n_2.h : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                    return realChain.b(new a0_2(url, method, headers.d(), body, immutableTags));
                }
            }
        }

    }


    /**
     * Joins cookies as name=value pairs separated by "; ". For example, a=1 and b=2 give "a=1;
     * b=2", and an empty list gives "".
     */
    public String buildCookieHeader(List<k_2> cookies) {
        StringBuilder builderAction = new StringBuilder();
        int i = 0;
        Iterator iterator = cookies.iterator();
        while (iterator.hasNext()) {
            Object item = iterator.next();
            int index = i;
            int nextIndex = index + 1;
            // index overflow guard
            if (index < 0) {
                r_2.z();
                throw null;
            }
            k_2 cookie = (k_2) item;
            // The separator goes before every cookie but the first, so there is never a trailing
            // "; ".
            if (index > 0) {
                builderAction.append("; ");
            }

            builderAction.append(cookie.a);
            builderAction.append('=');
            builderAction.append(cookie.b);
            i = nextIndex;
        }
        String header = builderAction.toString();
        b0_2.i(header, "StringBuilder().apply(builderAction).toString()");
        return header;
    }


}

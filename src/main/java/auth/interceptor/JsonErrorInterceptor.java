package auth.interceptor;

import cb.b0_2;

import com.google.gson.JsonObject;

import java.nio.charset.Charset;
import java.util.regex.Pattern;

import kb.a0_2;
import kb.e0_2;
import kb.f0_2;
import kb.g0_2;
import kb.s_2;
import kb.t_2;
import kb.v_2;
import kb.w;
import kb.z_2;

import pb.e_2;

import yb.f_2;

/**
 * Rewrites every response. A body with an "error" key becomes 401, and any other body keeps its
 * status.
 */
public final class JsonErrorInterceptor implements v_2 {


    @Override
    public e0_2 a(v_2.a_2 chain) {
        e_2 realChain = (e_2) chain;
        // The request is forwarded unchanged, and only the response is altered.
        e0_2 networkResponse = realChain.b(realChain.f);

        p5.e_2 parser = new p5.e_2();
        // The body is parsed as a JSON object whether or not the call succeeded.
        JsonObject json = parser.l(networkResponse.o != null ? networkResponse.o.q() : null).getAsJsonObject();


        f0_2 responseBody = networkResponse.o;
        b0_2.j(responseBody);
        w contentType = responseBody.e();


        String jsonStr = json.toString();

        String str = jsonStr;
        b0_2.l(str, "json.toString()");

        // Without a declared charset, "; charset=utf-8" is appended to the content type and the
        // default charset encodes the JSON. Otherwise the declared charset is used.
        Charset charset = bb.a_2.b;
        if (contentType != null) {
            Pattern pattern = w.d;
            Charset tmp = contentType.a(null);
            if (tmp == null) {
                w.a_2 companion = w.f;
                contentType = w.a_2.b(contentType + "; charset=utf-8");
            } else {
                charset = tmp;
            }
        }



        f_2 buffer = new f_2();
        b0_2.n(charset, "charset");
        buffer.x0(str, 0, str.length(), charset);
        // The response always carries this rebuilt body, even when the status is kept.
        g0_2 body = new g0_2(buffer, contentType, buffer.i);

        // Only the presence of the key matters. Its content is never read.
        boolean hasError = json.a.c("error") != null;

        if (hasError) {

            a0_2 request = networkResponse.i;
            z_2 protocol = networkResponse.j_3;
            String message = networkResponse.k;
            // Every error body maps to 401, with no check of an error code.
            int code = 401;
            s_2 handshake = networkResponse.m;
            t_2.a_2 headers = networkResponse.n.d();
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
                    headers.d(),
                    body,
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
            String message = networkResponse.k;
            int code = networkResponse.l;
            s_2 handshake = networkResponse.m;
            t_2.a_2 headers = networkResponse.n.d();
            e0_2 cacheResponse = networkResponse.p;
            e0_2 innerNetworkResponse = networkResponse.q;
            e0_2 priorResponse = networkResponse.r;
            long sentAtMillis = networkResponse.s;
            long receivedAtMillis = networkResponse.t;
            ob.c_2 exchange = networkResponse.u;
            // The kept status must not be negative, or building the response throws.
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
                    headers.d(),
                    body,
                    cacheResponse,
                    innerNetworkResponse,
                    priorResponse,
                    sentAtMillis,
                    receivedAtMillis,
                    exchange
            );
        }
    }
}

/*
 * Passes each request on unchanged, then re-serializes a JSON-object response body with Gson and
 * re-encodes it in the declared or default charset. Responses whose JSON has an "error" member get
 * status 401 whatever the server sent; others keep their status and get the rebuilt body.
 * Responses without a body come back as they were.
 */
package auth.interceptor;

import cb.b0_2;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.regex.Pattern;

import okhttp3.Interceptor;

import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public final class JsonErrorInterceptor implements Interceptor {


    @Override
    public Response intercept(Chain chain) throws IOException {
        Response networkResponse = chain.proceed(chain.request());

        // The body is parsed as a JSON object whether or not the call succeeded. A body that is
        // not a JSON object is passed on as received.
        String bodyStr = networkResponse.body() != null ? networkResponse.body().string() : null;
        JsonObject json;
        try {
            // string() has already consumed the original body, which is why every path below that
            // keeps a body builds a new one.
            json = JsonParser.parseString(bodyStr).getAsJsonObject();
        } catch (RuntimeException e) {
            if (bodyStr == null) {
                return networkResponse;
            }
            return networkResponse.newBuilder().body(ResponseBody.create(bodyStr, networkResponse.body().contentType())).build();
        }


        ResponseBody responseBody = networkResponse.body();
        b0_2.j(responseBody);
        MediaType contentType = responseBody.contentType();


        // Re-serializing drops the server's formatting, e.g. { "a" : 1 } goes out as {"a":1}.
        String jsonStr = json.toString();

        String str = jsonStr;
        b0_2.l(str, "json.toString()");

        Charset charset = bb.a_2.b;
        // Without a declared charset the type gains "; charset=utf-8" and the text is encoded with
        // bb.a_2.b; with one, that charset encodes the JSON.
        if (contentType != null) {
            Charset tmp = contentType.charset(null);
            if (tmp == null) {
                contentType = MediaType.get(contentType + "; charset=utf-8");
            } else {
                charset = tmp;
            }
        }



        Buffer buffer = new Buffer();
        b0_2.n(charset, "charset");
        buffer.writeString(str, 0, str.length(), charset);
        // Sized by the bytes written, not by the string's length.
        ResponseBody body = ResponseBody.create(buffer, contentType, buffer.size());

        // Only presence is tested, so a body with "error": null also counts, since Gson keeps an
        // explicit null as a JsonNull member.
        boolean hasError = json.get("error") != null;

        if (hasError) {

            Request request = networkResponse.request();
            Protocol protocol = networkResponse.protocol();
            String message = networkResponse.message();
            // Every error maps to 401; the contents of the error member are never read.
            int code = 401;
            if (request == null) {
                throw new IllegalStateException("request == null".toString());
            }
            if (protocol == null) {
                throw new IllegalStateException("protocol == null".toString());
            }
            if (message == null) {
                throw new IllegalStateException("message == null".toString());
            }
            return networkResponse.newBuilder().code(code).body(body).build();

        } else {
            Request request = networkResponse.request();
            Protocol protocol = networkResponse.protocol();
            String message = networkResponse.message();
            int code = networkResponse.code();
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
            return networkResponse.newBuilder().body(body).build();
        }
    }
}

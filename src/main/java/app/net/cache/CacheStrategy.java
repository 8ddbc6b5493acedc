package app.net.cache;

import static java.net.HttpURLConnection.HTTP_BAD_METHOD;
import static java.net.HttpURLConnection.HTTP_GONE;
import static java.net.HttpURLConnection.HTTP_MOVED_PERM;
import static java.net.HttpURLConnection.HTTP_MOVED_TEMP;
import static java.net.HttpURLConnection.HTTP_MULT_CHOICE;
import static java.net.HttpURLConnection.HTTP_NOT_AUTHORITATIVE;
import static java.net.HttpURLConnection.HTTP_NOT_FOUND;
import static java.net.HttpURLConnection.HTTP_NOT_IMPLEMENTED;
import static java.net.HttpURLConnection.HTTP_NO_CONTENT;
import static java.net.HttpURLConnection.HTTP_OK;
import static java.net.HttpURLConnection.HTTP_REQ_TOO_LONG;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Pairs the request to send over the network with the cached response.
 */
public final class CacheStrategy {
    /**
     * The request to send on the network.
     */
    public final Request networkRequest;
    /**
     * The cached response that should be used.
     */
    public final Response cacheResponse;

    /**
     * Returns true if {@code response} can be stored to later serve another request.
     */
    public static final boolean isCacheable(Response response, Request request) {
        // Only the listed status codes can be stored, and any other code returns false. A no-store
        // directive on either the request or the response blocks storing for every code.
        switch (response.code()) {
            case HTTP_OK:
            case HTTP_GONE:
            case HTTP_REQ_TOO_LONG:
            case HTTP_NOT_IMPLEMENTED:
            case HTTP_NOT_AUTHORITATIVE:
            case HTTP_NO_CONTENT:
                // Always-cacheable codes.
                return !response.cacheControl().noStore() && !request.cacheControl().noStore();

            case HTTP_MULT_CHOICE:
            case HTTP_MOVED_PERM:
            // 308 (permanent redirect) has no HttpURLConnection constant, so it appears as a
            // number.
            case 308:
            case HTTP_NOT_FOUND:
            case HTTP_BAD_METHOD:
                // Cacheable unless the headers forbid it.
                return !response.cacheControl().noStore() && !request.cacheControl().noStore();

            // A 302 or 307 is stored only when it carries Expires, max-age, public or private.
            // Without any of these it is never cached.
            case HTTP_MOVED_TEMP:
            case 307:
                // These codes can only be cached with the right response headers.
                if (response.header("Expires") != null
                        || response.cacheControl().maxAgeSeconds() != -1
                        || response.cacheControl().isPublic()
                        || response.cacheControl().isPrivate()) {
                    return !response.cacheControl().noStore() && !request.cacheControl().noStore();
                }
                return false;

            default:
                return false;
        }
    }

    public CacheStrategy(Request networkRequest, Response cacheResponse) {
        this.networkRequest = networkRequest;
        this.cacheResponse = cacheResponse;
    }
}

/*
 * Declares the Retrofit handshake call: a GET passing user, auth, timestamp and version as query
 * parameters, taking a coroutine Continuation and yielding a NetworkResponse of HandshakeResponse
 * or ResponseWrapper.
 */
package app.remote;

import retrofit2.http.GET;
import retrofit2.http.Query;
import app.error.ResponseWrapper;
import app.handshake.HandshakeResponse;
import app.network.NetworkResponse;
import kotlin.coroutines.Continuation;

public interface AuthApi {
    @GET("json.server.php?action=handshake")
    Object handshake(@Query("user") String user, @Query("auth") String auth, @Query("timestamp") long timestamp,
            @Query("version") int version,
            Continuation<? super NetworkResponse<HandshakeResponse, ResponseWrapper>> continuation);

    final class DefaultImpls {
        // Falls back to the default API version when bit 3 of the mask is set.
        public static Object handshake$default(AuthApi authApi, String user, String auth, long timestamp, int version,
                Continuation continuation, int mask, Object marker) {
            // A mask with the 8 flag, such as 9, sends 350001; a mask of 0 sends the caller's
            // version.
            return authApi.handshake(user, auth, timestamp, (mask & 8) != 0 ? 350001 : version, continuation);
        }
    }
}

/*
 * Acts as an OkHttp authenticator that refreshes credentials when a request is challenged. It
 * retries the same request with the auth query parameter set to the stored value. Retries stop
 * once the chain reaches three responses.
 */
package auth.interceptor

import app.error.ResponseWrapper
import app.handshake.HandshakeResponse
import app.network.NetworkResponse
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val tokenFetcher: suspend () -> NetworkResponse<HandshakeResponse, ResponseWrapper>,
    private val tokenStore: () -> String
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // An original failure counts 1 and a first retry counts 2. A third failed response returns
        // null, so at most two retries are attempted.
        if (responseCount(response) >= 3) return null
        // authenticate is synchronous, so the suspend fetch blocks OkHttp's thread until it
        // finishes.
        return runBlocking {
            when (tokenFetcher()) {
                is NetworkResponse.Success -> {
                    val auth = tokenStore()
                    val newUrl = response.request.url.newBuilder()
                        .also{ urlBuilder->
                            urlBuilder.setQueryParameter("auth", auth)
                        }.build()
                    // The retried request keeps the original method, body and headers
                    response.request.newBuilder()
                        .url(newUrl)
                        .build()
                }
                else -> null
            }
        }
    }

    /**
     * Counts this response plus every earlier one linked through priorResponse.
     */
    private fun responseCount(response: Response): Int {
        var r: Response? = response
        var result = 1
        while (r?.priorResponse != null) { result++; r = r.priorResponse }
        return result
    }
}

/*
 * Handles OkHttp authentication challenges by blocking the thread while it sends a token refresh
 * request built from stored device values and the device's build details. On a successful refresh
 * it reads the access token from the store and retries the original request with that token. Any
 * other result returns null, so OkHttp gives up and hands the failed response back to the caller.
 */
package app.auth

import android.os.Build
import app.preferences.PreferenceStore
import network.ApiResult
import kotlinx.coroutines.runBlocking
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

class TokenAuthenticator(
    private val tokenStore: PreferenceStore,
    private val authApi: AuthApi,
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        // runBlocking holds the OkHttp thread until the refresh call returns.
        return runBlocking {
            val deviceMac = tokenStore.deviceMacAuth
            val espToken = tokenStore.espToken
            
            // Device details that cannot be read are sent as null
            val tokenRequest = TokenRequest(
                token = deviceMac,
                key = espToken,
                appVersion = "1.0.9-ProMaxLite",
                mobileModel = try { android.os.Build.MODEL } catch (e: Exception) { null },
                mobileBrand = try { android.os.Build.BRAND } catch (e: Exception) { null },
                mobileManufacturer = try { android.os.Build.MANUFACTURER } catch (e: Exception) { null },
                mobileVersionRelease = try { Build.VERSION.RELEASE } catch (e: Exception) { null },
                mobileVersionSdk = try { android.os.Build.VERSION.SDK_INT.toString() } catch (e: Exception) { null }
            )
            
            when (val updatedTokenResponse = authApi.refreshToken(tokenRequest) ) {
                is ApiResult.Success -> {
                    // The token is read from the store after refresh, not from the refresh result.
                    val accessToken = tokenStore.orcaAccessToken
                    accessToken.let {
                        // The old header is removed first so the retry carries exactly one
                        // Authorization header.
                        response.request
                            .newBuilder()
                            .removeHeader("Authorization")
                            .addHeader("Authorization", "Bearer $it")
                            .build()
                    }
                }
                else -> {
                    null
                }
            }
        }
    }
}

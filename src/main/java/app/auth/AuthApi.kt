package app.auth

import api.ActivationApi
import app.preferences.PreferenceStore
import app.response.BaseResponse
import app.subscription2.CheckMacBody
import app.subscription2.SubscribeBody
import network.ApiResult

/**
 * The activation repository, also named app.account.AuthApi (ServiceProviderFactory) and
 * session.SessionService (AppComponentImpl): it asks the licence server through ActivationApi and
 * stores the access token that a successful answer carries.
 */
class AuthApi(private val activationApi: ActivationApi, private val prefs: PreferenceStore) {
    suspend fun requestToken(request: TokenRequest) = keep(activationApi.checkMacAddress(request)) { it.accessToken }

    suspend fun refreshToken(request: TokenRequest) = requestToken(request)

    suspend fun subscribe(body: CheckMacBody) = keep(activationApi.checkMac(body)) { it.accessToken }

    suspend fun subscribe(body: SubscribeBody) = keep(activationApi.checkActiveCode(body)) { it.accessToken }

    @Suppress("UNCHECKED_CAST")
    private fun <T> keep(result: ApiResult<T, out BaseResponse>, token: (T) -> String?): ApiResult<T, BaseResponse> {
        if (result is ApiResult.Success) prefs.setOrcaAccessToken(token(result.body))
        return result as ApiResult<T, BaseResponse>
    }
}

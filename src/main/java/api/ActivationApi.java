/*
 * Declares the Retrofit activation calls; each POSTs a JSON body and, taking a Continuation and
 * returning Object, acts as a Kotlin suspend function resolving to an ApiResult of the typed
 * response or a BaseResponse error.
 */
package api;

import app.subscription2.CheckMacBody;
import app.subscription2.SubscribeBody;
import app.subscription2.SubscribeResponse;
import app.auth.TokenRequest;
import app.auth.TokenResponse;
import app.response.BaseResponse;

import kotlin.coroutines.Continuation;

import network.ApiResult;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ActivationApi {
    @POST("/api/v3.0/maxlite/checkMacAddr")
    Object checkMacAddress(@Body TokenRequest tokenRequestBody,
            Continuation<? super ApiResult<TokenResponse, ? extends BaseResponse>> continuation);

    @POST("/api/v3.0/maxlite/checkActiveCode")
    Object checkActiveCode(@Body SubscribeBody subscribeBody,
            Continuation<? super ApiResult<SubscribeResponse, ? extends BaseResponse>> continuation);

    /**
     * Posts to a path outside /api/v3.0/maxlite, yet yields the same SubscribeResponse as
     * checkActiveCode.
     */
    @POST("/api/checkMac")
    Object checkMac(@Body CheckMacBody checkMacBody,
            Continuation<? super ApiResult<SubscribeResponse, ? extends BaseResponse>> continuation);
}

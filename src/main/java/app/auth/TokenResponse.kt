package app.auth

import app.response.BaseResponse
import com.google.gson.annotations.SerializedName

/** Answer to the token request; LoadingViewModel names it app.token.InitializeResponse. */
class TokenResponse : BaseResponse() {
    @SerializedName("access_token")
    val accessToken: String? = null
}

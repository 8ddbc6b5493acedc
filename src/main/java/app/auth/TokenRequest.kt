package app.auth

import com.google.gson.annotations.SerializedName

/**
 * Body of the token request (ActivationApi.checkMacAddress); LoadingViewModel names it
 * app.token.TokenRequest. JSON keys follow the activation bodies and the update-check queries.
 */
class TokenRequest(
    @SerializedName("macaddress") val token: String?,
    @SerializedName("espToken") val key: String?,
    @SerializedName("version") val appVersion: String?,
    @SerializedName("deviceModel") val mobileModel: String?,
    @SerializedName("deviceBrand") val mobileBrand: String?,
    @SerializedName("deviceManufacturer") val mobileManufacturer: String?,
    @SerializedName("androidVersion") val mobileVersionRelease: String?,
    @SerializedName("deviceSdkApi") val mobileVersionSdk: String?
)

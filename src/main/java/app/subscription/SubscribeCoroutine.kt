/*
 * Sends a subscribe request through the view model's auth API and then reports the outcome back
 * through the view model. On success it records the current local time, several of the constructor
 * values and two response fields in preferences, then flags the view model as subscribed. On
 * failure it hands the whole result to the view model's error holder. The loading flag is cleared
 * after either branch.
 */
package app.subscription

import app.subscription2.SubscribeBody
import network.ApiResult
import java.text.SimpleDateFormat
import java.util.Date

class SubscribeCoroutine(
    private val viewModel: SubscriptionViewModel,
    private val username: String,
    private val email: String,
    private val activationCode: String,
    private val serialNumber: String
) {
    suspend fun invokeSuspend(): Unit {
        val authApi = viewModel.authApi
        val preferences = viewModel.preferences

        // The device id placed in the request body is this fixed string.
        val deviceid: String? = try {
            "1.0.9-ProMaxLite"
        } catch (e: Exception) {
            null
        }

        // An empty activation code is sent as null, so the body carries no code rather than an
        // empty one.
        val result = authApi.subscribe(
            SubscribeBody(
                username,
                email,
                deviceid,
                if (activationCode.isEmpty()) null else activationCode
            )
        )
        if (result is ApiResult.Success) {
            // The timestamp uses the device's default locale and time zone, with seconds precision
            // and no zone in the text.
            val dateTime = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
            preferences.setOrcaActivationDate(dateTime)

            // The mapping is as written: email, serial number and activation code go to the three
            // device setters, and username goes to the activation-code setter; readers of these
            // preferences depend on it.
            preferences.setDeviceMacAuth(email)
            preferences.setDeviceMacWifi(serialNumber)
            preferences.setDeviceMacEth(activationCode)
            // A null expireDate or espToken throws here, after the earlier preferences are already
            // written, and the subscribed, error and loading updates are skipped.
            preferences.setOrcaExpDate(result.body.expireDate!!)
            preferences.setActivationCode(username)
            preferences.setEspToken(result.body.espToken!!)
            viewModel.subscribed.k(true)

        } else {
            viewModel.error.k(result)
        }
        // This runs after both branches, so loading is cleared on success and on failure.
        viewModel.loading.k(false)
    }

}

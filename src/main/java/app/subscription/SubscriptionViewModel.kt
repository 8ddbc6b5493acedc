/*
 * Holds the subscription screen's observable state and runs the activation request. subscribe
 * marks the screen busy, runs SubscribeCoroutine on the IO dispatcher within viewModelScope, and
 * re-enables the buttons when that work ends.
 */
package app.subscription

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import app.auth.AuthApi
import app.preferences.PreferenceStore
import app.response.BaseResponse
import app.subscription2.SubscribeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import network.ApiResult

/** The subscription screen's state: sends an activation code and keeps what the licence server answered. */
class SubscriptionViewModel(val authApi: AuthApi, val preferences: PreferenceStore) : ViewModel() {
    val loading = t_2(false)
    val buttonsEnabled = t_2(true)
    val subscribed = t_2(false)
    val error = t_2<ApiResult<SubscribeResponse, BaseResponse>?>()

    fun subscribe(code: String, macAddress: String, wifiMacAddress: String, ethMacAddress: String) {
        // These two are set directly before the launch, so the screen turns busy at once. The
        // finally below posts buttonsEnabled back to true from the IO coroutine, whether
        // SubscribeCoroutine returns or throws.
        loading.value = true
        buttonsEnabled.value = false
        viewModelScope.launch(Dispatchers.IO) {
            try {
                SubscribeCoroutine(this@SubscriptionViewModel, code, macAddress, ethMacAddress, wifiMacAddress).invokeSuspend()
            } finally {
                buttonsEnabled.postValue(true)
            }
        }
    }
}

/*
 * Drives the loading screen through three flows: an update check, device activation, and a chained
 * startup load. checkUpdate sends stored device identifiers and build details to the catalog
 * service and posts the reply to updateResult. subscribe activates the device, saves the returned
 * expiry date, activation code and token to preferences, then starts init with that token. init
 * requests a token and then loads ticker messages, live TV, VOD categories, movie and series new
 * releases, and audio in that order, raising progress after each success. Work runs on
 * Dispatchers.IO, so results reach observers through postValue.
 */
package app.loading.actions

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.CatalogApi
import app.auth.AuthApi
import app.data.repository.LiveTVRepository
import app.data.vod.VodApi
import app.factory.Loader
import app.model.MediaType
import network.ApiResult
import app.preferences.PreferenceStore
import app.resource.Resource
import app.response.BaseResponse
import app.subscription2.CheckMacBody
import app.subscription2.SubscribeResponse
import app.ticker.source.TickerMessageSource
import app.auth.TokenResponse as InitializeResponse
import app.auth.TokenRequest
import app.update.UpdateInfo as CheckUpdateResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Date

class LoadingViewModel(
    private val orcaService: CatalogApi,
    private val authRepository: AuthApi,
    private val liveTVRepository: LiveTVRepository,
    private val vodRepository: VodApi,
    private val messageRepository: TickerMessageSource,
    private val audioRepository: Loader,
    private val prefRepository: PreferenceStore
) : ViewModel() {

    /**
     * Percentage from 0 to 100 for the loading bar. subscribe sets it to 15, and init then raises
     * it to 20, 30, 50, 65, 80, 90 and finally 100.
     */
    val progress = MutableLiveData(0)
    /**
     * Set to true when any init step after authentication fails. Token failures are reported
     * through initResult instead.
     */
    val errorState = MutableLiveData(false)

    val busy = MutableLiveData(false)
    /**
     * Receives a value only when activation fails. A successful activation shows up as progress
     * instead.
     */
    val activationResult = MutableLiveData<ApiResult<SubscribeResponse, BaseResponse>?>()
   /**
    * Receives a value only when the token request fails, so observers get the server's error
    * response.
    */
   val initResult = MutableLiveData<ApiResult<InitializeResponse, BaseResponse>?>(null)
    val updateResult = MutableLiveData<ApiResult<CheckUpdateResponse, out BaseResponse>?>(null)
    val subscribing = MutableLiveData(false)

    /**
     * Preferences are read on the calling thread. Only the network call moves to the IO
     * dispatcher.
     */
    fun checkUpdate() {
        val mac = prefRepository.getDeviceMacAuth()
        val token = prefRepository.getEspToken()
        val activationCode = prefRepository.getActivationCode()
        val mac_eth = prefRepository.getDeviceMacEth()
        val exp_date = prefRepository.getOrcaExpDate()
        // Clears an earlier error before the check starts.
        errorState.postValue(false)
        viewModelScope.launch(Dispatchers.IO) {
            updateResult.postValue(orcaService.getUpdate(
                try { "1.0.9-ProMaxLite" } catch (e: Exception) {null},
                try { 9 } catch (e: Exception) {null},
                try { Build.MODEL } catch (e: Exception) {null},
                try { Build.BRAND } catch (e: Exception) {null},
                try { Build.MANUFACTURER } catch (e: Exception) {null},
                try { Build.VERSION.RELEASE } catch (e: Exception) {null},
                try { Build.VERSION.SDK_INT.toString() } catch (e: Exception) {null},
                prefRepository.getAppLocale(),
                try { "ProMaxLite" } catch (e: Exception) {null},
                mac,
                token,
                activationCode,
                mac_eth,
                exp_date
            ))
        }
    }
    fun init(
        ethMacAddress: String,
        espToken: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val authRequest = TokenRequest(
                token = ethMacAddress,
                key = espToken,
                appVersion = try { "1.0.9-ProMaxLite" } catch (e: Exception) {null},
                mobileModel = try { Build.MODEL } catch (e: Exception) {null},
                mobileBrand = try { Build.BRAND } catch (e: Exception) {null},
                mobileManufacturer = try { Build.MANUFACTURER } catch (e: Exception) {null},
                mobileVersionRelease = try { Build.VERSION.RELEASE } catch (e: Exception) {null},
                mobileVersionSdk = try { Build.VERSION.SDK_INT.toString() } catch (e: Exception) {null}
            )
            val authResult = authRepository.requestToken(authRequest)
            // If authentication fails, the failed result goes to initResult and the rest of the
            // chain is skipped.
            if (authResult is ApiResult.Success) setProgress(20) else {
                initResult.postValue(authResult)
                return@launch
            }
            val tickerMessages = messageRepository.fetchTickerMessages()
            if (tickerMessages.status == Resource.Status.SUCCESS) setProgress(30) else {
                // postValue returns Unit, so this line flags the error and ends the coroutine in
                // one statement. No later steps run.
                return@launch errorState.postValue(true)
            }
            val liveTVs = liveTVRepository.loadAll()
            if (liveTVs.status == Resource.Status.SUCCESS) setProgress(50) else
                return@launch errorState.postValue(true)
            val vodCategories = vodRepository.fetchCategories()
            if (vodCategories.status == Resource.Status.SUCCESS) setProgress(65) else
                return@launch errorState.postValue(true)
            // Movie and series new releases are fetched separately through the same call, with a
            // different MediaType.
            val movieNewReleases = vodRepository.fetchNewReleases(MediaType.Movie)
            if (movieNewReleases.status == Resource.Status.SUCCESS) setProgress(80) else
                return@launch errorState.postValue(true)
            val serieNewReleases = vodRepository.fetchNewReleases(MediaType.Serie)
            if (serieNewReleases.status == Resource.Status.SUCCESS) setProgress(90) else
                return@launch errorState.postValue(true)
            // This is the last step. Only its success brings progress to 100, which marks a
            // complete load.
            val musics = audioRepository.create()
            if (musics.status == Resource.Status.SUCCESS) setProgress(100) else {
                return@launch errorState.postValue(true)
            }
        }


    }
    fun subscribe(macAuth: String?, serial: String?, wifiMacAddress: String, ethMacAddress: String) {
        // Uses .value, which sets the flag synchronously, so subscribe must be called on the main
        // thread. It is cleared with postValue from the IO coroutine.
        subscribing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            val activationParam = CheckMacBody(
                try { Build.MODEL } catch (e: Exception) {null},
                serial,
                try { "1.0.9-ProMaxLite" } catch (e: Exception) {null},
                macAuth
            )
            val _activationResult = authRepository.subscribe(activationParam)
            if (_activationResult is ApiResult.Success) {
                // The time is formatted with the device's default locale and time zone.
                val activationDate =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date())
                prefRepository.setOrcaActivationDate(activationDate)
                prefRepository.setDeviceMacAuth(macAuth)
                prefRepository.setDeviceMacWifi(wifiMacAddress)
                prefRepository.setDeviceMacEth(ethMacAddress)
                prefRepository.setOrcaExpDate(_activationResult.body.expireDate!!)
                prefRepository.setActivationCode(_activationResult.body.activationCode!!)
                prefRepository.setEspToken(_activationResult.body.espToken!!)
                setProgress(15)
                // init launches its own coroutine. subscribing therefore becomes false while the
                // startup load is still running.
                init(ethMacAddress, _activationResult.body.espToken!!)
            } else {
                activationResult.postValue(_activationResult)
            }
            subscribing.postValue(false)

        }

    }
    /**
     * postValue is safe to call from any thread. LiveData may merge rapid posts, so an observer
     * might see only the latest percentage.
     */
    fun setProgress(percent: Int) {
        progress.postValue(percent)
    }


}

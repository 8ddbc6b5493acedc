/*
 * Drives the app's startup sequence. The view model factory and preference store come from the
 * host LoadingActivity in onAttach, so nothing here may run before attach. With a stored locale,
 * onCreateView sets the progress to 10 and asks for an update check. A result with no update
 * available then triggers subscribe with the device serial and MAC addresses. Progress,
 * activation, error and init results are each handed to LoadingResultObserver or
 * LoadingStateObserver with an index. checkActivationAndNavigate either starts init with the
 * stored credentials or navigates to the subscription screen.
 */
package com.weltaren.app.ui.loading

import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import app.common.LocaleActivity
import app.common.MacAddressProvider
import app.common.SerialNumberProvider
import app.loading.actions.LoadingResultObserver
import app.loading.actions.LoadingStateObserver
import app.loading.actions.LoadingViewModel
import network.ApiResult
import app.preferences.PreferenceStore
import app.ui.binding.QuranHomeBinding
import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar
import com.weltaren.promaxlite.R

class LoadingFragment : Fragment() {

    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var progressBar: RoundCornerProgressBar
    lateinit var prefRepository: PreferenceStore
    /**
     * Created on first access, which happens in onCreateView after onAttach has set
     * viewModelFactory. It is scoped to this fragment.
     */
    val viewModel: LoadingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(LoadingViewModel::class.java)
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView, so the non-null
     * assertions on it hold only in that window.
     */
    private var binding: QuranHomeBinding? = null
    val deviceInfo: MacAddressProvider by lazy {
        MacAddressProvider(requireActivity().applicationContext)
    }
    private val permissionRequestCode = 100

    override fun onAttach(context: Context) {
        super.onAttach(context)
        viewModelFactory = (activity as LoadingActivity).loadingComponent.provideViewModelFactory()
        prefRepository = (activity as LoadingActivity).loadingComponent.providePreferenceStore()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = QuranHomeBinding.inflate(inflater, container, false)

        progressBar = binding!!.progressHorizontal
        progressBar.enableAnimation()

        viewModel.progress.observe(viewLifecycleOwner, LoadingResultObserver(this, 0))

        // A Success whose body reports updateAvailable goes to the state observer. Any other
        // non-null result, failures included, calls subscribe. A null result does nothing.
        viewModel.updateResult.observe(viewLifecycleOwner) { result ->
            val isUpdated = (result as? ApiResult.Success)?.body?.updateAvailable == true
            if (isUpdated) LoadingStateObserver(this, 0).onChanged(result)
            if (result != null && !isUpdated) {
                viewModel.subscribe(
                    deviceMacAddress,
                    SerialNumberProvider.getDeviceSerial(requireContext()),
                    deviceInfo.macAddress,
                    deviceInfo.ethernetMacAddress,
                )
            }
        }

        viewModel.activationResult.observe(viewLifecycleOwner, LoadingResultObserver(this, 1))
        viewModel.errorState.observe(viewLifecycleOwner, LoadingStateObserver(this, 1))
        viewModel.initResult.observe(viewLifecycleOwner, LoadingResultObserver(this, 2))

        // With no stored locale, the system locale is applied instead, and neither the progress
        // update nor the update check starts in this pass.
        if (prefRepository.appLocale.isNotEmpty()) {
            viewModel.setProgress(10)
            viewModel.checkUpdate()
        } else {
            (requireActivity() as LocaleActivity).setLocale(Resources.getSystem().configuration.locale)
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    // Falls back to the Ethernet address, then to the placeholder address
    val deviceMacAddress: String
        get() {
            // Example: macAddress is "02:00:00:00:00:00" and ethernetMacAddress is empty. The
            // ethernet value replaces it, is found empty, and the placeholder is returned after
            // all.
            var mac: String = deviceInfo.macAddress
            if ("02:00:00:00:00:00" == mac) {
                mac = deviceInfo.ethernetMacAddress
            }
            if (mac.isEmpty()) {
                mac = "02:00:00:00:00:00"
            }
            return mac
        }

    fun checkActivationAndNavigate() {
        val deviceMac = prefRepository.deviceMacAuth
        val authToken = prefRepository.espToken
        // Both stored values must be non-empty for init to run. If either is empty, the user is
        // sent to the subscription screen.
        if (deviceMac.isNotEmpty() && authToken.isNotEmpty()) {
            viewModel.init(deviceMac, authToken)
        } else {
            NavHostFragment.findNavController(this)
                .navigate(R.id.action_loadingFragment_to_subscriptionActivity, null, null, null)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        // Only request code 100 with its first result granted repeats subscribe. A denied request,
        // or an empty result array, does nothing.
        if (requestCode == permissionRequestCode && grantResults.isNotEmpty() &&
            grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            viewModel.subscribe(
                deviceMacAddress,
                SerialNumberProvider.getDeviceSerial(requireContext()),
                deviceInfo.macAddress,
                deviceInfo.ethernetMacAddress,
            )
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

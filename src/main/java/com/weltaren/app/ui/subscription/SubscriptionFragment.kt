/*
 * Shows the device's MAC address and takes an activation code, which is sent to the view model's
 * subscribe together with the device MAC values, either on the keyboard's Next action or on the
 * activate button. The view-model factory comes from the host activity's component in onAttach,
 * and the lazy viewModel reads it, so the view model can be used only after attach. The view
 * model's loading, buttonsEnabled and error LiveData drive observers bound to the view lifecycle,
 * and loading also decides whether back press closes the screen. binding is valid only between
 * onCreateView and onDestroyView.
 */
package com.weltaren.app.ui.subscription

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import common.ButtonsEnabledObserver
import databinding.SubscriptionFragmentBinding
import app.common.MacAddressProvider
import app.di2.AppComponentImpl
import subscription.SubscriptionObserver
import app.subscription.SubscriptionViewModel

class SubscriptionFragment : Fragment() {

    private var binding: SubscriptionFragmentBinding? = null

    /**
     * Set in onAttach; reading viewModel before then throws because this lateinit field is still
     * unset.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: SubscriptionViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[SubscriptionViewModel::class.java]
    }

    /**
     * Lazy because requireActivity throws until the fragment is attached.
     */
    private val deviceInfo: MacAddressProvider by lazy {
        MacAddressProvider(requireActivity().applicationContext)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException under any other host activity.
        val activity = activity as SubscriptionActivity
        viewModelFactory = AppComponentImpl.createViewModelFactory(
            (activity.subscriptionComponent as AppComponentImpl.SubscriptionContractImpl).owner
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val fragmentBinding = SubscriptionFragmentBinding.inflate(inflater, container, false)
        binding = fragmentBinding

        fragmentBinding.macAddress.text = getMacAddress()

        // Returns true only for IME_ACTION_NEXT to consume it; other actions fall through to the
        // default editor handling.
        fragmentBinding.activationCodeInput.setOnEditorActionListener { v, action, event ->
            if (action == EditorInfo.IME_ACTION_NEXT) {
                val inputMethodManager = requireActivity()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                //Hide input
                inputMethodManager!!.hideSoftInputFromWindow(binding!!.activationCodeInput.windowToken, 0)

                val activationCode = binding!!.activationCodeInput.text.toString()
                // The keyboard path skips an empty code, while the activate button at 137 submits
                // the text whatever it is.
                if (activationCode.isNotEmpty()) {
                    binding!!.errorMessage.visibility = View.INVISIBLE
                    submitActivationCode(activationCode)
                }
                true
            } else false
        }

        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (!viewModel.loading.value!!) {
                        activity?.finish()
                    }
                }
            }
        )

        val buttons = arrayListOf(
            fragmentBinding.activateBtn,
            fragmentBinding.exitBtn
        )

        // Bound to viewLifecycleOwner so the observers detach at onDestroyView, when binding is
        // cleared.
        viewModel.loading.observe(viewLifecycleOwner, SubscriptionObserver(this, 0))
        viewModel.buttonsEnabled.observe(viewLifecycleOwner, ButtonsEnabledObserver(this, buttons, 11))
        viewModel.error.observe(viewLifecycleOwner, SubscriptionObserver(this, 1))

        fragmentBinding.exitBtn.setOnClickListener {
            activity?.finish()
        }

        fragmentBinding.activateBtn.setOnClickListener {
            submitActivationCode(fragmentBinding.activationCodeInput.text.toString())
        }

        return fragmentBinding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // back press closes every activity of the task, unless an activation request is loading
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // Comparing with != true treats a null loading value as not loading, so back
                    // still exits before loading is first set.
                    if (viewModel.loading.value != true) {
                        requireActivity().finishAffinity()
                    }
                }
            }
        )
    }

    /**
     * Sends the fallback-resolved address from getMacAddress plus both raw addresses, so the view
     * model gets the chosen value and the originals.
     */
    fun submitActivationCode(code: String) = viewModel.subscribe(
        code,
        getMacAddress(),
        deviceInfo.macAddress,
        deviceInfo.ethernetMacAddress
    )

    /**
     * If macAddress equals defMac, ethernetMacAddress is used, and an empty ethernet value then
     * yields defMac. An empty macAddress is not equal to defMac, so it skips the ethernet check
     * and also yields defMac.
     */
    fun getMacAddress(): String {
        val defMac = "02:00:00:00:00:00"
        var mac = deviceInfo.macAddress
        if (mac == defMac) {
            mac = deviceInfo.ethernetMacAddress
        }
        return mac.ifEmpty { defMac }
    }
}

/*
 * Lets the user bind remote-control keys to five actions: favourites, search, settings, history
 * and info. onViewCreated loads the stored KeyMapping JSON, or a fresh KeyMapping when Gson
 * returns null, and wires focus and click listeners on the five containers. Clicking a container
 * records it in selectedContainer and shows the selector overlay. The next key press goes to
 * handleKeyEvent, which either rejects the key or assigns it to the selected action, saves the
 * whole mapping as JSON and hides the overlay. Back closes the overlay, and the save button also
 * toggles it.
 */
package com.weltaren.app.ui.settings.remotecontrol

import androidx.core.content.ContextCompat
import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import app.common.BaseKeyFragment
import com.weltaren.app.ui.settings.SettingsActivity
import com.weltaren.promaxlite.R
import databinding.FragmentRemoteControlBinding
import app.di2.AppComponentImpl
import keymapping.KeyMapping
import app.ui.settings2.SettingsViewModel

// Finds a required view of the layout or throws with its resource name.
private fun <T : View> View.findRequiredView(id: Int): T =
    findViewById<T>(id)
        ?: throw NullPointerException("Missing required view with ID: ".plus(resources.getResourceName(id)))

/**
 * Key presses arrive through handleKeyEvent from BaseKeyFragment; clicks and focus changes come
 * from the five action containers.
 */
class RemoteControlFragment : BaseKeyFragment(),
    View.OnClickListener,
    View.OnFocusChangeListener {
    private var binding: FragmentRemoteControlBinding? = null
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    // Created on first read, after onAttach has set viewModelFactory.
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory).get(SettingsViewModel::class.java)
    }
    private val viewModel: SettingsViewModel by viewModelLazy

    // These values match KeyEvent's DPAD center, enter and DPAD arrow codes; they are rejected
    // because the screen needs them for navigation.
    private val keyCodeCenter = 23
    private val keyCodeEnter = 66
    private val keyCodeRight = 22
    private val keyCodeLeft = 21
    private val keyCodeUp = 19
    private val keyCodeDown = 20

    // Scale for the focused container; unfocusScale restores normal size.
    private val focusScale = 1.1f
    private var unfocusScale = 1.0f

    // Null until onViewCreated; handleKeyEvent reads it with !!, so key events before then would
    // throw once the overlay is visible.
    private var keyMapping: KeyMapping? = null

    // Set by onClick and not cleared when the overlay closes, so reopening it with the save button
    // reuses the last clicked container.
    private var selectedContainer: LinearLayout? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val activityComponent = (activity as SettingsActivity).getSettingsComponent()
        // Throws ClassCastException if the host activity is not SettingsActivity.
        viewModelFactory = AppComponentImpl.createViewModelFactory(
            (activityComponent as AppComponentImpl.SettingsActionsImpl).owner
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        layoutInflater.inflate(R.layout.settings_remote_control_fragment, container, false).apply {
            binding = FragmentRemoteControlBinding(
                btnSelectorOverlay = findRequiredView(R.id.btn_selector_overlay),
                configFavContainer = findRequiredView(R.id.config_fav_container),
                configFavIcon = findRequiredView(R.id.config_fav_icon),
                configFavText = findRequiredView(R.id.config_fav_text),

                configHistoryContainer = findRequiredView(R.id.config_history_container),
                configHistoryIcon = findRequiredView(R.id.config_history_icon),
                configHistoryText = findRequiredView(R.id.config_history_text),

                configInfoContainer = findRequiredView(R.id.config_info_container),
                configInfoIcon = findRequiredView(R.id.config_info_icon),
                configInfoText = findRequiredView(R.id.config_info_text),

                configSearchContainer = findRequiredView(R.id.config_search_container),
                configSearchIcon = findRequiredView(R.id.config_search_icon),
                configSearchText = findRequiredView(R.id.config_search_text),

                configSettingsContainer = findRequiredView(R.id.config_settings_container),
                configSettingsIcon = findRequiredView(R.id.config_settings_icon),
                configSettingsText = findRequiredView(R.id.config_settings_text),

                root = this as ConstraintLayout,
                rootLayout = this as ConstraintLayout,
                hr = findRequiredView(R.id.hr),
                keysContainer = findRequiredView(R.id.keys_container),
                overlayMessage = findRequiredView(R.id.overlay_message),
                rcDescription = findRequiredView(R.id.rc_description),
                remoteControlSettings = findRequiredView(R.id.remote_control_settings),
                saveBtn = findRequiredView(R.id.save_btn),
                titleBottom = findRequiredView(R.id.title_bottom)
            )
        }
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The same fragment handles focus for all five containers, scaling the one that has focus.
        binding!!.configFavContainer.onFocusChangeListener = this
        binding!!.configSearchContainer.onFocusChangeListener = this
        binding!!.configSettingsContainer.onFocusChangeListener = this
        binding!!.configHistoryContainer.onFocusChangeListener = this
        binding!!.configInfoContainer.onFocusChangeListener = this

        // Starts from the stored mapping, so keys assigned earlier are kept.
        keyMapping = Gson().fromJson(viewModel.prefRepository.getRemoteKeys(), KeyMapping::class.java) ?: KeyMapping()

        // Every click goes to onClick, which casts the view to LinearLayout, so only LinearLayout
        // containers may register here.
        binding!!.configFavContainer.setOnClickListener(this)
        binding!!.configSearchContainer.setOnClickListener(this)
        binding!!.configSettingsContainer.setOnClickListener(this)
        binding!!.configHistoryContainer.setOnClickListener(this)
        binding!!.configInfoContainer.setOnClickListener(this)

        // Opens the overlay without setting selectedContainer; with none ever clicked, key presses
        // are consumed without effect.
        binding!!.saveBtn.setOnClickListener {
            toggleOverlay()
        }
    }

    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // With the overlay hidden, back falls through to return false and is handled
            // elsewhere.
            KeyEvent.KEYCODE_BACK -> {
                // close overlay or go back
                if (binding!!.btnSelectorOverlay.visibility == View.VISIBLE) {
                    toggleOverlay()
                    return true
                }
            }

            else -> {

                // While the overlay is visible, every key except back returns true, so none
                // reaches other handlers.
                if (binding!!.btnSelectorOverlay.visibility == View.VISIBLE) {
                    val id = selectedContainer?.id ?: 0
                    if (id != 0) {
                        when (keyCode) {
                            // Digit, center, enter and arrow keys are refused; the overlay stays
                            // open with the error text in red.
                            KeyEvent.KEYCODE_0,
                            KeyEvent.KEYCODE_1,
                            KeyEvent.KEYCODE_2,
                            KeyEvent.KEYCODE_3,
                            KeyEvent.KEYCODE_4,
                            KeyEvent.KEYCODE_5,
                            KeyEvent.KEYCODE_6,
                            KeyEvent.KEYCODE_7,
                            KeyEvent.KEYCODE_8,
                            KeyEvent.KEYCODE_9,
                            keyCodeCenter,
                            keyCodeEnter,
                            keyCodeDown,
                            keyCodeRight,
                            keyCodeUp,
                            keyCodeLeft -> {
                                binding!!.overlayMessage.setText(R.string.rc_error)
                                binding!!.overlayMessage.setTextColor(
                                    ContextCompat.getColor(requireContext(), R.color.red)
                                )
                            }

                            else -> {
                                // Removes the key from any action that already holds it. Example:
                                // searchKey is 100 and 100 is pressed with favourites selected, so
                                // searchKey becomes null and favKey becomes 100. Each key then
                                // maps to at most one action.
                                if (keyMapping!!.favKey == keyCode) {
                                    keyMapping!!.favKey = null
                                }
                                if (keyMapping!!.searchKey == keyCode) {
                                    keyMapping!!.searchKey = null
                                }
                                if (keyMapping!!.settingsKey == keyCode) {
                                    keyMapping!!.settingsKey = null
                                }
                                if (keyMapping!!.historyKey == keyCode) {
                                    keyMapping!!.historyKey = null
                                }
                                if (keyMapping!!.infoKey == keyCode) {
                                    keyMapping!!.infoKey = null
                                }

                                // An id matching none of the five containers changes nothing here,
                                // but the mapping is still saved and the overlay closed.
                                when (id) {
                                    R.id.config_fav_container -> keyMapping!!.favKey = keyCode
                                    R.id.config_history_container -> keyMapping!!.historyKey =
                                        keyCode

                                    R.id.config_info_container -> keyMapping!!.infoKey = keyCode
                                    R.id.config_search_container -> keyMapping!!.searchKey = keyCode
                                    R.id.config_settings_container -> keyMapping!!.settingsKey =
                                        keyCode
                                }

                                // Writes the full mapping, including cleared slots, as one JSON
                                // string.
                                viewModel.prefRepository.setRemoteKeys(Gson().toJson(keyMapping))
                                Toast.makeText(
                                    requireActivity().applicationContext,
                                    resources.getText(R.string.rc_success),
                                    Toast.LENGTH_SHORT
                                ).show()

                                toggleOverlay()
                            }
                        }
                    }
                    return true
                }
            }
        }
        return false
    }

    // Switches between showing the key-selection overlay and the save button; exactly one is
    // visible after each call.
    fun toggleOverlay() {
        when (binding!!.btnSelectorOverlay.visibility == View.VISIBLE) {

            true -> {
                binding!!.btnSelectorOverlay.visibility = View.GONE
                binding!!.saveBtn.visibility = View.VISIBLE
            }

            false -> {
                binding!!.btnSelectorOverlay.visibility = View.VISIBLE
                binding!!.saveBtn.visibility = View.GONE
            }
        }
    }

    override fun onClick(view: View?) {
        selectedContainer = view as LinearLayout
        toggleOverlay()
    }

    // Animates scale in both axes to 1.1 on focus and back to 1.0 on losing it.
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        v!!.animate().scaleY(if (hasFocus) focusScale else unfocusScale)
            .scaleX(if (hasFocus) focusScale else unfocusScale).start()
    }
}

/*
 * Builds the side menu of the settings screen: it inflates the menu binding, lets
 * QuranNavigationHelper wire its buttons to the host activity's navigation controller, and gives
 * the system button a focus animation and a click handler. The binding is held only between
 * onCreateView and onDestroyView.
 */
package com.weltaren.app.ui.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.ui.binding.SettingsSideFragmentBinding
import helpers.Coroutines
import ui.animation.ClickListenerAdapter
import app.ui.quran.QuranNavigationHelper

class SideFragment : Fragment() {

    private var binding: SettingsSideFragmentBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SettingsSideFragmentBinding.inflate(layoutInflater, container, false)
        val helper = QuranNavigationHelper(binding!!, requireContext())
        // The cast throws unless the host is a SettingsActivity, and navController must already be
        // assigned there or the lateinit read throws.
        helper.setupClickListeners((activity as SettingsActivity).navController)

        Coroutines.applyFocusAnimation(binding!!.systemButton)
        binding!!.systemButton.setOnClickListener(
            ClickListenerAdapter(
                this, 8
            )
        )
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding here lets the view hierarchy be collected once the fragment's view
        // is gone.
        binding = null
    }
}

/*
 * Hosts the settings screens: a settings component is built from the application component's shelf
 * builder before the base onCreate, then the layout's NavHostFragment provides the navigation
 * controller and the first key-handling fragment. Key-down events go to currentFragment before
 * default dispatch, and back-stack changes in the host are reported to a FragmentChangeListener
 * given the host and this activity.
 */
package com.weltaren.app.ui.settings

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.activity.k_2
import androidx.navigation.fragment.NavHostFragment
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.ui.binding.SettingsSideFragmentBinding
import app.di2.AppComponentImpl
import androidx.navigation.NavController as NavigationController
import observers.FragmentChangeListener
import app.ui.settings2.SettingsActions

class SettingsActivity : LocaleActivity() {
    /**
     * Assigned in onCreate and read by SideFragment, so it holds a value only after this
     * activity's onCreate has reached that point.
     */
    lateinit var navController: NavigationController

    var currentFragment: BaseKeyFragment? = null

    private lateinit var settingsComponent: SettingsActions

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component must exist before super.onCreate, because fragments restored there reach
        // onAttach, and AccountFragment's onAttach reads it through getSettingsComponent.
        val factory = (application as OrcaApplication).appComponent()
            .shelfComponentBuilder() as AppComponentImpl.ChannelFactoryF0
        settingsComponent = AppComponentImpl.SettingsActionsImpl(factory.owner, null)

        getSettingsComponent()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.settings_activity)
        SettingsSideFragmentBinding.inflate(layoutInflater, null, false)

        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.settings_fragment_container) as NavHostFragment
        navController = k_2.p(navHostFragment)

        navHostFragment.childFragmentManager.addOnBackStackChangedListener(FragmentChangeListener(navHostFragment, this))

        // Stays null when the primary navigation fragment is absent or not a BaseKeyFragment;
        // dispatchKeyEvent then uses default handling only.
        this.currentFragment = navHostFragment.childFragmentManager.primaryNavigationFragment as? BaseKeyFragment
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // The home/up button is routed through the back dispatcher, and the base result is
                // still returned.
                onBackPressedDispatcher.onBackPressed()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    fun getSettingsComponent(): SettingsActions {
        return this.settingsComponent
    }

    override fun dispatchKeyEvent(event: KeyEvent): Boolean {

        // Only ACTION_DOWN reaches the fragment. If the fragment declines the key, default
        // dispatch runs and its result is returned. Key-up events
        // always use default dispatch.
        if (currentFragment != null) {
            if (event.action == KeyEvent.ACTION_DOWN) {

                val isKeyHandled = this.currentFragment!!.handleKeyEvent(event.keyCode, event)

                if (!isKeyHandled) {
                    return super.dispatchKeyEvent(event)
                }

                return isKeyHandled
            } else {
                return super.dispatchKeyEvent(event)
            }
        } else {
            return super.dispatchKeyEvent(event)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}

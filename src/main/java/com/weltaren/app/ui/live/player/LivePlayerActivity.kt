/*
 * Builds the player component before the activity is created, then attaches a back-stack listener
 * to the nav host and keeps its primary fragment as the receiver of keys. Key input is split: a
 * center press goes to handleKeyEvent and stops there, other presses reach handleKeyEvent through
 * onKeyDown, and key releases that reach onKeyUp go to the fragment's onKeyEvent.
 */
package com.weltaren.app.ui.live.player

import android.os.Bundle
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import com.weltaren.app.OrcaApplication
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import app.liveplayer.ui.LivePlayerBackStackListener
import app.liveplayer.ui.LivePlayerContract as LivePlayerComponent
import com.weltaren.promaxlite.R

/**
 * Hosts the live player navigation graph and forwards key events to its current fragment.
 */
class LivePlayerActivity : LocaleActivity() {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var currentFragment: BaseKeyFragment

    lateinit var navHostFragment: NavHostFragment

    lateinit var playerComponent: LivePlayerComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate so fragments recreated from saved state can already reach it.
        playerComponent = ((application as OrcaApplication)
            .appComponent()
            .profileComponentBuilder() as AppComponentImpl.ProfileFactoryL)
            .run {
                AppComponentImpl.LivePlayerContractImpl(owner, null)
            }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.live_player_activity)

        navHostFragment =
            supportFragmentManager.findFragmentById(R.id.live_player_container) as NavHostFragment

        navHostFragment.navController

        navHostFragment.childFragmentManager.addOnBackStackChangedListener(LivePlayerBackStackListener(this))

        // The start fragment must exist and be a BaseKeyFragment, otherwise creation throws.
        currentFragment =
            navHostFragment.childFragmentManager.primaryNavigationFragment!! as BaseKeyFragment

    }

    /**
     * Returning false without calling super keeps the center press away from onKeyDown, so the
     * fragment gets it once; the matching release still goes through super and can reach onKeyUp.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        //The center key goes to the current fragment only
        if(event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            currentFragment.handleKeyEvent(event.keyCode, event)
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        currentFragment.handleKeyEvent(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Releases go to onKeyEvent rather than handleKeyEvent, so the fragment can tell a press from
     * a release.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        currentFragment.onKeyEvent(keyCode, event)
        return super.onKeyUp(keyCode, event)
    }
}

/*
 * Builds the category component before the activity is created, then registers a back-stack
 * listener on the nav host and keeps the host's primary fragment as the target of key input. A
 * center press is handed straight to that fragment and stops there, while other key presses take
 * normal dispatch and reach it in onKeyDown.
 */
package com.weltaren.app.ui.live.categories

import android.os.Bundle
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import com.weltaren.app.OrcaApplication
import app.categories.CategoryCallbacks
import app.categories.CategoryNavigationCallback
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import com.weltaren.promaxlite.R

/**
 * Hosts the live categories navigation graph and forwards key events to its current fragment.
 */
class LiveCategoriesActivity :
    LocaleActivity() {

    companion object {
        const val defaultIndex = 0
    }

    lateinit var currentFragment: BaseKeyFragment

    lateinit var liveCategoriesComponent: CategoryCallbacks

    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because LiveCategoriesFragment reads it in onAttach,
        // which can run during that call when fragments are restored.
        liveCategoriesComponent = ((application as OrcaApplication)
            .appComponent()
            .channelComponentBuilder() as AppComponentImpl.LibraryFactoryJ)
            .run {
                AppComponentImpl.CategoryCallbacksImpl(owner, null)
            }

        super.onCreate(savedInstanceState)
        setContentView(R.layout.live_categories_activity)

        val host =
            supportFragmentManager.findFragmentById(R.id.live_categories_container) as NavHostFragment
        host.navController
        host.childFragmentManager.addOnBackStackChangedListener(CategoryNavigationCallback(this, host, defaultIndex))
        // The start destination must exist and be a BaseKeyFragment, otherwise creation throws.
        currentFragment =
            host.childFragmentManager.primaryNavigationFragment!! as BaseKeyFragment

    }

    /**
     * Returning false without calling super keeps onKeyDown from seeing this press, so the
     * fragment is not sent the center key twice.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        //The center key goes to the current fragment only
        if(event?.action == KeyEvent.ACTION_DOWN && event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            currentFragment.handleKeyEvent(event.keyCode, event)
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    /**
     * The fragment's result is ignored; super still decides what the activity returns.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        currentFragment.handleKeyEvent(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }
}

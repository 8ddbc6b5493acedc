/*
 * Hosts the favourite-series screen inside a NavHostFragment. onCreate builds the screen component
 * that FavoriteSeriesListFragment reads in onAttach, adds a back-stack listener and keeps the
 * primary navigation fragment. onKeyDown then offers each key to that fragment first.
 */
package com.weltaren.app.ui.series.favoritelist

import android.os.Bundle
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import app.categories.CategoryNavigationCallback
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import screen.ScreenContract as FavoriteSeriesListComponent
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R

class FavoriteSeriesListActivity : LocaleActivity() {

    lateinit var favoriteSeriesListComponent: FavoriteSeriesListComponent

    lateinit var currentFragment: BaseKeyFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is built before super.onCreate because fragments inflated by
        // setContentView, or restored during super.onCreate, read favoriteSeriesListComponent in
        // their onAttach.
        val componentFactory = (application as OrcaApplication).appComponent()
            .downloadComponentBuilder() as AppComponentImpl.DownloadFactoryZ
        favoriteSeriesListComponent =
            AppComponentImpl.ScreenContractImpl(componentFactory.owner, null)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.favorite_series_list_activity)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.series_list_container) as NavHostFragment
        navHostFragment.navController
        navHostFragment.childFragmentManager.addOnBackStackChangedListener(
            CategoryNavigationCallback(
                this,
                navHostFragment,
                3
            )
        )

        // This throws unless a primary navigation fragment exists and is a BaseKeyFragment.
        val currentNavFragment = navHostFragment.childFragmentManager.primaryNavigationFragment!! as BaseKeyFragment
        currentFragment = currentNavFragment
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Only when the fragment answers true does the default handling run, such as leaving the
        // screen on Back; false skips super.
        return if (currentFragment.handleKeyEvent(keyCode, event)) {
            super.onKeyDown(keyCode, event)
        } else {
            false
        }
    }

    companion object {
        const val ZERO = 0
    }
}

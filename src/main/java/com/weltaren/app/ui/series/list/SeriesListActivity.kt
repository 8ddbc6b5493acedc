/*
 * Hosts the series list inside a NavHostFragment. onCreate builds an events component from the
 * application's detail builder, adds a back-stack listener and keeps the primary navigation
 * fragment. onKeyDown lets that fragment decide first on every key.
 */
package com.weltaren.app.ui.series.list

import android.os.Bundle
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import app.categories.CategoryNavigationCallback
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import app.series.list.SeriesListCallbacks
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R

class SeriesListActivity : LocaleActivity() {

    lateinit var eventsComponent: SeriesListCallbacks

    lateinit var currentFragment: BaseKeyFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component is assigned before super.onCreate, so it already exists when fragments are
        // restored or inflated.
        val componentFactory = (application as OrcaApplication).appComponent()
            .detailComponentBuilder() as AppComponentImpl.ActivityFactoryD0
        eventsComponent = AppComponentImpl.SeriesListCallbacksImpl(componentFactory.owner, null)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.serie_list_activity)

        val navHostFragment = supportFragmentManager
            .findFragmentById(R.id.series_list_container) as NavHostFragment
        navHostFragment.navController
        navHostFragment.childFragmentManager.addOnBackStackChangedListener(
            CategoryNavigationCallback(
                this,
                navHostFragment,
                4
            )
        )

        // This fails with an exception unless a primary navigation fragment exists and is a
        // BaseKeyFragment.
        val currentNavFragment = navHostFragment.childFragmentManager.primaryNavigationFragment!! as BaseKeyFragment
        currentFragment = currentNavFragment
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The activity's default key handling, such as leaving the screen on Back, runs only when
        // the fragment answers true.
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

/*
 * Hosts a navigation host fragment, building its component from the application's history builder
 * before restoration so that attaching fragments can read it. A back-stack listener is added to
 * the host's child fragments, and the primary navigation fragment is captured once. Key presses
 * reach that fragment, and the default activity handling runs only when the fragment's
 * handleKeyEvent returns true.
 */
package com.weltaren.app.ui.movies.list

import android.os.Bundle
import android.view.KeyEvent

import androidx.navigation.fragment.NavHostFragment

import com.weltaren.app.OrcaApplication
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import movies.DestinationChangedListener
import movieslist.SelectionMarker
import com.weltaren.promaxlite.R

class MoviesListActivity : LocaleActivity() {

    lateinit var moviesListComponent: SelectionMarker
    lateinit var currentFragment: BaseKeyFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate because fragments restored during that call may read
        // moviesListComponent, and an unset lateinit property throws when read.
        moviesListComponent = (application as OrcaApplication).appComponent()
                .historyComponentBuilder()
                .create()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.movies_list_activity)

        val fragment = supportFragmentManager.findFragmentById(R.id.movies_list_container) as NavHostFragment

        fragment.navController
        fragment.childFragmentManager.addOnBackStackChangedListener(DestinationChangedListener(this, fragment, 1))
        // The non-null assertion throws if the navigation host has no primary navigation fragment
        // at this point.
        currentFragment = fragment.childFragmentManager.primaryNavigationFragment!! as BaseKeyFragment
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The shown fragment decides whether the activity handles the key
        return if (currentFragment.handleKeyEvent(keyCode, event)) super.onKeyDown(keyCode, event) else false
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}

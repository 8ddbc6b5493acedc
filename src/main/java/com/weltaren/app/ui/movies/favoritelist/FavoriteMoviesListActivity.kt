/*
 * Hosts a navigation host fragment and builds a dependency component from the application before
 * the activity is restored. Fragments attached during restoration read that component, and the
 * activity forwards key presses to the fragment it found at creation. The fragment's
 * handleKeyEvent result decides whether the default activity key handling runs.
 */
package com.weltaren.app.ui.movies.favoritelist

import android.os.Bundle
import android.view.KeyEvent

import androidx.navigation.fragment.NavHostFragment

import com.weltaren.app.OrcaApplication
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import movies.DestinationChangedListener
import collection.CollectionContract as MoviesListComponent
import com.weltaren.promaxlite.R

class FavoriteMoviesListActivity : LocaleActivity() {

    lateinit var moviesListComponent: MoviesListComponent
    lateinit var currentFragment: BaseKeyFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // Built before super.onCreate because fragments restored inside it read
        // moviesListComponent in onAttach, and reading a lateinit property before it is set
        // throws.
        moviesListComponent = (application as OrcaApplication).appComponent()
                .favoritesComponentBuilder()
                .create()
        super.onCreate(savedInstanceState)

        setContentView(R.layout.movies_fav_list_activity)

        val fragment = supportFragmentManager.findFragmentById(R.id.movies_list_container) as NavHostFragment

        fragment.navController
        // Reacts to changes in the navigation host's child back stack.
        fragment.childFragmentManager.addOnBackStackChangedListener(DestinationChangedListener(this, fragment, 0))
        // Fixed once here; the non-null assertion throws if the navigation host has no primary
        // navigation fragment yet.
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

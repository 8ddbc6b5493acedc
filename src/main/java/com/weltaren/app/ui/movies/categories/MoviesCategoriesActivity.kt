/*
 * Hosts the movie categories nav graph and routes key presses to the BaseKeyFragment that is the
 * nav host's primary navigation fragment. The search component is built before super.onCreate so
 * fragments restored there can read categoriesComponent. currentFragment is set once the layout
 * exists and is reset on every back stack change. The primary fragment must therefore always be a
 * BaseKeyFragment, and it must be present at startup.
 */
package com.weltaren.app.ui.movies.categories

import android.os.Bundle
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import search.SearchContract as CategoriesContract
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R

class MoviesCategoriesActivity : LocaleActivity() {

    lateinit var categoriesComponent: CategoriesContract
    lateinit var currentFragment: BaseKeyFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        categoriesComponent = (application as OrcaApplication).appComponent.searchComponentBuilder()
            .create()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.movies_categories_activity)
        val navHostFragment = supportFragmentManager.findFragmentById(R.id.movies_categories_container) as NavHostFragment
        navHostFragment.navController
        // Keeps key handling on the fragment currently shown by the nav host
        navHostFragment.childFragmentManager.addOnBackStackChangedListener {
            currentFragment = navHostFragment.childFragmentManager.primaryNavigationFragment as BaseKeyFragment
        }
        currentFragment = (navHostFragment.childFragmentManager.primaryNavigationFragment!! as BaseKeyFragment)
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // A DPAD_CENTER key-down goes only to the fragment and returns false. super is never
        // called, so onKeyDown never sees it. All other events take the normal dispatch path,
        // which reaches onKeyDown for key-downs.
        if (event != null && event.action==KeyEvent.ACTION_DOWN && event.keyCode==KeyEvent.KEYCODE_DPAD_CENTER) {
            currentFragment.handleKeyEvent(event.keyCode, event)
            return false
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment sees the key before the default handling. Its result is ignored, and the
        // return value comes from super.
        currentFragment.handleKeyEvent(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }
    companion object {
        const val DEFAULT_CODE = 0
    }
}

/*
 * Hosts the series category browser inside a navigation host fragment. It builds a Marked
 * component from the browse builder before the base onCreate so child fragments can read it. It
 * also registers a CategoryNavigationCallback on the host's child back stack. The host's primary
 * fragment at creation time is kept as the key target. A DPAD_CENTER press is routed only to that
 * fragment, and every other key goes to the fragment and then to the default handling.
 */
package com.weltaren.app.ui.series.categories

import android.os.Bundle
import android.view.KeyEvent
import androidx.navigation.fragment.NavHostFragment
import app.categories.CategoryNavigationCallback
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import app.ui.marker.Marked

class SeriesCategoriesActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val component =
            (application as OrcaApplication).appComponent()
                .browseComponentBuilder() as AppComponentImpl.BrowseFactoryB0
        categoriesComponent = AppComponentImpl.MarkedImpl(component.owner, null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.serie_categories_activity)
        val categoriesFragment =
            supportFragmentManager.findFragmentById(R.id.series_categories_container) as NavHostFragment
        categoriesFragment.navController
        // The listener is called on each change to the nav host's child back stack, not to the
        // activity's own stack.
        categoriesFragment.childFragmentManager.addOnBackStackChangedListener(
            CategoryNavigationCallback(
                this,
                categoriesFragment,
                2
            )
        )
        // The `!!` throws if the nav host has no primary fragment yet. This field is set only once
        // here, so later navigation does not change which fragment receives keys.
        currentFragment =
            categoriesFragment.childFragmentManager.primaryNavigationFragment!! as BaseKeyFragment
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event != null && event.action == KeyEvent.ACTION_DOWN) {
            // Example: pressing DPAD_CENTER calls the fragment and returns false without calling
            // super. The focused view and onKeyDown never see that press, while its key-up event
            // still goes through super.
            if (event.keyCode == KeyEvent.KEYCODE_DPAD_CENTER){
                currentFragment.handleKeyEvent(event.keyCode, event)
                return false
            }
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment's result is discarded, and super's result is returned.
        currentFragment.handleKeyEvent(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    lateinit var categoriesComponent: Marked

    lateinit var currentFragment: BaseKeyFragment

    companion object {
        const val DEFAULT_POSITION = 0
    }
}

/*
 * Builds the home component from the application component before the activity's own creation,
 * then inflates the layout holding the navigation host.
 */
package com.weltaren.app.ui.home

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.weltaren.app.OrcaApplication
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import app.home.HomeComponent
import com.weltaren.promaxlite.R

/**
 * Hosts the home navigation graph in [R.id.home_fragment_container].
 */
class HomeActivity :
    LocaleActivity() {

    lateinit var homeComponent: HomeComponent

    override fun onCreate(savedInstanceState: Bundle?) {
        // Set before super.onCreate, which may recreate saved fragments, so the component is ready
        // when they attach; homeComponentBuilder must return a ProviderFactoryH or the cast
        // throws.
        homeComponent = ((application as OrcaApplication)
            .appComponent()
            .homeComponentBuilder() as AppComponentImpl.ProviderFactoryH)
            .run {
                AppComponentImpl.HomeComponentImpl(owner, null)
            }

        super.onCreate(savedInstanceState)

        setContentView(R.layout.home_activity)

        val host =
            supportFragmentManager.findFragmentById(R.id.home_fragment_container) as NavHostFragment
        host.navController
    }
}

/*
 * Builds the loading component from the application's component graph and then shows the loading
 * layout, whose nav host holds the loading screens. The component is assigned before
 * super.onCreate because fragments restored there read it in onAttach.
 */
package com.weltaren.app.ui.loading

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import app.common.LocaleActivity
import app.context.AppContext
import app.loading.actions.LoadingContract
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R

class LoadingActivity : LocaleActivity() {
    lateinit var loadingComponent: LoadingContract

    override fun onCreate(savedInstanceState: Bundle?) {
        loadingComponent = (application as OrcaApplication).appComponent
            .loadingComponentBuilder().create()
        loadingComponent.providePreferenceStore()

        super.onCreate(savedInstanceState)
        setContentView(R.layout.loading_activity)

        // The global context is set only once, and a value already set is kept.
        if (AppContext.context == null) {
            AppContext.context = applicationContext
        }

        val navHostFragment = supportFragmentManager.findFragmentById(R.id.loading_fragment_container)
                as NavHostFragment
        navHostFragment.navController
    }
}

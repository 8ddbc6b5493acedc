/*
 * Creates the subscription dependency component from the application's component, then inflates
 * the layout holding the navigation host that shows the subscription screens. SubscriptionFragment
 * reads subscriptionComponent in onAttach to build its view-model factory.
 */
package com.weltaren.app.ui.subscription

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R
import app.di2.AppComponentImpl
import app.subscription.SubscriptionContract

/**
 * Hosts the subscription screens and creates the subscription component.
 */
class SubscriptionActivity : AppCompatActivity() {

    lateinit var subscriptionComponent: SubscriptionContract

    override fun onCreate(savedInstanceState: Bundle?) {
        val factory = (application as OrcaApplication).appComponent()
            .settingsComponentBuilder() as AppComponentImpl.ShelfFactoryH0
        // Assigned before super.onCreate because fragments restored there attach at once, and
        // their onAttach would read this lateinit field while it is still unset.
        subscriptionComponent = AppComponentImpl.SubscriptionContractImpl(factory.owner, null)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.subscription_activity)
        val navHostFragment = this.supportFragmentManager.findFragmentById(R.id.subscription_fragment_container) as NavHostFragment
        navHostFragment.navController
    }
}

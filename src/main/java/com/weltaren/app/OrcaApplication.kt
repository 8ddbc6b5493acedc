/*
 * onCreate registers the tracker for activity lifecycle callbacks and then assigns appComponent,
 * both before any activity of the app is created.
 */
package com.weltaren.app

import android.app.Application
import app.common.ActivityTracker
import app.di.AppModule
import app.di.ApplicationHolder
import app.di.DatabaseProvider
import app.di.NetworkModule
import app.di2.AppComponent
import app.di2.AppComponentImpl

/** The Application: builds the dependency graph once and tracks the activity in front. */
class OrcaApplication : Application() {
    @JvmField
    val activityTracker = ActivityTracker()

    /**
     * Reading this before onCreate has assigned it throws UninitializedPropertyAccessException;
     * appComponent() has the same rule.
     */
    lateinit var appComponent: AppComponent

    fun appComponent(): AppComponent = appComponent

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(activityTracker)
        appComponent = AppComponentImpl(ApplicationHolder(this), DatabaseProvider(this), NetworkModule(), AppModule(), null)
    }
}

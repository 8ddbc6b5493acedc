/*
 * Hosts the Quran audio screens: it inflates the layout, takes the navigation controller from the
 * fragment container, and exposes one activity-scoped view model both as its own type and as the
 * BaseAudioViewModel that hosted fragments read through MediaActivity. onCreate starts the stats
 * request and attaches four observers to that view model's LiveData for the activity's lifetime.
 */
package com.weltaren.app.ui.audio.quran

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.ui.base.MediaActivity
import com.weltaren.promaxlite.R
import app.ui.quran.QuranAccessObserver
import app.ui.quran.QuranMainViewModel
import app.ui.quran.QuranNavigationObserver
import viewmodels.BaseAudioViewModel

class QuranActivity: MediaActivity() {
    
    /**
     * Created on first read and scoped to this activity, so every later read, including those made
     * through viewModel, returns the same instance.
     */
    val mainViewModel: QuranMainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(QuranMainViewModel::class.java)
    }
    
    override val viewModel: BaseAudioViewModel get() = mainViewModel
    lateinit var navController: NavController
    
    
    /**
     * Resolved on first read; a read before setContentView in onCreate finds no view, and the
     * non-null type then throws.
     */
    val loadingOverlay: ConstraintLayout by lazy {
        this.findViewById<ConstraintLayout>(R.id.loading_overlay)
    }
    
    /**
     * Exposes the Lazy itself, so callers read .value, and the lookup runs at most once after a
     * successful first read.
     */
    @JvmField val audioGroupLazy = lazy {
        this.findViewById<Group>(R.id.audio_group)
    }
    
    
    /**
     * Called when the activity is first created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.quran_activity)
        navController =
            (supportFragmentManager.findFragmentById(R.id.audio_fragment_container) as NavHostFragment)
                .navController
        navController = k_2.p(supportFragmentManager
            .findFragmentById(R.id.audio_fragment_container) as NavHostFragment)
        with(mainViewModel) {
            getStats()
            isLoading.observe(this@QuranActivity, QuranAccessObserver(this@QuranActivity, 0))
            isBusy.observe(this@QuranActivity, QuranNavigationObserver(this@QuranActivity, 0))
            bytesRead.observe(this@QuranActivity, QuranAccessObserver(this@QuranActivity, 1))
            fetchState.observe(this@QuranActivity, QuranNavigationObserver(this@QuranActivity, 1))
        }
    }
    
    /**
     * Handle item selection in the options menu of the activity.
     *
     * @param item The selected menu item.
     * @return `true` if the item was successfully handled, otherwise `false`.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Respond to the action bar's Up/Home button
        if (item.itemId == android.R.id.home) {
            // Home is passed to the back dispatcher, yet the returned value still comes from super
            // in both cases.
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
    
    companion object {
        
        const val DEFAULT_FLAG = 0
        
    }
}

/*
 * Hosts the music screens inside a navigation host and supplies the shared audio view model. It
 * builds a MusicMainViewModel from the activity's viewModelFactory and also exposes it as the base
 * class's viewModel, so fragments that read the model from the activity get this same instance.
 * onCreate looks up the nav controller, asks the model to load stats, and attaches four observers
 * to the model's loading, busy and fetch LiveData.
 */
package com.weltaren.app.ui.audio.music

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
import app.music.AudioStateObserver
import app.music.LoadingObserver
import app.music.MusicMainViewModel
import app.audio.viewmodels.AudioMainViewModel

class MusicActivity : MediaActivity() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Built lazily, so viewModelFactory is read only when the model is first used.
     * ViewModelProvider keeps the same instance for this activity across configuration changes.
     */
    val musicViewModel: MusicMainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(MusicMainViewModel::class.java)
    }

    /**
     * Returns the same lazily built instance as musicViewModel, so code that asks the activity for
     * its base-type model shares state with this activity.
     */
    override val viewModel: AudioMainViewModel
        get() = musicViewModel

    /**
     * Valid only after setContentView. The !! throws if the layout has no view with this id.
     */
    val loadingOverlay: ConstraintLayout by lazy { findViewById(R.id.loading_overlay)!! }
    /**
     * Unlike loadingOverlay, this field holds the Lazy object itself. Callers read
     * audioGroup.value, and the lookup runs on that first read.
     */
    @JvmField val audioGroup = lazy { findViewById<Group>(R.id.audio_group) }


    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.music_activity)
        navController = (supportFragmentManager.findFragmentById(R.id.audio_fragment_container) as NavHostFragment).navController
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.audio_fragment_container) as NavHostFragment
        navController = k_2.p(navHostFragment)

        // Stats are requested before the observers attach. LiveData delivers its latest value once
        // the activity is started, so a result posted early is not missed.
        musicViewModel.loadStats()
        // LoadingObserver and AudioStateObserver are each created twice here. Each instance gets 0
        // or 1 as its second argument and is paired with a different LiveData.
        musicViewModel.isLoading.observe(this, LoadingObserver(this, 0))
        musicViewModel.isBusy.observe(this, AudioStateObserver(this, 0))
        musicViewModel.isPlaylistLoading.observe(this, LoadingObserver(this, 1))
        musicViewModel.fetchState.observe(this, AudioStateObserver(this, 1))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar's up arrow goes through the back dispatcher, so registered back callbacks
        // run. The item is still passed to super afterwards.
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

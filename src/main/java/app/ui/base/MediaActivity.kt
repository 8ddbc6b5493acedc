package app.ui.base

import android.os.Bundle
import android.view.KeyEvent
import android.view.MenuItem
import androidx.lifecycle.ViewModelProvider
import com.weltaren.app.OrcaApplication
import app.audio.viewmodels.AudioMainViewModel
import app.common.LocaleActivity

open class MediaActivity : LocaleActivity() {

    /**
     * Because this is lazy, the first access must come after onCreate sets viewModelFactory, or
     * the lateinit read throws.
     */
    open val viewModel: AudioMainViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AudioMainViewModel::class.java]
    }

    lateinit var audioComponent: Markers
    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Both fields are assigned before super.onCreate runs.
        audioComponent = (application as OrcaApplication).appComponent().feedComponentBuilder().get()
        viewModelFactory = audioComponent.viewModelFactory()
       
        super.onCreate(savedInstanceState)
       
    }

    

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
       
        return super.onKeyDown(keyCode, event)
    }

   
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The toolbar home button acts as back.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }
}

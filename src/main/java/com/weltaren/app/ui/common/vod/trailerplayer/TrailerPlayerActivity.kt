/*
 * Hosts the trailer player fragment and forwards key presses to it. The player component is built
 * before super.onCreate so that the fragment's onAttach, which reads trailerPlayerComponent, finds
 * it set when the fragment is attached during creation or inflation.
 */
package com.weltaren.app.ui.common.vod.trailerplayer

import android.os.Bundle
import android.view.KeyEvent
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import app.trailer.PlayerContract
import com.weltaren.app.OrcaApplication
import com.weltaren.promaxlite.R

class TrailerPlayerActivity : LocaleActivity() {

    lateinit var trailerPlayerComponent: PlayerContract

    lateinit var trailerPlayerFragment : BaseKeyFragment

    override fun onCreate(savedInstanceState: Bundle?) {
        // The component builder must be an AppComponentImpl.TrailerFactory, or the cast throws
        // ClassCastException.
        val componentFactory = (application as OrcaApplication).appComponent()
            .trailerComponentBuilder() as AppComponentImpl.TrailerFactory
        trailerPlayerComponent =
            AppComponentImpl.PlayerContractImpl(componentFactory.owner, null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.trailer_player_activity)
        trailerPlayerFragment = supportFragmentManager
            .findFragmentById(R.id.trailer_player_container) as TrailerPlayerFragment
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment's result is ignored, so the key still reaches the default activity
        // handling.
        trailerPlayerFragment.handleKeyEvent(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

}

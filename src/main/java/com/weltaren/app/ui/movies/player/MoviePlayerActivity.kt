/*
 * Hosts the movie player screen. It builds a player component from the app's sync component
 * builder before the base onCreate runs, then inflates the layout and takes the player fragment
 * from its container. Every key press goes to that fragment first, and then to the default
 * activity handling.
 */
package com.weltaren.app.ui.movies.player

import android.os.Bundle
import android.view.KeyEvent
import com.weltaren.app.OrcaApplication
import com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment
import com.weltaren.promaxlite.R
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import notification.NotificationContract as PlayerComponent

class MoviePlayerActivity : LocaleActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        val component =
            (application as OrcaApplication).appComponent()
                .syncComponentBuilder() as AppComponentImpl.SyncFactoryT
        // This is assigned before super.onCreate, so it is already set when any fragment restored
        // during that call attaches and reads it.
        playerComponent = AppComponentImpl.NotificationContractImpl(component.owner, null)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.movie_player_activity)
        // The cast throws if the container holds no fragment or a fragment of another type.
        vodPlayerFragment =
            supportFragmentManager.findFragmentById(R.id.movie_player_container) as VODPlayerFragment
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The fragment's return value is ignored, so the default handling always runs and decides
        // whether the key counts as consumed.
        vodPlayerFragment.handleKeyEvent(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }

    lateinit var playerComponent: PlayerComponent

    lateinit var vodPlayerFragment: BaseKeyFragment
}

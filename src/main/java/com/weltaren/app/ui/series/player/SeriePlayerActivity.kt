/*
 * Hosts series playback: it builds a playback component from the application's session component
 * builder before the base onCreate runs, then inflates its layout and keeps the fragment found in
 * the player container. Each key-down is handed to that fragment first, and the base onKeyDown
 * result is returned whatever the fragment did.
 */
package com.weltaren.app.ui.series.player

import android.os.Bundle
import android.view.KeyEvent
import com.weltaren.app.OrcaApplication
import com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment
import com.weltaren.promaxlite.R
import app.common.BaseKeyFragment
import app.common.LocaleActivity
import app.di2.AppComponentImpl
import syncstatus.SyncStatusContract as PlaybackComponent

class SeriePlayerActivity : LocaleActivity() {

    lateinit var vodPlayerFragment: BaseKeyFragment
    var playerComponent: PlaybackComponent? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        val factory = (application as OrcaApplication).appComponent()
            .sessionComponentBuilder() as AppComponentImpl.SettingsFactoryR
        playerComponent = AppComponentImpl.SyncStatusContractImpl(factory.owner, null)

        super.onCreate(savedInstanceState)
        setContentView(R.layout.serie_player_activity)

        // The cast throws if the container holds no VODPlayerFragment, so the layout must declare
        // one there.
        vodPlayerFragment =
            supportFragmentManager.findFragmentById(R.id.serie_player_container) as VODPlayerFragment
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        vodPlayerFragment.handleKeyEvent(keyCode, event)
        return super.onKeyDown(keyCode, event)
    }
}

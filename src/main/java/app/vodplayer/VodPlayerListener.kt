/*
 * Drives the VOD player screen from the player's callbacks, acting only in O and V. O either
 * restarts playback from the default position or shows the fragment's error layout. V shows or
 * hides the loading overlay, shows the controller once when playback first becomes ready, and
 * handles the end of playback. When a movie ends, the activity closes; when an episode ends, its
 * progress is saved and the next episode in the season is loaded, or the activity closes after the
 * last one.
 */
package app.vodplayer

import android.util.Log
import android.view.View
import android.widget.TextView

import com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment
import com.weltaren.app.ui.movies.player.MoviePlayerActivity
import com.weltaren.promaxlite.R

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import r2.m0_2
import r2.m1_2
import r2.m_2
import r2.n0_2
import r2.n1_2
import com.google.android.exoplayer2.PlaybackException as w0
import r2.y0_2
import r2.z0_2

/**
 * Holds the fragment whose player, binding and episode state the callbacks below read and change.
 */
class VodPlayerListener(val fragment: VODPlayerFragment) : z0_2.d_2 {

    override fun O(error: w0) {
        // 1002: playback fell behind the live window, restart from the default position
        if (error.errorCode == 1002) {
            fragment.player!!.seekToDefaultPosition()
            fragment.player!!.prepare()
        } else {
            // Any error code other than 1002 is not retried; playback stays stopped behind the
            // error layout.
            fragment.errorLayout?.visibility = View.VISIBLE
        }
    }

    override fun V(playbackState: Int) {
        when (playbackState) {
            1 -> {
                // Idle state
                Log.d("exoplayer", "ExoPlayer.STATE_IDLE")
            }
            2 -> {
                // Buffering state
                fragment.binding!!.loadingLayout.visibility = View.VISIBLE
                Log.d("exoplayer", "ExoPlayer.STATE_BUFFERING")
            }
            3 -> {
                // Ready state

                fragment.binding!!.loadingLayout.visibility = View.INVISIBLE
                // Clearing the flag limits this to the first time the player becomes ready, so
                // later buffering-then-ready cycles do not pop the controller up again.
                if (fragment.shouldAutoStart) {
                    fragment.playerView!!.showController()
                    fragment.shouldAutoStart = false
                }

                Log.d("exoplayer", "ExoPlayer.STATE_READY")
            }
            4 -> {
                // Ended state
                if(fragment.activity is MoviePlayerActivity){
                    // movie end
                    fragment.requireActivity().finish()
                }else{
                    // Position and duration are read on the calling thread before saving, and
                    // handed to saveProgress as plain values.
                    val currentPosition = fragment.player!!.currentPosition
                    val duration = fragment.player!!.duration
                    // runBlocking does not return until the launched IO save has finished, so the
                    // progress is stored before the code below switches currentEpisode.
                    runBlocking {
                        launch(Dispatchers.IO) {
                            fragment.saveProgress(currentPosition,duration)
                        }
                    }
                    val episodes = fragment.saison.episodes
                    // Episodes are matched by url. With five episodes and the current one at index
                    // 2, index 3 plays next; at index 4, or if no url matches (-1), the activity
                    // finishes.
                    val currentEpisodeIndex = fragment.saison.episodes.indexOfFirst { it.url == fragment.currentEpisode.url }
                    if (currentEpisodeIndex != -1 && currentEpisodeIndex != episodes.size - 1) {
                        fragment.currentEpisode = episodes[currentEpisodeIndex + 1]

                        val playerView = fragment.binding!!.playerView

                        // The subtitle view is updated before the new media loads so it shows the
                        // next episode's name.
                        val episodeNameTextView = playerView.findViewById<TextView>(R.id.exo_vod_sub_name)
                        episodeNameTextView.text = fragment.currentEpisode.name

                        fragment.loadMedia(
                            fragment.currentEpisode.url!!,
                            null
                        )
                    }else{
                        fragment.requireActivity().finish()
                    }
                }
            }
        }
    }

    /**
     * Each override from here to the end of the class has an empty body, so those callbacks are
     * ignored.
     */
    override fun A(flag: Boolean, value: Int) {
    }

    override fun C(meta: Boolean) {
    }

    override fun D(value: Int) {
    }

        override fun I(x: Int) {

        }

    override fun K(flag: Boolean) {
    }

    override fun L() {

    }

    override fun M() {

    }

    override fun Q(error: y0_2?) {

    }

        override fun R(x: n1_2?) {

    }

        override fun S(x: z0_2.b_2?) {
    }

    override fun T(isPlaying: m_2?) {

    }

    override fun U(timeline: m0_2?, reason: Int) {
    }

    override fun W(isLoading: Boolean, repeatMode: Int) {

    }

    override fun Y(oldPosition: z0_2.e_2?, newPosition: z0_2.e_2?, reason: Int) {
    }

    override fun Z(item: m1_2?, reason: Int) {
    }

     override fun b(x: Boolean) {
    }

    override fun b0(player: z0_2?, events: z0_2.c_2?) {
    }

    override fun c0(x: n4.l_2?) {
    }

     override fun e(x: d4.c_2?) {
    }

    override fun f0(seekProcessed: Boolean) {
    }

    override fun g0(hasPlayed: w0?) {

    }

        override fun h0(first: Int, second: Int) {

    }

        override fun k(x: List<*>?) {

    }

    override fun k0(x: t2.d_2?) {
    }

    override fun l0(x: n0_2?) {
    }

        override fun m(x: j3.a_2?) {

    }

        override fun p(x: r4.p_2?) {

    }

    override fun p0(playbackState: Int, timeline: Boolean) {

    }

    override fun q0(isLoading: Boolean) {
    }

    override fun z(positionDiscontinuity: Int) {

    }
}

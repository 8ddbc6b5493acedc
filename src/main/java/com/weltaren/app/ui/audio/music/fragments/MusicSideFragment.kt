/*
 * onCreateView inflates the menu, links the five tabs to the activity's nav controller and fills a
 * MusicSideBinding. onViewCreated adds the back handler, builds an ExoPlayer for the player view
 * and starts observing the view model. Each item change feeds the current Song back into the view
 * model and into the title, artist and cover views. The player lives from onViewCreated to
 * onDestroy, longer than the binding, which onDestroyView clears.
 */
package com.weltaren.app.ui.audio.music.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.navigation.NavOptions
import app.audio.viewmodels.AudioMainViewModel
import app.bundle.TaskDispatcher
import app.music.NavigationHighlighter
import app.song.Song
import app.songs.ActionClickListener
import app.ui.base.MediaActivity
import app.ui.binding.MusicSideBinding
import app.ui.dispatch.ListenerDispatcher
import binding.MusicNavigationBinding
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerControlView
import com.weltaren.app.ui.audio.music.MusicActivity
import com.weltaren.promaxlite.R

/** The music side menu (tabs to the music screens) and the player of the music screens. */
class MusicSideFragment : Fragment() {
    /**
     * Null outside the span from onCreateView to onDestroyView; the player listener checks it
     * because the item can change while the view is gone.
     */
    @JvmField var binding: MusicSideBinding? = null
    /**
     * Created in onViewCreated and released in onDestroy, so it outlasts the view.
     */
    lateinit var player: ExoPlayer

    /** The activity's view model: the queue (songs, selectedIndex) and the single song (songResult). */
    val viewModel: AudioMainViewModel by lazy { (activity as MediaActivity).viewModel }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.music_side_fragment, container, false)
        val navigation = MusicNavigationBinding(
            view.findViewById<LinearLayout>(R.id.search_tab), view.findViewById<LinearLayout>(R.id.home_tab),
            view.findViewById<LinearLayout>(R.id.artists_tab), view.findViewById<LinearLayout>(R.id.albums_tab),
            view.findViewById<LinearLayout>(R.id.playlists_tab)
        )
        binding = MusicSideBinding(
            view as ConstraintLayout, navigation, view.findViewById<PlayerControlView>(R.id.player_view),
            view.findViewById<TextView>(R.id.song_name), view.findViewById<TextView>(R.id.artist_name),
            view.findViewById<ImageView>(R.id.audio_cover)
        )
        // The cast ties this fragment to MusicActivity; under any other activity it throws
        // ClassCastException.
        val navController = (activity as MusicActivity).navController
        val highlighter = NavigationHighlighter(navigation, requireContext())
        navController.addOnDestinationChangedListener(highlighter)
        // Single top stops a tap on the current screen's tab from stacking a copy, and the pop
        // keeps musicHomeFragment2 while removing what is above it.
        val options = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.musicHomeFragment2, false).build()
        // Tabs start at half opacity; the loop walks highlighter.navLayouts, so the layouts it
        // exposes are the ones that get a click listener.
        for (tab in highlighter.navLayouts) {
            tab.alpha = 0.5f
            tab.setOnClickListener(ActionClickListener(navController, highlighter, options, 2))
        }
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back stops the music and leaves the music screens.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // Stops playback before finishing, since the player is released later, in
                // onDestroy.
                player.stop()
                requireActivity().finish()
            }
        })
        // When the view is recreated for the same fragment instance, the earlier player is
        // released before a new one replaces it.
        if (::player.isInitialized) player.release()
        // The application context keeps the player from holding a reference to the activity.
        player = ExoPlayer.Builder(requireContext().applicationContext).build()
        binding!!.playerView.player = player
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // A null item, or an item whose tag is not a Song, returns here before the view
                // model is touched.
                val song = mediaItem?.localConfiguration?.tag as? Song ?: return
                viewModel.selectedSong.value = song
                // The view model has already taken the song, so the selection is kept even when no
                // view exists.
                if (binding == null) return
                binding!!.songName.text = song.name
                binding!!.artistName.text = song.artist?.name
                Glide.with(binding!!.audioCover).load(song.art)
                    .placeholder(R.drawable.audio_cover_placeholder).error(R.drawable.audio_cover_placeholder)
                    .into(binding!!.audioCover)
            }
        })
        viewModel.songResult.observe(viewLifecycleOwner, ListenerDispatcher(this, 12))
        viewModel.songs.observe(viewLifecycleOwner, TaskDispatcher(this, 15))
    }

    /** Long titles scroll once a song is playing. */
    fun startMarquee() {
        // A marquee TextView scrolls only while selected; calling this with no view throws.
        binding!!.songName.isSelected = true
        binding!!.artistName.isSelected = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }
}

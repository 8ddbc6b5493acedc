/*
 * Shows a now-playing side screen: it binds the inflated layout, wires the navigation buttons and
 * builds an ExoPlayer whose item changes push the current Song into the shared view model and fill
 * the text fields and cover art. The player is built in onViewCreated with a custom renderers
 * factory and released in onDestroy, or just before it is rebuilt when the view is recreated. The
 * visualizer is tied to the player's audio session only once record-audio permission is granted,
 * either at once or from the permission callback. binding is set to null in onDestroyView, so the
 * item-change listener checks it before touching views.
 */
package com.weltaren.app.ui.audio.quran.fragments

import app.ui.base.MediaActivity as AudioActivity
import android.Manifest
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Renderer
import com.google.android.exoplayer2.audio.AudioCapabilities
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.audio.AudioSink
import com.google.android.exoplayer2.audio.DefaultAudioSink
import com.google.android.exoplayer2.audio.MediaCodecAudioRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.weltaren.app.ui.audio.quran.QuranActivity
import com.weltaren.promaxlite.R
import app.ui.binding.QuranSideBinding
import java.util.ArrayList
import app.song.Song
import app.ui.quran.QuranNavigationHelper
import app.common.PermissionHelper
import app.audio.viewmodels.AudioMainViewModel
import app.bundle.TaskDispatcher
import app.ui.dispatch.ListenerDispatcher

class QuranSideFragment : Fragment() {
    /**
     * Holds the views only between onCreateView and onDestroyView and is null outside that span,
     * so the binding!! calls must run while the view exists.
     */
    @JvmField var binding: QuranSideBinding? = null
    /**
     * Assigned in onViewCreated and released in onDestroy.
     */
    lateinit var player: ExoPlayer
    /**
     * The host activity must be an AudioActivity, or the cast throws on first access; lazy keeps
     * that lookup until the model is first used.
     */
    val viewModel: AudioMainViewModel by lazy {
        (activity as AudioActivity).viewModel
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        var view = layoutInflater.inflate(R.layout.quran_side_fragment, container, false)
        // Every view of the layout is required; a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        // The arguments must follow the binding constructor's parameter order, since each
        // findRequiredView call takes its view type from the matching parameter.
        binding = QuranSideBinding(
            view as ConstraintLayout,
            findRequiredView(R.id.album_label),
            findRequiredView(R.id.album_value),
            findRequiredView(R.id.artist_btn),
            findRequiredView(R.id.artist_name),
            findRequiredView(R.id.audio_cover),
            findRequiredView(R.id.cover_container),
            findRequiredView(R.id.exo_player),
            findRequiredView(R.id.genre_label),
            findRequiredView(R.id.genre_value),
            findRequiredView(R.id.half_screen),
            findRequiredView(R.id.histogram_container),
            findRequiredView(R.id.home_btn),
            findRequiredView(R.id.left_info_container),
            findRequiredView(R.id.logo),
            findRequiredView(R.id.logo_bottom),
            findRequiredView(R.id.logo_top),
            findRequiredView(R.id.menu_top),
            findRequiredView(R.id.musicplayer_top),
            findRequiredView(R.id.player_group),
            findRequiredView(R.id.playlist_btn),
            findRequiredView(R.id.search_btn),
            findRequiredView(R.id.song_name),
            findRequiredView(R.id.visualizer),
            findRequiredView(R.id.visualizer_container),
            findRequiredView(R.id.year_label),
            findRequiredView(R.id.year_value)
        )
        // The click listeners navigate through the activity's navController, so the host must also
        // be a QuranActivity.
        val navigationHelper = QuranNavigationHelper(binding!!, requireContext())
        val activity = activity as QuranActivity
        navigationHelper.setupClickListeners(activity.navController)
        return binding!!.root
    }

    override fun onDestroy() {
        player.release()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only a visualizer that was given a player has an audioVisualizer to release; clearing
        // bars leaves nothing to draw.
        val visualizer = binding!!.visualizer
        val audioVisualizer = visualizer.audioVisualizer
        if (audioVisualizer != null) {
            audioVisualizer.release()
            visualizer.bars = null

            // Update to ensure onDraw is called to redraw
            visualizer.invalidate()
        }
        // After this, code that outlives the view sees null.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to viewLifecycleOwner, so the callback is removed with the view; back stops
        // playback and closes the whole activity.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                player.stop()
                requireActivity().finish()
            }
        })
        // Application context keeps the player from holding the activity; PREFER mode puts
        // extension renderers ahead of platform decoders in the default list.
        val renderersFactory = AudioRendererFactory(activity?.applicationContext!!).apply {
            setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
        }
        // The fragment instance survives a view rebuild, so the old player is released before a
        // new one replaces it.
        if (::player.isInitialized) player.release()
        player = ExoPlayer.Builder(
            activity?.applicationContext!!,
            renderersFactory
        ).build()
        binding!!.searchButton.requestFocus()
        binding!!.exoPlayer.player = player
        player.addListener(object : Player.Listener {
            override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
                // Items without playback properties are skipped; any other item must carry a Song
                // as its tag, or the cast throws.
                if (mediaItem?.playbackProperties == null) return
                val song = mediaItem.playbackProperties!!.tag as Song
                val INITIAL_INDEX = 0
                // The selection reaches the view model before the binding check, so it is still
                // recorded when no view exists.
                viewModel.selectedSong.value = song
                if (binding == null) return
                binding!!.artistName.text = song.artist?.name
                binding!!.songName.text = song.name
                // Only the first genre is shown; with an empty list the previous genre text stays
                // on screen.
                if (song.genres.isNotEmpty()) {
                    binding!!.genreValue.text = song.genres[INITIAL_INDEX].name
                }
                binding!!.albumValue.text = song.album?.name
                binding!!.yearValue.text = song.year.toString()
                // The placeholder shows both while the art loads and when loading fails.
                Glide.with(binding!!.audioCover)
                    .load(song.art)
                    .placeholder(R.drawable.audio_cover_placeholder)
                    .error(R.drawable.audio_cover_placeholder)
                    .into(binding!!.audioCover)
            }

            // These callbacks do nothing; only item transitions change the screen.
            override fun onPlaybackStateChanged(playbackState: Int) {

            }

            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {

            }

            override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {

            }

            override fun onPlayerError(error: PlaybackException) {

            }

            override fun onIsLoadingChanged(isLoading: Boolean) {

            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {

            }

            override fun onRepeatModeChanged(repeatMode: Int) {

            }

            override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {

            }
        })
        // Runs when the permission request returns; if RECORD_AUDIO is denied the visualizer is
        // left without a player.
        var permissionCallback = PermissionHelper.registerForPermissions(this,object : PermissionHelper.PermissionResultCallback {
            override fun onResult(resultMap: Map<String, Boolean>) {
                if (resultMap[Manifest.permission.RECORD_AUDIO] == true) {
                    binding!!.visualizer.setColor(ContextCompat.getColor(requireContext(), R.color.visualizer_color))
                    binding!!.visualizer.setDensity(10f)
                    binding!!.visualizer.setGap(8)
                    binding!!.visualizer.setPlayer(player.audioSessionId)
                }
            }
        }
        )
        // With the permission already granted the visualizer is set up here, but only when the
        // player's session id is not -1.
        if (!PermissionHelper.hasPermissions(requireContext(),Manifest.permission.RECORD_AUDIO)){
            PermissionHelper.requestPermissions(requireContext(),permissionCallback,Manifest.permission.RECORD_AUDIO)
        }else{
            if (player.audioSessionId != -1){
                binding!!.visualizer.setColor(ContextCompat.getColor(requireContext(), R.color.visualizer_color))
                binding!!.visualizer.setDensity(10f)
                binding!!.visualizer.setGap(8)
                binding!!.visualizer.setPlayer(player.audioSessionId)
            }
        }
        // Both observers follow the view lifecycle, so they stop delivering once the view is
        // destroyed.
        viewModel.songResult.observe(viewLifecycleOwner, ListenerDispatcher(this, 13))
        viewModel.songs.observe(viewLifecycleOwner, TaskDispatcher(this, 18))
    }

    /**
     * Needs a live binding. The histogram becomes INVISIBLE, keeping its layout space, while the
     * visualizer shows; isSelected is what lets these TextViews run their marquee scrolling.
     */
    fun enableMarquee(){
        val visualizer = binding!!.visualizer
        visualizer.visibility = View.VISIBLE
        val histogramContainer = binding!!.histogramContainer
        histogramContainer.visibility = View.INVISIBLE
        val visualizerContainer = binding!!.visualizerContainer
        visualizerContainer.visibility = View.VISIBLE
        val albumValue = binding!!.albumValue
        albumValue.isSelected = true
        val songName = binding!!.songName
        songName.isSelected = true
        val artistName = binding!!.artistName
        artistName.isSelected = true
        val genreValue = binding!!.genreValue
        genreValue.isSelected = true
    }
    /**
     * Puts an extra MediaCodec audio renderer, with a sink of its own, in front of the audio
     * renderers built by the default factory.
     */
    class AudioRendererFactory(context: Context) : DefaultRenderersFactory(context) {
        override fun buildAudioRenderers(
            context: Context,
            extensionRendererMode: Int,
            mediaCodecSelector: MediaCodecSelector,
            enableDecoderFallback: Boolean,
            audioSink: AudioSink,
            eventHandler: Handler,
            eventListener: AudioRendererEventListener,
            out: ArrayList<Renderer>
        ) {
            // This sink is built from the device's current audio capabilities; the audioSink
            // passed in goes only to the superclass call.
            val audioSinkBuilder = DefaultAudioSink.Builder()
            val audioCapabilities = AudioCapabilities.getCapabilities(context)
            audioSinkBuilder.setAudioCapabilities(audioCapabilities)
            val defaultAudioSink = audioSinkBuilder.build()
            // Added before super runs, so this renderer sits first in out, ahead of those the
            // superclass appends.
            out.add(
                MediaCodecAudioRenderer(
                    context, mediaCodecSelector,
                    enableDecoderFallback, eventHandler, eventListener, defaultAudioSink
                )
            )
            // The superclass then appends its usual audio renderers, so out ends up holding this
            // renderer plus the default ones.
            super.buildAudioRenderers(
                context,
                extensionRendererMode,
                mediaCodecSelector,
                enableDecoderFallback,
                audioSink,
                eventHandler,
                eventListener,
                out
            )
        }
    }
}

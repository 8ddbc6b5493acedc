/*
 * Plays a trailer video in a fragment hosted by TrailerPlayerActivity, using an ExoPlayer with a
 * load control sized from device memory. onAttach builds the view model factory from the
 * activity's component. onCreateView binds the layout, launches trailerUrlCoroutine with the
 * youtubeId intent extra and observes messageData, starting playback of each new URI. The player
 * is created and released around start and stop above API 23, and around resume and pause at 23 or
 * below. Before each release, and in saved instance state, autoPlay, nowPlayingUri and position
 * are kept so initializePlayer can resume playback where it stopped.
 */
package com.weltaren.app.ui.common.vod.trailerplayer

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.viewbinding.ViewBindings
import app.common.BaseKeyFragment
import app.di2.AppComponentImpl
import app.trailer.OrcaViewModel
import app.trailer.PlayerEventListener
import app.trailer.trailerUrlCoroutine
import app.ui.binding.TrailerPlayerBinding as TrailerPlayerFragmentBinding
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.weltaren.promaxlite.R
import java.util.Collections
import java.util.Objects
import kotlin.math.max
import kotlinx.coroutines.launch
import com.google.android.exoplayer2.upstream.DefaultAllocator as n_2
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource as r_2
import com.google.android.exoplayer2.ExoPlayer as b0_2
import com.google.android.exoplayer2.BasePlayer as d_2
import r2.j_2
import com.google.android.exoplayer2.DefaultRenderersFactory as l_2
import r2.m0_2
import com.google.android.exoplayer2.ExoPlayer as o_2
import com.google.android.exoplayer2.PlaybackException as w0
import com.google.android.exoplayer2.source.ProgressiveMediaSource as c0_2
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory as f_2

class TrailerPlayerFragment : BaseKeyFragment() {

    private val positionKey = "position"
    private val autoPlayKey = "auto_play"
    private val nowPlayingUriKey = "now_playing_uri"
    /**
     * Null when no player exists; startPlayback, releasePlayer and savePlaybackState all do
     * nothing in that case.
     */
    @JvmField var player: o_2? = null
    @JvmField var playerView: StyledPlayerView? = null
    @JvmField var controlsRoot : LinearLayout? = null
    /**
     * Restored from saved state or read back from the player's playWhenReady, then applied to each
     * newly built player.
     */
    var autoPlay: Boolean = false
    /**
     * URI of the last startPlayback that had a player; initializePlayer replays it and the
     * messageData observer skips an identical value.
     */
    var nowPlayingUri: String? = null
    /**
     * Content position in milliseconds, clamped to at least 0 when read from the player.
     */
    @JvmField var position: Long = 0

    /**
     * The hosting activity must be started with a youtubeId string extra; without it the first
     * access throws.
     */
    private val youtubeId: String by lazy {
        requireActivity().intent.getStringExtra("youtubeId")!!
    }

    /**
     * Built on first access with viewModelFactory, so it must not be read before onAttach has set
     * that factory.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[OrcaViewModel::class.java]
    }

    lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Throws ClassCastException if the fragment is hosted by any other activity.
        val trailerPlayerActivity = (activity as TrailerPlayerActivity)
        val trailerPlayerComponent =
            trailerPlayerActivity.trailerPlayerComponent as AppComponentImpl.PlayerContractImpl
        viewModelFactory = AppComponentImpl.createViewModelFactory(trailerPlayerComponent.owner)
    }

    @JvmField var binding: TrailerPlayerFragmentBinding? = null

    @JvmField var controlsEnabled = true

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Each required child is looked up in turn, and missingId is advanced before each lookup.
        // A null result therefore leaves missingId naming the view that failed; for example, a
        // missing loading view throws with the resource name of R.id.loading.
        val rootView = inflater.inflate(R.layout.trailer_player_fragment, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.controls_root
        val controls = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.controls_root)
        if (controls != null) {
            missingId = R.id.debug_text_view
            val debugTextView = ViewBindings.findChildViewById<TextView>(rootView, R.id.debug_text_view)
            if (debugTextView != null) {
                missingId = R.id.loading
                val loading = ViewBindings.findChildViewById<LinearLayout>(rootView, R.id.loading)
                if (loading != null) {
                    missingId = R.id.player_view
                    val videoView = ViewBindings.findChildViewById<StyledPlayerView>(rootView, R.id.player_view)
                    if (videoView != null) {
                        val rootLayout = rootView as FrameLayout
                        val viewBinding = TrailerPlayerFragmentBinding(
                            rootLayout,
                            controls,
                            debugTextView,
                            loading,
                            videoView,
                            rootLayout
                        )
                        binding = viewBinding
                        playerView = videoView
                        // Turns playback errors shown by the view into the localized messages
                        // built by PlaybackErrorMessageProvider.
                        videoView.setErrorMessageProvider(PlaybackErrorMessageProvider())
                        controlsRoot = viewBinding.controlsRoot
                        viewModel.messageData.observe(viewLifecycleOwner) {
                            // The URI already playing is resumed by initializePlayer at its saved position.
                            if (it != nowPlayingUri) {
                                startPlayback(it)
                            }
                        }
                        val trailerId = youtubeId
                        // Runs in the view model's scope, so it is not cancelled when the view is
                        // destroyed; each onCreateView launches it again.
                        viewModel.viewModelScope.launch {
                            trailerUrlCoroutine(viewModel, trailerId)
                        }
                        // Restores state saved by onSaveInstanceState; otherwise a fresh screen
                        // plays as soon as the player is ready.
                        if (savedInstanceState != null) {
                            autoPlay = savedInstanceState.getBoolean(autoPlayKey)
                            nowPlayingUri = savedInstanceState.get(nowPlayingUriKey) as String?
                            position = savedInstanceState.getLong(positionKey)
                        } else {
                            autoPlay = true
                            // Marks the position as unset
                            position = -9223372036854775807L
                        }
                        return binding!!.root
                    }
                }
            }
        }
        val resourceName = rootView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // initializePlayer dereferences binding, so it must only run while the view exists.
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // At API 23 and below the player lives between onResume and onPause; above that it lives
        // between onStart and onStop.
        if (Build.VERSION.SDK_INT <= 23) {
            playerView?.onPause()
            releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Above API 23 the player is normally built already in onStart; the null check rebuilds it
        // only if it is missing.
        if (Build.VERSION.SDK_INT <= 23 || player == null) {
            initializePlayer()
            playerView?.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (Build.VERSION.SDK_INT > 23) {
            initializePlayer()
            playerView?.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (Build.VERSION.SDK_INT > 23) {
            playerView?.onPause()
            releasePlayer()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Tied to the view lifecycle, so the callback is removed with the view; back releases the
        // player before finishing the activity.
        activity?.onBackPressedDispatcher
            ?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    releasePlayer()
                    activity?.finish()
                }

            })
    }

    override fun handleKeyEvent(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        // Centre press with the controller not fully visible shows it and consumes the key; every
        // other case returns false.
        if (keyCode == KeyEvent.KEYCODE_DPAD_CENTER) {
            val controllerVisible = playerView?.let { it.isControllerFullyVisible }
            if (!controllerVisible!!) {
                playerView?.showController()
                return true
            }
        }
        return false
    }


    /**
     * Builds a player only when none exists, but always replays nowPlayingUri at the stored
     * position, so calling it again restarts the current trailer.
     */
    fun initializePlayer() {
        if (player == null) {
            val memoryInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
            (activity?.applicationContext!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager)
                .getMemoryInfo(memoryInfo)

            // 30000 ms is 30 seconds and 36000000 ms is 10 hours.
            val minBufferMs: Int = 30000
            val maxBufferMs: Int = 36000000

            val bufferForPlaybackMs: Int = 500
            val bufferForPlaybackAfterRebufferMs: Int = 3000

            // A device with 2 GiB gives 2147483648 / 18 = 119304647 bytes. With 64 GiB, 3817748707
            // wraps to -477218589 as an Int, so the fixed fallback is used.
            val targetBufferBytes: Int = (memoryInfo.totalMem / 18).toInt()
                .let{if(it < 0) 196000000 else it}

            val prioritizeTimeOverSize: Boolean = false

            // Trims on reset and hands out 65536-byte allocations.
            val allocator = n_2(true, 64 * 1024  /* 64KB */)
            // Range checks on the buffer durations before the load control is built
            j_2.j(bufferForPlaybackMs, 0, "bufferForPlaybackMs", "0")
            j_2.j(bufferForPlaybackAfterRebufferMs, 0, "bufferForPlaybackAfterRebufferMs", "0")
            j_2.j(minBufferMs, bufferForPlaybackMs, "minBufferMs", "bufferForPlaybackMs")
            j_2.j(minBufferMs, bufferForPlaybackAfterRebufferMs, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
            j_2.j(maxBufferMs, minBufferMs, "maxBufferMs", "minBufferMs")
            // Combines the allocator with the durations and byte target above.
            val loadControl: j_2 = j_2(
                allocator,
                minBufferMs,
                maxBufferMs,
                bufferForPlaybackMs,
                bufferForPlaybackAfterRebufferMs,
                targetBufferBytes,
                prioritizeTimeOverSize,
                0,
                false
            )


            // Built from the application context, so the player does not hold the activity.
            player = o_2
                .Builder(activity?.applicationContext!!, l_2(activity?.applicationContext!!).apply {
                    setExtensionRendererMode(2)
                })
                .setLoadControl(loadControl)
                .build()
            // PlayerEventListener receives this fragment, and playWhenReady starts from autoPlay,
            // which is later overridden by play() in startPlayback.
            binding!!.playerView
                .also {
                    it.setPlayer(player)
                    (player as b0_2).addListener(PlayerEventListener(this))
                    (player as b0_2).addAnalyticsListener(com.google.android.exoplayer2.util.EventLogger())

                    (player as b0_2).setAudioAttributes(t2.d_2.n, true)

                    (player as b0_2).setPlayWhenReady(autoPlay)
                }
                .setPlayer(player)
        }

        // Passing position makes startPlayback seek to it after loading the source.
        nowPlayingUri?.let { startPlayback(videoUri = it, videoPosition = position) }
    }

    /**
     * Loads a single progressive source over HTTP, optionally seeks, then prepares and plays. With
     * no player it does nothing and nowPlayingUri stays unchanged.
     */
    fun startPlayback(videoUri: String, videoPosition: Long? = null) {
        if (player != null) {
            // Sent as a default header on every request made by this data source factory.
            val defaultRequestProperties = Collections.singletonMap("X-App-Identifier", "YOUR_APP_IDENTIFIER")
            val dataSourceFactory = r_2.Factory()
            dataSourceFactory.setDefaultRequestProperties(defaultRequestProperties)

            val mediaItem = m0_2.c(videoUri)
            val extractorsFactory = f_2()
            // Throws NullPointerException if the media item has no local configuration, before any
            // player state is changed.
            Objects.requireNonNull(mediaItem.localConfiguration)
            val mediaSource = c0_2.Factory(
                dataSourceFactory,
                extractorsFactory
            ).createMediaSource(mediaItem)


            // Set only after the media source is built, so a failure while building leaves the
            // previous URI in place.
            nowPlayingUri = videoUri
            val exoPlayer = player as b0_2
            val mediaSources = Collections.singletonList<com.google.android.exoplayer2.source.MediaSource>(mediaSource)
            // Replaces any current media and resets to the default position, so a later seek is
            // the only way to resume mid-video.
            exoPlayer.setMediaSources(mediaSources, true)

            // The messageData observer passes no position, so a newly observed URI plays from the
            // start.
            videoPosition?.let { position ->
                (player as d_2)
                    .seekTo(position)
            }

            (player as b0_2).prepare()
            (player as d_2).play()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Reads the live player first, so the bundle holds current state rather than values from
        // the last release.
        savePlaybackState()
        outState.putBoolean(autoPlayKey, autoPlay)
        outState.putString(nowPlayingUriKey, nowPlayingUri)
        outState.putLong(positionKey, position)
        super.onSaveInstanceState(outState)
    }

    /**
     * Saves state before release so the next initializePlayer resumes there; playerView must still
     * be set when a player exists.
     */
    private fun releasePlayer() {
        if (player != null) {
            savePlaybackState()
            (player as b0_2).release()
            player = null
            playerView!!.setPlayer(null)
        }
    }

    private fun savePlaybackState() {
        if (player != null) {
            autoPlay = (player as b0_2).playWhenReady
            // A negative content position is stored as 0.
            position = max(0L, (player as b0_2).contentPosition)
        }
    }

    /**
     * Always returns 0 with the message; the generic error text is used unless the cause is a
     * decoder initialization failure.
     */
    inner class PlaybackErrorMessageProvider : com.google.android.exoplayer2.util.ErrorMessageProvider<w0> {
        override fun getErrorMessage(throwable: w0): Pair<Int, String> {
            val error : w0 = throwable
            var errorString = requireContext().getString(R.string.error_generic)
            val cause = error.cause
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                val decoderInitializationException: MediaCodecRenderer.DecoderInitializationException =
                    cause
                // With no codec info, the message is chosen in this order: a decoder query
                // failure, then a required secure decoder, then no decoder for the MIME type. With
                // codec info, the message names the codec that failed to instantiate.
                errorString =
                    if (decoderInitializationException.codecInfo == null) {
                        if (decoderInitializationException.cause is MediaCodecUtil.DecoderQueryException) {
                            requireContext().getString(R.string.error_querying_decoders)
                        } else if (decoderInitializationException.secureDecoderRequired) {
                            requireContext()
                                .getString(
                                    R.string.error_no_secure_decoder,
                                    decoderInitializationException.mimeType
                                )
                        } else {
                            requireContext()
                                .getString(
                                    R.string.error_no_decoder,
                                    decoderInitializationException.mimeType
                                )
                        }
                    } else {
                        requireContext()
                            .getString(
                                R.string.error_instantiating_decoder,
                                decoderInitializationException.codecInfo!!.name
                            )
                    }
            }
            return Pair.create(0, errorString)
        }
    }


}

/*
 * Plays a movie or a series episode with ExoPlayer inside either a MoviePlayerActivity or a
 * SeriePlayerActivity, reading every argument from the host activity's intent. onCreateView binds
 * the views, injects dependencies through the host's component, sets the title texts, ties the
 * loading overlay to view-model state and starts fetching stored watch progress. Depending on the
 * API level, the player is built in onStart or onResume and torn down in onStop or onPause.
 * releasePlayer and onSaveInstanceState record the play flag and position, which initializePlayer
 * reapplies through loadMedia. Pressing back stores the watched fraction before the activity
 * finishes.
 */
package com.weltaren.app.ui.common.vod.vodplayer

import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.util.EventLogger
import com.weltaren.app.model.orca.vod.MoviePlayProgress
import com.weltaren.app.model.orca.vod.SeriePlayProgress
import com.weltaren.app.ui.movies.player.MoviePlayerActivity
import com.weltaren.app.ui.series.player.SeriePlayerActivity
import com.weltaren.app.ui.binding.VodPlayerFragmentBinding
import series.Episode
import app.model.Movie
import series.Season
import app.model.Serie
import app.common.BaseKeyFragment
import app.ui.dispatch.ListenerDispatcher
import app.bundle.TaskDispatcher
import app.vodplayer.VodPlayerListener
import app.vodplayer.VodPlayerViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import com.weltaren.promaxlite.R

class VODPlayerFragment : BaseKeyFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * The lazy delegate defers creation until first use, which must come after the injection in
     * onCreateView; earlier access fails because viewModelFactory is still uninitialized.
     */
    val viewModel: VodPlayerViewModel by lazy { ViewModelProvider(this, viewModelFactory).get(VodPlayerViewModel::class.java) }

    /**
     * Each argument throws when its extra is missing or of another type. It is only touched by the
     * branch for the matching host activity, so a movie host never reads the series extras.
     */
    val movieArg by lazy { requireActivity().intent.getSerializableExtra("movie")!! as Movie }

    val saisonArg by lazy { requireActivity().intent.getSerializableExtra("saison")!! as Season }

    val serieArg by lazy { requireActivity().intent.getSerializableExtra("serie")!! as Serie }

    val episodeArg by lazy { requireActivity().intent.getSerializableExtra("episode")!! as Episode }

    val urlArg by lazy { requireActivity().intent.getStringExtra("url")!! }

    /**
     * For a movie host this is the movie id, otherwise the episode's episode value. The value is
     * computed once and must not be null.
     */
    val showId  by lazy { (if(activity is MoviePlayerActivity) movieArg.id else episode.episode)!! }

    var binding: VodPlayerFragmentBinding? = null

    private val episode: Episode
        get() = episodeArg

    val saison: Season
        get() = saisonArg

    private val serie: Serie
        get() = serieArg

    val url: String
        get() = urlArg

    /**
     * This is assigned only in the series branch of onCreateView and is read by saveProgress for
     * series progress.
     */
    lateinit var currentEpisode: Episode


    var player: ExoPlayer? = null

    var playerView: StyledPlayerView? = null

    private var loadingView: LinearLayout? = null

    var firstLoad = true


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,): View {
        this.binding = VodPlayerFragmentBinding.inflate(inflater, container, false)

        playerView = binding!!.playerView
        playerView!!.setErrorMessageProvider(PlaybackErrorProvider())
        loadingView = binding!!.loading

        if(activity is MoviePlayerActivity) {
            (this.activity as MoviePlayerActivity).playerComponent.inject(this@VODPlayerFragment)
            binding!!.playerView.findViewById<TextView>(R.id.exo_vod_name).text = movieArg.name
        } else if(activity is SeriePlayerActivity){
            this.currentEpisode = episode
            (this.activity as SeriePlayerActivity).playerComponent!!.inject(this@VODPlayerFragment)
            binding!!.playerView.findViewById<TextView>(R.id.exo_vod_name).text = serie.name
            binding!!.playerView.findViewById<TextView>(R.id.exo_vod_sub_name).text = currentEpisode.name
        }


        // Only buffering shows the overlay. Ready, idle and ended all hide it.
        viewModel.playbackState.observe(viewLifecycleOwner) {
            binding!!.loading.visibility = when(it) {
                Player.STATE_READY -> View.GONE
                Player.STATE_BUFFERING -> View.VISIBLE
                else -> View.GONE
            }
        }

        viewModel.errorState.observe(viewLifecycleOwner) {
            binding!!.loading.visibility = View.GONE
        }

        if(activity is MoviePlayerActivity) {
            viewModel.fetchMovieProgress(showId)
            viewModel.liveData.observe(viewLifecycleOwner, ListenerDispatcher(this, 15))
        } else if(activity is SeriePlayerActivity){
            viewModel.fetchSerieProgress(serie.serieId, saison.season!!, episode.name!!)
            viewModel.serieLiveData.observe(viewLifecycleOwner, TaskDispatcher(this, 21))
        }


        // The callback is enabled on registration, so back presses go here instead of the default
        // handling for as long as the activity lives.
        requireActivity().onBackPressedDispatcher.addCallback(object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val position = player!!.currentPosition
                val duration = player!!.duration
                // Blocks until the progress is stored, then leaves the player
                runBlocking {
                    // Position and duration are read on the main thread before the switch to the
                    // IO dispatcher. For example, 30000 ms of 120000 ms is stored as 0.25.
                    val job = launch(Dispatchers.IO) { saveProgress(position,duration) }
                    job.join()
                    releasePlayer()
                    requireActivity().finish()
                }
            }
        })

        // On a fresh start nowPlayingUri stays null, so initializePlayer loads nothing until
        // loadMedia is called with a URL.
        if (savedInstanceState != null) {
            autoPlay = savedInstanceState.getBoolean(autoPlayKey)
            nowPlayingUri = savedInstanceState.get(nowPlayingUriKey) as String?
            playbackPosition = savedInstanceState.getLong(positionKey)
        } else {
            autoPlay = true
            playbackPosition = C.TIME_UNSET
        }


        return binding!!.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null

    }

    /**
     * Up to API 23 the player lives between onResume and onPause. On later levels it lives between
     * onStart and onStop.
     */
    override fun onPause() {
        super.onPause()
        if (SDK_INT <= 23) {
            playerView?.onPause()
            releasePlayer()
        }
    }


    override fun onResume() {
        super.onResume()
        // On API 24 and above onStart has usually built the player already, so this branch runs
        // only when player is still null.
        if (SDK_INT <= 23 || player == null) {
            initializePlayer()
            playerView?.onResume()

        }
    }

    override fun onStart() {
        super.onStart()
        if (SDK_INT > 23) {
            initializePlayer()
            playerView?.onResume()
        }
    }

    override fun onStop() {
        super.onStop()
        if (SDK_INT > 23) {
            playerView?.onPause()
            releasePlayer()
        }
    }

    /**
     * Decoder setup failures are turned into specific messages. Any other cause keeps the generic
     * text, and the first pair element is always 0.
     */
    inner class PlaybackErrorProvider : ErrorMessageProvider<PlaybackException> {
        override fun getErrorMessage(throwable: PlaybackException): Pair<Int, String> {
            var errorMessage = requireContext().getString(R.string.error_generic)
            val cause = throwable.cause
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                val decoderInitializationException = cause as MediaCodecRenderer.DecoderInitializationException
                // A null codecInfo means no decoder could be chosen, either because the decoder
                // query failed or because no plain or secure decoder exists for the MIME type. A
                // non-null codecInfo means one was chosen but could not be created.
                errorMessage = if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.cause is MediaCodecUtil.DecoderQueryException) {
                        requireContext().getString(R.string.error_querying_decoders)
                    } else {
                        if (decoderInitializationException.secureDecoderRequired) {
                            requireContext().getString(R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType)
                        } else {
                            requireContext().getString(R.string.error_no_decoder,
                                decoderInitializationException.mimeType)
                        }
                    }
                } else {
                    requireContext().getString(R.string.error_instantiating_decoder,
                        decoderInitializationException.codecInfo!!.name)
                }
            }
            return Pair.create(0, errorMessage)
        }
    }


    private var autoPlay = false
    var shouldAutoStart: Boolean get() = autoPlay; set(value) { autoPlay = value }
    val errorLayout: View? get() = binding?.errorLayout
    private var nowPlayingUri: String? = null
    @JvmField var playbackPosition: Long = 0
    private val positionKey = "position"
    private val autoPlayKey = "auto_play"
    private val nowPlayingUriKey = "now_playing_uri"

    private fun initializePlayer() {
        if (player == null) {

            // LENGTH_UNSET lets DefaultLoadControl derive its byte target from the selected
            // tracks. With prioritizeTimeOverSizeThresholds false, reaching that byte target stops
            // loading even below the minimum buffer time.
            val targetBufferBytes = C.LENGTH_UNSET
            val prioritizeTimeOverSizeThresholds = false

            // Buffers 60 s to 180 s ahead; starts after 1 s, or 3 s after a rebuffer
            val loadControl = DefaultLoadControl.Builder()
                .setAllocator(DefaultAllocator(true, C.DEFAULT_BUFFER_SEGMENT_SIZE))
                .setBufferDurationsMs(
                    60000,
                    180000,
                    1000,
                    3000
                )
                .setTargetBufferBytes(targetBufferBytes)
                .setPrioritizeTimeOverSizeThresholds(prioritizeTimeOverSizeThresholds)
                .build()


            // EXTENSION_RENDERER_MODE_PREFER tries extension decoders before platform ones. The !!
            // throws if the fragment has no activity.
            val renderersFactory =  DefaultRenderersFactory(activity?.applicationContext!!)
                        .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            val config = activity?.applicationContext!!
            val builder = ExoPlayer.Builder(config,renderersFactory).setLoadControl(loadControl)

            player = builder.build()
            playerView?.player = player

            player!!.addListener(VodPlayerListener(this))
            val eventLogger = EventLogger()
            player!!.addAnalyticsListener(eventLogger)
            // Passing true makes the player request and react to audio focus itself.
            player!!.setAudioAttributes(AudioAttributes.DEFAULT, true)
            // The play flag is either the value restored from the bundle or the one recorded by
            // the last releasePlayer.
            player!!.playWhenReady = autoPlay
        }


        // Runs even when the player already exists, so the stored URI resumes at the position
        // and play state saved by releasePlayer.
        if (nowPlayingUri != null) {
            loadMedia(nowPlayingUri, playbackPosition)
            player!!.playWhenReady = autoPlay
        }
    }

    /**
     * The fraction is position divided by duration as floats. If ExoPlayer does not yet know the
     * duration it reports C.TIME_UNSET, and the fraction comes out negative.
     */
    suspend fun saveProgress(position: Long, duration: Long) {
        if(activity is MoviePlayerActivity) {
            val p = MoviePlayProgress(showId,
                position.toFloat() /  duration.toFloat(),
                position)
            viewModel.saveMovieProgress(p)
        } else if(activity is SeriePlayerActivity){
            val p = SeriePlayProgress(serie.serieId,
                saison.season!!,
                currentEpisode.name!!,
                position.toFloat() /  duration.toFloat(),
                position)
            viewModel.saveSerieProgress(p)

        }
    }

    /**
     * Nothing happens, and the URI is not recorded, when url is null or no player exists. The seek
     * is issued before prepare, so loading starts at the requested position.
     */
    fun loadMedia(url: String?,position: Long?) {
        if(url != null && player != null) {
            val mediaItem = MediaItem.fromUri(url)
            nowPlayingUri = url
            player!!.setMediaItem(mediaItem)
            if(position != null) {
                player!!.seekTo(position)
            }
            player!!.prepare()
            player!!.play()
        }
    }


    /**
     * State is captured before release because a released player no longer reports a usable
     * position. Nulling player lets initializePlayer build a fresh one later.
     */
    private fun releasePlayer() {
        if (player != null) {
            savePlaybackState()
            player!!.release()
            player = null
            playerView!!.player = null
        }
    }

    private fun savePlaybackState() {
        if (player != null) {
            autoPlay = player!!.playWhenReady
            // contentPosition is clamped so that a negative value is stored as 0.
            playbackPosition = Math.max(0, player!!.contentPosition)
        }
    }

    /**
     * The live player is sampled first, so the bundle holds its current position rather than the
     * value from the last release.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        savePlaybackState()
        outState.putBoolean(autoPlayKey, autoPlay)
        outState.putString(nowPlayingUriKey, nowPlayingUri)
        outState.putLong(positionKey, playbackPosition)
    }

    /**
     * DPAD_CENTER is consumed only to reveal a controller that is not fully visible. Every other
     * key, and a center press while the controller is fully shown, returns false for default
     * handling.
     */
    override fun handleKeyEvent(keyCode: Int, keyEvent: KeyEvent): Boolean {
        when(keyCode){
            KeyEvent.KEYCODE_DPAD_CENTER -> {
                if(!playerView?.isControllerFullyVisible!!) {
                    playerView?.showController()
                    return true
                }
            }
        }
        return false
    }


}

/*
 * Runs the live TV player screen: an ExoPlayer playing the selected channel, a vertical channel
 * list, a horizontal category strip, a watch-history grid, a search field, a PIN keypad and a
 * timed info bar. Visibility of these panels and the playing channel are driven from
 * LivePlayerViewModel LiveData observed in onCreateView, while this fragment turns clicks and
 * remote keys into view-model calls. Remote keys arrive through handleKeyEvent, which first
 * matches the user's saved key mapping and otherwise dispatches on the visible panel (list,
 * history grid or bare video). The player is created and released in step with the lifecycle, on
 * onResume/onPause up to API 23 and on onStart/onStop above it. binding is non-null only between
 * onCreateView and onDestroyView, and every handler here dereferences it with !!.
 */
package com.weltaren.app.ui.live.player

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.ConfigurationCompat
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.HorizontalGridView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings

import app.activation.error.ClickHandler
import app.ui.base.ServiceHolder as ItemClickListener
import app.common.BaseKeyFragment
import app.common.NetworkSpeedMonitor
import app.ui.binding.LivePlayerBinding
import app.di2.AppComponentImpl
import app.epg.model.EpgProgram as TimeRange
import extensions.applyTvFocus
import keymapping.KeyMapping
import app.liveplayer.ui.BackPressCallback
import app.liveplayer.ui.CategoryAdapter
import app.liveplayer.ui.ChannelAdapter
import app.liveplayer.ui.ChannelAdapter2
import app.liveplayer.ui.LivePlayerViewModel
import liveplayer.PasswordListener
import app.liveplayer.ui.PlayerEventListener
import app.preferences.PreferenceStore

import com.bumptech.glide.Glide
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.mediacodec.MediaCodecRenderer
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.DefaultAllocator
import com.google.android.exoplayer2.util.ErrorMessageProvider
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.weltaren.app.ui.settings.SettingsActivity
import com.weltaren.app.model.orca.livetv.Category
import com.weltaren.app.model.orca.livetv.Channel
import com.weltaren.promaxlite.R

import java.text.SimpleDateFormat
import java.util.Date

import kotlin.math.min

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Also acts as the focus listener for the ten digit keys and the delete key, so it knows when a
 * keypad button holds focus.
 */
class LivePlayerFragment : BaseKeyFragment(), View.OnFocusChangeListener {

    /**
     * Set in onCreateView and cleared in onDestroyView; code running outside that window fails on
     * binding!!.
     */
    @JvmField var binding: LivePlayerBinding? = null

    private var playerView: StyledPlayerView? = null
    /**
     * Null until initPlayer builds it and again after releasePlayer; setMediaItem does nothing
     * while it is null.
     */
    @JvmField var player: ExoPlayer? = null

    private lateinit var listView: VerticalGridView
    private lateinit var categoriesRecyclerView: HorizontalGridView

    private var focusedButton: View? = null

    private var categoryContainer: LinearLayout? = null

    private var isFlagSet: Boolean = false
    private var isMenuOpen: Boolean = false

    /**
     * Assigned in onAttach, so viewModel must not be read before the fragment is attached.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    private lateinit var prefRepository: PreferenceStore

    private lateinit var historyRecyclerView: RecyclerView

    /**
     * Built on first use with the factory from onAttach; the adapter click lambdas read it only
     * when invoked, which is after attachment.
     */
    val viewModel: LivePlayerViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[LivePlayerViewModel::class.java]
    }

    /**
     * Drives the main channel list; its three listeners handle a row click, a favourite toggle and
     * a timeshift request, in that constructor order.
     */
    @JvmField val channelAdapter2 = ChannelAdapter2(
        ItemClickListener { channel: Channel, _: ChannelAdapter2.ChannelViewHolder ->
            if (viewModel.selectedChannel.value == channel) {
                // Clicking the channel that is already playing only shows or hides the list
                // instead of restarting the stream.
                viewModel.toggleListVisible()
            } else {
                viewModel.changeChannel(channel)
            }
        },
        ItemClickListener { channel: Channel, _: ChannelAdapter2.ChannelViewHolder ->
            viewModel.toggleChannelFavorite(channel)
        },
        ItemClickListener { channel: Channel, _: ChannelAdapter2.ChannelViewHolder ->
            binding!!.playTimeshift.setOnClickListener(ClickHandler(this, channel, 1))
            // Rewires the timeshift play button to the channel whose row fired this, then reveals
            // the timeshift container so that button can be reached.
            binding!!.timeshiftContainer.visibility = View.VISIBLE
        }
    )

    /**
     * Clicking a category reloads the channel list for that group; groupId must be non-null.
     */
    private val categoryAdapter = CategoryAdapter(
        ItemClickListener { category: Category, _: CategoryAdapter.CategoryViewHolder ->
            viewModel.loadChannels(category.groupId!!)
        }
    )

    /**
     * Feeds the history grid: picking a past channel plays it and collapses the history panel in
     * one step.
     */
    private val channelAdapter = ChannelAdapter(
        ItemClickListener { channel: Channel, _: ChannelAdapter.ChannelViewHolder ->
            viewModel.changeChannel(channel)
            // Collapses the history panel after switching channel.
            viewModel.togglePanelExpanded()
        }
    )


    /**
     * Carries the player's playWhenReady across releasePlayer and the next initPlayer so a
     * recreated player resumes in the same state.
     */
    private var playWhenReady = true

    /** PlayerEventListener shows it on a playback error when one exists; this screen has none. */
    @JvmField var errorLayout: LinearLayout? = null


    /**
     * Pulls the preference store and view-model factory out of the host activity's component;
     * hosting this fragment in any activity other than LivePlayerActivity fails the cast.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (activity as LivePlayerActivity).playerComponent
                as AppComponentImpl.LivePlayerContractImpl
        // Both objects come from the component's owner, so preferences and view models share the
        // activity-level graph.
        prefRepository = AppComponentImpl.createPreferenceStore(component.owner)
        viewModelFactory = AppComponentImpl.createViewModelFactory(component.owner)
    }

    /**
     * Builds the binding, configures the two leanback grids and the history grid, starts the
     * initial loads and subscribes to every view-model stream the screen shows.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.live_player_fragment, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // The root serves as both the first constructor argument and a later one, so the argument
        // list must stay in the exact order LivePlayerBinding declares.
        val rootView = view as ConstraintLayout
        binding = LivePlayerBinding(
            rootView,
            requireChild(R.id.barrier),
            requireChild(R.id.bein_group_list_select_left),
            requireChild(R.id.bein_group_list_select_right),
            requireChild(R.id.bein_left_arrow),
            requireChild(R.id.bein_right_arrow),
            requireChild(R.id.bottom_menu),
            requireChild(R.id.bottom_menu_channel_logo),
            requireChild(R.id.bottom_menu_channel_name),
            requireChild(R.id.bottom_menu_channel_rank),
            requireChild(R.id.bottom_menu_first_breakpoint),
            requireChild(R.id.bottom_menu_second_breakpoint),
            requireChild(R.id.brand_logo),
            requireChild(R.id.btn_d),
            requireChild(R.id.categories_recyclerview),
            requireChild(R.id.channel_categories_container),
            requireChild(R.id.channels_menu_overlay),
            requireChild(R.id.channels_recycler_view),
            requireChild(R.id.channels_start),
            requireChild(R.id.channels_start_bis),
            requireChild(R.id.controls_root),
            requireChild(R.id.current_category_container),
            requireChild(R.id.current_epg_container),
            requireChild(R.id.current_epg_desc),
            requireChild(R.id.current_epg_duration),
            requireChild(R.id.current_epg_name),
            requireChild(R.id.current_epg_progress),
            requireChild(R.id.date),
            requireChild(R.id.debug_text_view),
            requireChild(R.id.dpadNumber),
            requireChild(R.id.first_block),
            requireChild(R.id.gl_bottom_menu_top),
            requireChild(R.id.group_name),
            requireChild(R.id.history_btn),
            requireChild(R.id.hr),
            requireChild(R.id.internet_speed),
            requireChild(R.id.is_favourite),
            rootView,
            requireChild(R.id.loading_spinner),
            requireChild(R.id.logo),
            requireChild(R.id.menu_overlay_end),
            requireChild(R.id.navigation_history_grid),
            requireChild(R.id.navigation_history_wrapper),
            requireChild(R.id.next_epg_container),
            requireChild(R.id.next_epg_desc),
            requireChild(R.id.next_epg_duration),
            requireChild(R.id.next_epg_name),
            requireChild(R.id.next_epg_progress),
            requireChild(R.id.password_grid_layout),
            requireChild(R.id.password_group),
            requireChild(R.id.password_view),
            requireChild(R.id.play_timeshift),
            requireChild(R.id.player_view),
            requireChild(R.id.search_btn),
            requireChild(R.id.search_input),
            requireChild(R.id.search_start),
            requireChild(R.id.second_block),
            requireChild(R.id.text_0),
            requireChild(R.id.text_1),
            requireChild(R.id.text_2),
            requireChild(R.id.text_3),
            requireChild(R.id.text_4),
            requireChild(R.id.text_5),
            requireChild(R.id.text_6),
            requireChild(R.id.text_7),
            requireChild(R.id.text_8),
            requireChild(R.id.text_9),
            requireChild(R.id.third_block),
            requireChild(R.id.time),
            requireChild(R.id.time_picker),
            requireChild(R.id.timeshift_container),
            requireChild(R.id.top_menu),
            requireChild(R.id.top_menu_end),
            requireChild(R.id.top_menu_start),
            requireChild(R.id.top_menu_top)
        )
        // Playback errors shown by the player view get their text from PlayerErrorMessageProvider.
        playerView = binding!!.playerView
        playerView!!.setErrorMessageProvider(PlayerErrorMessageProvider())
        categoryContainer = binding!!.controlsRoot
        this.listView = binding!!.channelsRecyclerView
        this.categoriesRecyclerView = binding!!.categoriesRecyclerview
        // Caches up to 20 off-screen category items so stepping left and right does not rebind
        // them.
        this.categoriesRecyclerView.setItemViewCacheSize(20)
        // Starts in item-scroll mode; the D-pad handlers later switch both grids to aligned
        // scrolling on first use.
        this.categoriesRecyclerView.setFocusScrollStrategy(
            BaseGridView.FOCUS_SCROLL_ITEM
        )
        this.categoriesRecyclerView.setDrawingCacheEnabled(true)
        this.categoriesRecyclerView.setDrawingCacheQuality(
            View.DRAWING_CACHE_QUALITY_HIGH
        )

        // The history grid is a plain RecyclerView with a 5-column GridLayoutManager, unlike the
        // two leanback grids.
        historyRecyclerView = binding!!.navigationHistoryGrid
        this.categoriesRecyclerView.adapter = categoryAdapter

        // When the category strip stops scrolling, the category under the selection is loaded if
        // it differs from the current one, so scrolling alone changes the channel list.
        this.categoriesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // Assumes categories are loaded and the selection is a valid index; a null
                    // list or position -1 throws here.
                    val category = viewModel.categories.value!![categoriesRecyclerView.selectedPosition]

                    // Skipping the reload when the group is unchanged avoids refetching channels
                    // after a scroll that ends where it started.
                    if (category.groupId != viewModel.selectedCategory.value!!.groupId) {
                        viewModel.loadChannels(category.groupId!!)
                    }

                }
            }
        })

        // The main channel list uses the same cache size and scroll strategy as the category
        // strip.
        this.listView.adapter = channelAdapter2
        this.listView.setItemViewCacheSize(20)
        this.listView.setFocusScrollStrategy(
            BaseGridView.FOCUS_SCROLL_ITEM
        )
        this.listView.setDrawingCacheEnabled(true)
        this.listView.setDrawingCacheQuality(
            View.DRAWING_CACHE_QUALITY_HIGH
        )

        historyRecyclerView.adapter = channelAdapter

        historyRecyclerView.layoutManager = GridLayoutManager(this.requireContext(), 5)
        // Channels are loaded only when none are held yet, so a view recreated on a view model
        // that already has channels keeps them; the category comes from the activity intent,
        // defaulting to 0.
        if (viewModel.channels.value == null) {
            viewModel.loadChannels(requireActivity().intent.getIntExtra("categoryId", 0))
        } else if (viewModel.channels.value?.isEmpty() == true) {
            viewModel.loadChannels(requireActivity().intent.getIntExtra("categoryId", 0))
        }

        // The search button toggles the search field; see showSearch.
        binding!!.searchBtn.setOnClickListener {
            showSearch()
        }

        // The history button toggles the history grid through the same view-model flag the history
        // key uses.
        binding!!.historyBtn.setOnClickListener {
            viewModel.togglePanelExpanded()
        }

        // Filters the channel list as the user types.
        binding!!.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val query = s.toString()
                // Clearing the field restores the full list instead of searching for an empty
                // string.
                if (query.isEmpty()) {
                    viewModel.clearSearch()
                } else {
                    // Each keystroke launches its own search in the view model's scope; earlier
                    // searches are not cancelled here.
                    viewModel.viewModelScope.launch {
                        viewModel.searchChannels(query)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // Starts with the category strip collapsed and the current-category header and logo shown.
        hideBottomMenu()

        // The keyboard's search action closes the field and moves focus to the first channel row.
        binding!!.searchInput.setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                hideSearch()
                val position = 0
                val lm = listView.layoutManager
                // findViewByPosition returns null until row 0 is laid out, in which case focus
                // stays where it was.
                val firstView = lm?.findViewByPosition(position)
                firstView?.requestFocus()
                true
            } else {
                false
            }
        })

        // Categories load off the main thread on Dispatchers.Default.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel.loadCategories()
        }

        // Every channel-list emission replaces the list adapter's dataset.
        viewModel.channels.observe(viewLifecycleOwner, Observer { channels ->
            channelAdapter2.setDataset(channels)
        })

        // The history grid shows the watched channels in the order historyChannels keeps them.
        viewModel.historyChannels.observe(viewLifecycleOwner, Observer { history ->
            channelAdapter.channels = history.mapNotNull { it.channel }
            // The whole grid is rebound because the list is replaced wholesale, not diffed.
            channelAdapter.notifyDataSetChanged()
        })

        // The PIN keypad appears and hides purely from the view model's password flag.
        viewModel.isPasswordVisible.observe(viewLifecycleOwner, Observer { isVisible ->
            binding!!.passwordView.visibility = if (isVisible) View.VISIBLE else View.GONE
        })

        // The history grid follows isPanelExpanded; the history key, history button and history
        // picks all toggle that flag.
        viewModel.isPanelExpanded.observe(viewLifecycleOwner, Observer { isExpanded ->
            binding!!.navigationHistoryWrapper.visibility =
                if (isExpanded) View.VISIBLE else View.GONE
        })

        // The category strip mirrors the view model's category list.
        viewModel.categories.observe(viewLifecycleOwner, Observer { categories ->
            categoryAdapter.setDataset(categories)
        })

        // The header shows the selected category's name, or clears when the selection is null.
        viewModel.selectedCategory.observe(viewLifecycleOwner, Observer { category ->
            binding!!.groupName.text = category?.groupName
        })

        // Any change of selected channel restarts playback on the new stream; a null selection
        // leaves the current stream playing.
        viewModel.selectedChannel.observe(viewLifecycleOwner, Observer { channel ->
            if (channel != null) {
                // A timeshift URL wins over the live channel URL; with neither, channelUrl!!
                // throws.
                setMediaItem(MediaItem.fromUri(channel.timeShiftUrl ?: channel.channelUrl!!))
            }
        })

        // The channel list overlay shows and hides purely from isListVisible.
        viewModel.isListVisible.observe(viewLifecycleOwner, Observer { isVisible ->
            binding!!.channelsMenuOverlay.visibility = if (isVisible) View.VISIBLE else View.GONE
        })

        // Current and next programme lines update independently; a missing programme leaves the
        // previous text on screen.
        viewModel.epgData.observe(viewLifecycleOwner, Observer { program ->
            if (program?.currentProgram != null) {
                // The time span is formatted by formatEpgTime, e.g. 08:00 - 09:30 PM.
                binding!!.currentEpgDuration.text = formatEpgTime(program.currentProgram!!)
                binding!!.currentEpgName.text = program.currentProgram!!.title
            }
            if (program?.nextProgram != null) {
                binding!!.nextEpgDuration.text = formatEpgTime(program.nextProgram!!)
                binding!!.nextEpgName.text = program.nextProgram!!.title
            }
        })

        // Tapping the current-category header expands the category strip in place of the header.
        binding!!.currentCategoryContainer.setOnClickListener {
            showCategories()
        }

        // Tapping the video toggles the channel list.
        binding!!.root.setOnClickListener {
            viewModel.toggleListVisible()
        }

        // Android marks a view clickable even when given a null listener, so taps on the overlay
        // are consumed there instead of reaching the root's toggle.
        binding!!.channelsMenuOverlay.setOnClickListener(null)

        // The back callback is tied to the view lifecycle, so it is removed when the view is
        // destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, BackPressCallback(this))
        // The password view reports entries through PasswordListener, which holds this fragment.
        binding!!.passwordView.setListener(PasswordListener(this))


        // Each digit key appends its digit to the PIN and registers this fragment as focus
        // listener so focusedButton tracks it.
        binding!!.text0.setOnClickListener { binding!!.passwordView.addDigit("0") }
        // Focus tracking is what lets D-pad centre click the keypad button and keeps left/right
        // from switching categories while the keypad has focus.
        binding!!.text0.setOnFocusChangeListener(this)
        binding!!.text0.applyTvFocus()

        binding!!.text1.setOnClickListener { binding!!.passwordView.addDigit("1") }
        binding!!.text1.setOnFocusChangeListener(this)
        binding!!.text1.applyTvFocus()

        binding!!.text2.setOnClickListener { binding!!.passwordView.addDigit("2") }
        binding!!.text2.setOnFocusChangeListener(this)
        binding!!.text2.applyTvFocus()

        binding!!.text3.setOnClickListener { binding!!.passwordView.addDigit("3") }
        binding!!.text3.setOnFocusChangeListener(this)
        binding!!.text3.applyTvFocus()

        binding!!.text4.setOnClickListener { binding!!.passwordView.addDigit("4") }
        binding!!.text4.setOnFocusChangeListener(this)
        binding!!.text4.applyTvFocus()

        binding!!.text5.setOnClickListener { binding!!.passwordView.addDigit("5") }
        binding!!.text5.setOnFocusChangeListener(this)
        binding!!.text5.applyTvFocus()

        binding!!.text6.setOnClickListener { binding!!.passwordView.addDigit("6") }
        binding!!.text6.setOnFocusChangeListener(this)
        binding!!.text6.applyTvFocus()

        binding!!.text7.setOnClickListener { binding!!.passwordView.addDigit("7") }
        binding!!.text7.setOnFocusChangeListener(this)
        binding!!.text7.applyTvFocus()

        binding!!.text8.setOnClickListener { binding!!.passwordView.addDigit("8") }
        binding!!.text8.setOnFocusChangeListener(this)
        binding!!.text8.applyTvFocus()

        binding!!.text9.setOnClickListener { binding!!.passwordView.addDigit("9") }
        binding!!.text9.setOnFocusChangeListener(this)
        binding!!.text9.applyTvFocus()

        // The D key removes the last PIN digit.
        binding!!.btnD.setOnClickListener { binding!!.passwordView.deleteDigit() }
        binding!!.btnD.setOnFocusChangeListener(this)
        binding!!.btnD.applyTvFocus()

        // Shows the measured speed in the info bar; onStart sets the same listener again after
        // onStop cleared it.
        networkMonitor.listener = { speed ->
            binding!!.internetSpeed.text = speed
        }
        return binding!!.root
    }

    /** A full PIN entry: the view model opens the secure category on the right code; the entry is cleared. */
    fun checkPassword(code: String) {
        // Clearing straight after the check means a wrong code also leaves an empty entry.
        viewModel.checkPassword(code)
        binding!!.passwordView.clear()
    }

    /**
     * Tears down timed UI work before dropping the binding.
     */
    override fun onDestroyView() {

        super.onDestroyView()
        // Runs while binding is still set, since hideInfo writes to it; it also stops the speed
        // monitor and cancels the pending auto-hide.
        hideInfo()
        // A pending digit-clear would otherwise fire after binding is null and fail on binding!!.
        handler.removeCallbacks(clearDigitsRunnable)
        binding = null
    }

    override fun onPause() {
        super.onPause()
        // On API 23 and below the player lives from onResume to onPause; above that onStop
        // releases it instead.
        if (Util.SDK_INT <= 23) releasePlayer()
        Log.i("exoplayer", "onPause")
    }

    override fun onResume() {
        super.onResume()
        // Also creates the player on newer APIs when onStart did not leave one, then resumes
        // playback in every case.
        if (Util.SDK_INT <= 23 || player == null) initPlayer()
        player?.play()
        Log.i("exoplayer", "onResume")
    }

    override fun onStart() {
        super.onStart()
        // On API 24 and above the player is created in onStart so it stays alive while the screen
        // is visible but paused.
        if (Util.SDK_INT > 23) initPlayer()
        Log.i("exoplayer", "onStart")
        // Restores the speed listener that onStop cleared.
        networkMonitor.listener = { speed ->
            binding!!.internetSpeed.text = speed
        }
    }

    override fun onStop() {
        super.onStop()
        // Mirrors onStart: release happens here only above API 23.
        if (Util.SDK_INT > 23)  releasePlayer()
        Log.i("exoplayer", "onStop")

        // Stops the speed monitor and drops its pending updates so nothing writes to the view
        // while stopped.
        networkMonitor.isRunning = false
        networkMonitor.listener = null
        networkMonitor.handler.removeCallbacksAndMessages(null)
    }


    /**
     * Reads the saved remote-key bindings once, on the first key event; keys missing from the
     * stored JSON map to null and never match any key code.
     */
    private val keyMapping: KeyMapping by lazy {
        KeyMapping().apply {

            // load persisted values
            val savedJson = prefRepository.getRemoteKeys()
            // With nothing saved, KeyMapping keeps whatever values it starts with.
            if (savedJson.isNotEmpty()) {

                Log.d("DPAD_CONFIG", savedJson)


                // Parsed as a map from action name to key code, e.g. {"search":84} binds search to
                // code 84.
                val map: Map<String?, Int?> =
                    Gson().fromJson(
                        savedJson,
                        object : TypeToken<Map<String?, Int?>?>() {}.type
                    )

                favorite = map["favorite"]
                search = map["search"]
                settings = map["settings"]
                favorite = map["favorite"]
                history = map["history"]
                info = map["info"]

            }
        }
    }

    /**
     * Maps a key code to a named action when it equals a saved binding, otherwise passes it on
     * unnamed; the first matching branch wins if two actions share a code.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {

        // Null bindings never equal the non-null keyCode, so unset actions are skipped.
        when (keyCode) {
            keyMapping.favorite -> return handleKeyScenarios("favorite", keyCode)
            keyMapping.search -> return handleKeyScenarios("search", keyCode)
            keyMapping.settings -> return handleKeyScenarios("settings", keyCode)
            keyMapping.history -> return handleKeyScenarios("history", keyCode)
            keyMapping.info -> return handleKeyScenarios("info", keyCode)
        }

        return handleKeyScenarios(null, keyCode)
    }


    /**
     * Named actions run their shortcut; unnamed keys are routed by what is on screen: the bare
     * video, the channel list (with or without the keypad) or, on D-pad centre, the focused item
     * or history pick.
     */
    private fun handleKeyScenarios(name: String?, keyCode: Int): Boolean {

        // Named shortcuts apply regardless of which panel is open.
        if (name != null) {

            when (name) {

                "history" -> {

                    viewModel.togglePanelExpanded()
                }

                "favorite" -> {

                    val selectedChannel = viewModel.selectedChannel.value
                    if (selectedChannel != null) {
                        viewModel.toggleChannelFavorite(selectedChannel)
                    }
                }

                "search" -> {

                    showSearch()
                }

                "info" -> {

                    showInfo()
                }

                "settings" -> {

                    startActivity(Intent(requireContext(), SettingsActivity::class.java))
                }
            }

            // Every path through this method returns false except the list's wrap-around focus
            // jumps.
            return false
        }


        // Every key except D-pad centre is handled in this block; centre falls through to the
        // selection logic below.
        if (keyCode != KeyEvent.KEYCODE_DPAD_CENTER) {

            // Assumes the view model has already set isListVisible; a null value throws.
            val currentList = viewModel.isListVisible.value!!

            if (!currentList) {

                // With the list hidden, digit presses build a number of up to four digits shown in
                // the dpadNumber overlay.
                if (isDigitKey(keyCode)) {

                    // Kotlin's nullable String plus gives "null1" for the first digit; at five
                    // characters that resets to "1", just as "1234" followed by 5 resets to "5".
                    var result = digitBuffer + keyNumbers[keyCode].toString()
                    if (result.length > 4) {
                        result = keyNumbers[keyCode].toString()
                    }
                    digitBuffer = result

                    // A lone 0 is dropped instead of displayed, e.g. the first press of 0 yields
                    // "0" and clears the buffer.
                    if (digitBuffer != "0") {

                        binding!!.dpadNumber.visibility = View.VISIBLE
                        binding!!.dpadNumber.text = digitBuffer

                        // Each digit restarts the 1.5 s timer that clears the buffer and hides the
                        // overlay.
                        handler.removeCallbacks(clearDigitsRunnable)
                        handler.postDelayed(clearDigitsRunnable, 1500)
                    } else {
                        digitBuffer = null
                    }

                }

                // D-pad up and down zap channels only when the history grid is closed.
                if (!viewModel.isPanelExpanded.value!!) {

                    when (keyCode) {

                        // Up moves to the next index and wraps from the last channel to the first,
                        // e.g. index 4 of 5 goes to 0.
                        KeyEvent.KEYCODE_DPAD_UP -> {

                            val channels = viewModel.channels.value
                            val selectedChannel = viewModel.selectedChannel.value

                            // indexOf gives -1 when the playing channel is not in this list, so up
                            // then starts at channel 0.
                            val currentIndex = channels?.indexOf(selectedChannel)

                            val newChannel = if (channels.isNullOrEmpty()) null else if (currentIndex == channels.size - 1) {
                                viewModel.channels.value!![0]
                            } else if (currentIndex != null) {
                                viewModel.channels.value!![currentIndex + 1]
                            } else null

                            if (newChannel != null) {
                                viewModel.changeChannel(newChannel)
                            }
                        }

                        // Down moves to the previous index and wraps from the first channel to the
                        // last; with no match (-1) nothing changes.
                        KeyEvent.KEYCODE_DPAD_DOWN -> {

                            val channels = viewModel.channels.value
                            val selectedChannel = viewModel.selectedChannel.value

                            val currentIndex = channels?.indexOf(selectedChannel)

                            val newChannel = if (currentIndex == 0) {
                                viewModel.channels.value!![viewModel.channels.value!!.size - 1]
                            } else if (currentIndex != null && currentIndex > 0) {
                                viewModel.channels.value!![currentIndex - 1]
                            } else null

                            if (newChannel != null) {
                                viewModel.changeChannel(newChannel)
                            }
                        }
                    }
                }
                // Digits and zapping still return false, leaving the key to the default handling.
                return false
            }

            // From here on the channel list is visible.
            val isPasswordVisible = viewModel.isPasswordVisible.value!!

            // With the PIN keypad open, remote digits go straight into the PIN entry.
            if (isPasswordVisible && isDigitKey(keyCode)) {

                binding!!.passwordView.addDigit(keyNumbers[keyCode].toString())
                return false
            }


            when (keyCode) {


                // 0 toggles the focused row's sub-menu: pressing on the open row closes it, on
                // another row moves it there.
                KeyEvent.KEYCODE_0 -> {

                    val focusedPosition = channelAdapter2.focusedPosition

                    if (focusedPosition != null) {

                        // The previously open row is refreshed as well so it redraws closed.
                        channelAdapter2.selectedSubMenuPosition?.let { selected ->

                            if (selected == focusedPosition) {

                                channelAdapter2.selectedSubMenuPosition = null
                            } else {

                                channelAdapter2.notifyItemChanged(selected)
                                channelAdapter2.selectedSubMenuPosition = focusedPosition
                            }

                        } ?: run {

                            channelAdapter2.selectedSubMenuPosition = focusedPosition
                        }

                        channelAdapter2.notifyItemChanged(focusedPosition)
                    }
                    return false
                }

                // At the last row, down wraps focus to row 0 and consumes the key; anywhere else
                // the grid moves focus itself.
                KeyEvent.KEYCODE_DPAD_DOWN -> {
                    // Switches to aligned scrolling once the user starts navigating with the
                    // D-pad.
                    if (listView.focusScrollStrategy != BaseGridView.FOCUS_SCROLL_ALIGNED) {
                        listView.setFocusScrollStrategy(
                            BaseGridView.FOCUS_SCROLL_ALIGNED
                        )
                    }

                    val position = channelAdapter2.focusedPosition

                    // focusedPosition must be known; with no focused row the key is left to the
                    // grid.
                    if (position != null && position == channelAdapter2.itemCount - 1) {
                        val newPosition = 0

                        listView.setSelectedPosition(newPosition)
                        listView.scrollToPosition(newPosition)
                        channelAdapter2.requestFocusAt(newPosition)
                        return true
                    }
                    return false
                }

                // At row 0, up wraps focus to the last row, e.g. row 0 of 30 jumps to row 29.
                KeyEvent.KEYCODE_DPAD_UP -> {
                    if (listView.focusScrollStrategy != BaseGridView.FOCUS_SCROLL_ALIGNED) {
                        listView.setFocusScrollStrategy(
                            BaseGridView.FOCUS_SCROLL_ALIGNED
                        )
                    }

                    val position = channelAdapter2.focusedPosition

                    if (position != null && position == 0) {
                        val newPosition = channelAdapter2.itemCount - 1

                        listView.setSelectedPosition(newPosition)
                        listView.scrollToPosition(newPosition)
                        channelAdapter2.requestFocusAt(newPosition)
                        return true
                    }
                    return false
                }

                // Left steps the category strip back unless a keypad button holds focus.
                KeyEvent.KEYCODE_DPAD_LEFT -> {

                    // focusedButton is set only while a keypad key has focus, so keypad navigation
                    // is not hijacked.
                    if (focusedButton == null) {

                        if (categoriesRecyclerView.focusScrollStrategy != BaseGridView.FOCUS_SCROLL_ALIGNED) {
                            categoriesRecyclerView.setFocusScrollStrategy(
                                BaseGridView.FOCUS_SCROLL_ALIGNED
                            )
                        }
                        showCategories()

                        // The starting index is the selected category's position, overridden by
                        // the strip's own selection once it has one.
                        val categories = viewModel.categories.value!!
                        val selectedCategory = viewModel.categories.value?.firstOrNull { category ->
                            category.groupId == viewModel.selectedCategory.value?.groupId
                        }
                        // When the selected category is not in the list, indexOf gives -1.
                        var currentIndex = categories.indexOf(selectedCategory)
                        if (categoriesRecyclerView.selectedPosition != -1) {
                            currentIndex = categoriesRecyclerView.selectedPosition
                        }

                        // Step back, wrapping from the first category to the last one
                        if (currentIndex == 0) {
                            // Wrap example: with 5 categories and index 0, currentIndex becomes 5
                            // and newIndex 4, the last category.
                            currentIndex = viewModel.categories.value!!.size
                        }
                        val newIndex = currentIndex - 1

                        val selectedPosition = categoriesRecyclerView.selectedPosition
                        val lastIndex = viewModel.categories.value!!.size - 1

                        // The first press only focuses the strip; the wrap applies only when
                        // moving left from position 0, while ordinary steps are left to the grid
                        // and picked up by the scroll listener and onKeyEvent.
                        if (categoriesRecyclerView.focusedChild == null) {
                            categoriesRecyclerView.requestFocus()
                        } else if (selectedPosition == 0 && newIndex == lastIndex) {
                            // The wrap is done by hand because the grid itself does not move past
                            // its first item, and the channels for the new category are loaded at
                            // once.
                            categoriesRecyclerView.setSelectedPosition(newIndex)
                            val category = viewModel.categories.value!![newIndex]
                            viewModel.loadChannels(category.groupId!!)
                        }
                    }
                    return false
                }

                // Right mirrors left: from the last category it wraps to 0, e.g. position 4 of 5
                // goes to 0 and loads that category's channels.
                KeyEvent.KEYCODE_DPAD_RIGHT -> {

                    if (focusedButton == null) {

                        if (categoriesRecyclerView.focusScrollStrategy != BaseGridView.FOCUS_SCROLL_ALIGNED) {
                            categoriesRecyclerView.setFocusScrollStrategy(
                                BaseGridView.FOCUS_SCROLL_ALIGNED
                            )
                        }
                        showCategories()

                        val categories = viewModel.categories.value!!
                        val selectedCategory = viewModel.categories.value?.firstOrNull { category ->
                            category.groupId == viewModel.selectedCategory.value?.groupId
                        }
                        var currentIndex = categories.indexOf(selectedCategory)
                        if (categoriesRecyclerView.selectedPosition != -1) {
                            currentIndex = categoriesRecyclerView.selectedPosition
                        }

                        // Any other index just moves one position right.
                        val newIndex = if (currentIndex == viewModel.categories.value!!.size - 1) {
                            0
                        } else {
                            currentIndex + 1
                        }

                        val selectedPosition = categoriesRecyclerView.selectedPosition
                        val lastIndex = viewModel.categories.value!!.size - 1

                        // As with left, only the wrap from the last position is applied here;
                        // other moves happen in the grid itself.
                        if (categoriesRecyclerView.focusedChild == null) {
                            categoriesRecyclerView.requestFocus()
                        } else if (selectedPosition == lastIndex && newIndex == 0) {
                            categoriesRecyclerView.setSelectedPosition(newIndex)
                            val category = viewModel.categories.value!![newIndex]
                            viewModel.loadChannels(category.groupId!!)
                        }
                    }
                    return false
                }

                else -> {
                    return false
                }
            }
        }

        // D-pad centre: with the list open it activates whatever has focus; otherwise it opens the
        // list or plays the focused history entry.
        if (viewModel.isListVisible.value == true) {

            // A focused channel row is clicked, which runs the adapter's row click listener.
            val focusedView = channelAdapter2.focusedView
            if (focusedView != null) {
                focusedView.performClick()
                return false
            }

            // A focused keypad button is clicked, entering or deleting a PIN digit.
            val view = focusedButton
            if (view != null) {
                view.performClick()
                return false
            }

            // When the focused row is not the playing one, the focused channel starts playing;
            // when it is, the list closes.
            if (channelAdapter2.playingPosition != channelAdapter2.focusedPosition) {

                channelAdapter2.focusedPosition?.let {

                    val channels = viewModel.channels.value
                    if (channels?.isNotEmpty() == true) {

                        // The index is the smaller of the focused position and the list size.
                        val index = min(it, viewModel.channels.value!!.size)
                        val newChannel = viewModel.channels.value?.get(index)
                        if (newChannel != null) {
                            viewModel.changeChannel(newChannel)
                        }
                        return false
                    }
                }
                return false
            }

            // Centre on the playing row hides the list.
            viewModel.toggleListVisible()
            return false
        }

        // With the list hidden, centre opens the list unless the history grid is expanded.
        val isPanelExpanded = viewModel.isPanelExpanded.value!!

        if (!isPanelExpanded) {

            viewModel.toggleListVisible()
            return false
        }

        // History pick: the history grid's focused position indexes historyChannels directly.
        val position = channelAdapter.focusedPosition ?: return false

        val channels = viewModel.historyChannels.value
        if (channels == null || channels.isEmpty()) {
            return false
        }

        // Plays the picked entry's channel and collapses the history grid.
        val item = viewModel.historyChannels.value?.get(position) ?: return false
        viewModel.changeChannel(item.channel!!)
        viewModel.togglePanelExpanded()
        return false
    }

    /**
     * Runs alongside handleKeyEvent; it only reacts while the category strip is expanded.
     */
    override fun onKeyEvent(keyCode: Int, event: KeyEvent): Boolean {

        // When the strip is expanded, left/right on an idle strip loads the selected category if
        // it differs from the current one.
        if (binding!!.channelCategoriesContainer.visibility == View.VISIBLE) {


            when (keyCode) {
                KeyEvent.KEYCODE_DPAD_RIGHT, KeyEvent.KEYCODE_DPAD_LEFT -> {

                    // While the strip is still scrolling, the scroll listener loads the category
                    // once it settles.
                    if (categoriesRecyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE) {

                        val category = viewModel.categories.value!![categoriesRecyclerView.selectedPosition]

                        if (category.groupId != viewModel.selectedCategory.value!!.groupId) {
                            viewModel.loadChannels(category.groupId!!)
                        }
                    }
                }
            }
        }
        return false
    }


    /**
     * Main-thread handler for the auto-hide and digit-clear runnables; both are removed before
     * being reposted, so at most one of each is pending.
     */
    private val handler = Handler(Looper.getMainLooper())

    /**
     * Posted by showInfo to close the info bar after five seconds.
     */
    private val hideInfoRunnable = Runnable {
        hideInfo()
    }

    /**
     * Hides the info bar and resets the speed monitor so the next showInfo starts measuring from
     * scratch.
     */
    fun hideInfo() {
        handler.removeCallbacks(hideInfoRunnable)
        binding!!.bottomMenu.visibility = View.GONE

        // Zeroed byte and time baselines make the next measurement start fresh.
        networkMonitor.isRunning = false
        networkMonitor.lastRxBytes = 0L
        networkMonitor.lastTimestamp = 0L
        networkMonitor.handler.removeCallbacksAndMessages(null)
        // Passing null lets the listener clear the displayed speed.
        networkMonitor.listener?.invoke(null)
    }

    /**
     * Shared by the info bar methods and the lifecycle callbacks; it runs only while the info bar
     * is shown.
     */
    private val networkMonitor = NetworkSpeedMonitor()

    /**
     * Shows channel logo, name, 1-based rank, favourite mark, clock and live speed for five
     * seconds; calling it again restarts the five seconds.
     */
    @SuppressLint("SetTextI18n")
    fun showInfo() {
        handler.removeCallbacks(hideInfoRunnable)
        binding!!.bottomMenu.visibility = View.VISIBLE

        // Without a selected channel the bar shows only time, date and speed, keeping the last
        // channel fields.
        viewModel.selectedChannel.value?.let { channel ->
            context?.let {
                Glide.with(it)
                    .load(channel.channelImage)
                    .placeholder(R.drawable.logo)
                    .error(R.drawable.logo)
                    .into(binding!!.bottomMenuChannelLogo)
            }
            binding!!.bottomMenuChannelName.text = channel.channelName
            // The rank is the channel's 1-based position in the current list, e.g. index 0 shows
            // "1."; a channel missing from the list shows "0." because indexOf returns -1.
            val index = viewModel.channels.value?.indexOf(channel)

            index?.let {
                binding!!.bottomMenuChannelRank.text = "${it.plus(1)}."
            } ?: run {
                binding!!.bottomMenuChannelRank.text = ""
            }
            binding!!.isFavourite.visibility =
                if (channel.favorite) View.VISIBLE else View.GONE

        }

        // Formats with the default locale, e.g. 08:15 PM and Mon 03 Jun 2024.
        binding!!.time.text = SimpleDateFormat("hh:mm a").format(Date())
        binding!!.date.text = SimpleDateFormat("EEE dd MMM yyyy").format(Date())


        // Restarts the monitor from zero baselines and posts its update loop on the monitor's own
        // handler.
        networkMonitor.isRunning = true
        networkMonitor.lastRxBytes = 0L
        networkMonitor.lastTimestamp = 0L
        networkMonitor.handler.removeCallbacksAndMessages(null)
        networkMonitor.listener?.invoke(null)
        // Callbacks are cleared first so repeated showInfo calls do not stack update loops.
        networkMonitor.handler.post(networkMonitor.updateRunnable)

        // The five-second auto-hide runs on this fragment's handler, separate from the monitor's.
        handler.postDelayed(hideInfoRunnable, 5000)
    }


    companion object {

        val dateFormat = SimpleDateFormat("yy-MM-dd:HH-mm")
    }


    /**
     * Makes the search field invisible, keeping its layout space, and closes the soft keyboard.
     */
    fun hideSearch() {
        binding!!.searchInput.visibility = View.INVISIBLE
        val activity = requireActivity()
        val view = binding!!.searchInput

        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is dismissed through the field's window token, so the field must still be
        // attached.
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Collapses the category strip back to the current-category header and logo; showCategories is
     * its inverse.
     */
    fun hideBottomMenu() {

        binding!!.channelCategoriesContainer.visibility = View.GONE
        binding!!.currentCategoryContainer.visibility = View.VISIBLE
        binding!!.logo.visibility = View.VISIBLE
    }

    /**
     * Expands the category strip and hides the header and logo it replaces.
     */
    fun showCategories() {

        binding!!.channelCategoriesContainer.visibility = View.VISIBLE
        binding!!.currentCategoryContainer.visibility = View.GONE
        binding!!.logo.visibility = View.GONE
    }

    /**
     * Swaps the stream on an existing player and starts it; without a player the request is
     * dropped, and initPlayer replays the selected channel later.
     */
    fun setMediaItem(mediaItem: MediaItem) {

        if (player != null) {
            player!!.setMediaItem(mediaItem)
            player!!.prepare()
            player!!.play()
        }

    }

    /**
     * Digits typed while the list is hidden, at most four; null when empty.
     */
    private var digitBuffer: String? = null
    /**
     * Maps the ten digit key codes to their digit values for the number overlay and PIN entry.
     */
    private val keyNumbers = mapOf(
        KeyEvent.KEYCODE_1 to 1,
        KeyEvent.KEYCODE_2 to 2,
        KeyEvent.KEYCODE_3 to 3,
        KeyEvent.KEYCODE_4 to 4,
        KeyEvent.KEYCODE_5 to 5,
        KeyEvent.KEYCODE_6 to 6,
        KeyEvent.KEYCODE_7 to 7,
        KeyEvent.KEYCODE_8 to 8,
        KeyEvent.KEYCODE_9 to 9,
        KeyEvent.KEYCODE_0 to 0
    )

    /**
     * Clears the typed number 1.5 s after the last digit.
     */
    private val clearDigitsRunnable = Runnable {
        digitBuffer = null
        binding!!.dpadNumber.visibility = View.GONE
    }

    /**
     * Toggles search: closing also clears the filter, opening empties the field and requests the
     * keyboard.
     */
    fun showSearch() {
        if (binding!!.searchInput.visibility == View.VISIBLE) {
            hideSearch()
            viewModel.clearSearch()
        } else {
            binding!!.searchInput.visibility = View.VISIBLE
            binding!!.searchInput.requestFocus()
            // Emptying the field fires onTextChanged with an empty query, which clears any earlier
            // search.
            binding!!.searchInput.setText("")

            val activity = requireActivity()
            val view = binding!!.searchInput
            val imm =
                activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            imm?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /**
     * True only for the ten number keys 0 to 9, the same set keyNumbers holds.
     */
    fun isDigitKey(keyCode: Int): Boolean {
        return keyCode == KeyEvent.KEYCODE_1
                || keyCode == KeyEvent.KEYCODE_2
                || keyCode == KeyEvent.KEYCODE_3
                || keyCode == KeyEvent.KEYCODE_4
                || keyCode == KeyEvent.KEYCODE_5
                || keyCode == KeyEvent.KEYCODE_6
                || keyCode == KeyEvent.KEYCODE_7
                || keyCode == KeyEvent.KEYCODE_8
                || keyCode == KeyEvent.KEYCODE_9
                || keyCode == KeyEvent.KEYCODE_0
    }

    /**
     * Formats a programme as start and end times in the device's first locale, with AM/PM only on
     * the end, e.g. 08:00 - 09:30 PM.
     */
    fun formatEpgTime(program: TimeRange): String {

        return "${
            SimpleDateFormat("hh:mm", ConfigurationCompat.getLocales(resources.configuration).get(0)).format(program.start)
        } - ${
            SimpleDateFormat(
                "hh:mm a",
                ConfigurationCompat.getLocales(resources.configuration).get(0)
            ).format(program.end)
        }"
    }

    /**
     * Tracks which keypad button holds focus; focus changes on other views are ignored.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {


        // Only the digit keys and the delete key register this listener, so focusedButton is one
        // of them or null.
        if (v == binding!!.text0 || v == binding!!.text1 || v == binding!!.text2 ||
            v == binding!!.text3 || v == binding!!.text4 || v == binding!!.text5 ||
            v == binding!!.text6 || v == binding!!.text7 || v == binding!!.text8 ||
            v == binding!!.text9 || v == binding!!.btnD
        ) {

            if (hasFocus) {
                focusedButton = v
            } else {
                focusedButton = null
            }
        }
    }


    /**
     * Builds the player on first call, then always re-applies the selected channel, so a recreated
     * player resumes the current stream.
     */
    fun initPlayer() {
        if (player == null) {
            val am =
                activity?.applicationContext!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memInfo = ActivityManager.MemoryInfo()
            am.getMemoryInfo(memInfo)
            val totalRam = memInfo.totalMem
            // The byte target is a 1/18 share of total RAM, e.g. 2 GiB gives about 119 MB; when
            // the Int conversion comes out negative, 196,000,000 bytes is used instead.
            val calculatedTarget = (totalRam / 18).toInt()
            val targetBuffer =
                if (calculatedTarget < 0) 196_000_000 else {
                    calculatedTarget
                }

            // Memory is handed out in 64 KiB pieces, and trimOnReset frees them when the player
            // resets.
            val allocator =
                DefaultAllocator(
                    true,  /* trimOnReset= */
                    65536
                )

            // Playback starts after 0.5 s of buffered media, and after 3 s when recovering from a
            // rebuffer.
            val bufferForPlaybackMs = 500

            val bufferForPlaybackAfterRebufferMs = 3000

            // Keeps at least 30 s buffered before loading pauses.
            val minBufferMs = 30_000

            // The upper buffer bound is 36,000,000 ms (10 hours), so the byte target rather than
            // time usually limits loading.
            val maxBufferMs = 600 * 60 * 1000

            // The load control caps loading at whichever of the duration bounds or the byte target
            // is reached first.
            val loadControl =
                DefaultLoadControl.Builder()
                    .setAllocator(allocator)
                    .setBufferDurationsMs(
                        minBufferMs,
                        maxBufferMs,
                        bufferForPlaybackMs,
                        bufferForPlaybackAfterRebufferMs
                    )
                    .setTargetBufferBytes(targetBuffer)
                    .build()

            val renderersFactory =
                DefaultRenderersFactory(activity?.applicationContext!!)

            // Extension decoders are preferred over the platform ones when both are available.
            renderersFactory
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)


            player = ExoPlayer.Builder(
                activity?.applicationContext!!,
                renderersFactory
            ).setLoadControl(loadControl).build()


            // Attaching here lets the player view render video and show errors through
            // PlayerErrorMessageProvider.
            playerView?.player = player

            // PlayerEventListener receives this fragment so player events can update its views.
            player!!.addListener(PlayerEventListener(this))
            // Restores the play/pause intent saved by releasePlayer; it starts true.
            player!!.playWhenReady = playWhenReady
        }

        // Runs whether or not a new player was built, so every call restarts the current channel's
        // stream.
        viewModel.selectedChannel.value?.let { channel ->
            setMediaItem(MediaItem.fromUri(channel.timeShiftUrl ?: channel.channelUrl!!))
        }
    }

    /**
     * Frees the player and saves its playWhenReady; safe to call repeatedly since a null player is
     * skipped.
     */
    fun releasePlayer() {
        if (player != null) {
            val exoPlayer = player!!
            exoPlayer.currentPosition
            exoPlayer.currentMediaItemIndex
            // Saved before release so the next initPlayer restores it.
            playWhenReady = exoPlayer.playWhenReady
            exoPlayer.release()
        }
        // Nulling the reference lets onResume and initPlayer recognise that a new player is
        // needed.
        player = null
    }

    /**
     * Inner so it can read strings from the fragment's context; requireContext throws if called
     * while detached.
     */
    inner class PlayerErrorMessageProvider : ErrorMessageProvider<PlaybackException> {
        /**
         * Decoder start-up failures get specific text, each based on whether codec info, a decoder
         * query error or a secure-decoder need is present; every other error gets the generic
         * message.
         */
        override fun getErrorMessage(e: PlaybackException): Pair<Int, String> {
            var errorString = requireContext().getString(R.string.error_generic)
            val cause = e.cause
            // Only decoder initialisation failures are refined.
            if (cause is MediaCodecRenderer.DecoderInitializationException) {
                // Special case for decoder initialization failures.
                val decoderInitializationException = cause
                // Without codec info no decoder was chosen, so the message names the MIME type
                // instead of a codec.
                if (decoderInitializationException.codecInfo == null) {
                    if (decoderInitializationException.cause is MediaCodecUtil.DecoderQueryException) {
                        errorString =
                            requireContext().getString(R.string.error_querying_decoders)
                    } else if (decoderInitializationException.secureDecoderRequired) {
                        errorString =
                            requireContext().getString(
                                R.string.error_no_secure_decoder,
                                decoderInitializationException.mimeType
                            )
                    } else {
                        errorString =
                            requireContext().getString(R.string.error_no_decoder,
                                decoderInitializationException.mimeType
                            )
                    }
                } else {
                    errorString =
                        requireContext().getString(
                            R.string.error_instantiating_decoder,
                            decoderInitializationException.codecInfo!!.name
                        )
                }
            }
            // The first value is 0 for every message.
            return Pair.create(0, errorString)
        }
    }



}

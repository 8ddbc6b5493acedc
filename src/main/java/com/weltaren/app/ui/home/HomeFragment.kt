/*
 * Drives the home screen. onAttach takes the preference store and view-model factory from the
 * hosting activity's component. onCreateView looks up every child view into a HomeBinding, sets up
 * the language spinner, restores the marquee's scroll state and installs a two-press back handler.
 * onViewCreated computes the days left until the stored expiry date, fills in today's date and
 * starts loading ticker messages, which the marquee shows one at a time in a loop. The five
 * section cards share this fragment as click, focus and touch listener: clicks navigate by action
 * id, and focus and touch both end in applyFocusStyle.
 */
package com.weltaren.app.ui.home

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.Spinner
import android.widget.TextClock
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.k_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.weltaren.app.ui.helpers.marquee.MarqueeView
import com.weltaren.promaxlite.R
import app.home.TickerAdapter
import app.ui.binding.HomeBinding
import app.di2.AppComponentImpl
import app.home.FocusChangeHandler
import app.home.HomeExpirationDialog
import app.home.LanguageAdapter
import app.home.LanguageSpinnerListener
import home.MarqueeAdapter
import app.home.TickerViewModel
import kotlinx.coroutines.launch
import app.preferences.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.system.exitProcess

/**
 * Fragment for home.
 * It shows the main sections of the app (Live TV, Movies, Series, Audio, Settings) and opens the
 * matching screen when one of them is clicked.
 * It also warns about the upcoming expiration, using [HomeExpirationDialog], and shows the ticker
 * messages in a marquee.
 * */
class HomeFragment : Fragment(), View.OnClickListener, View.OnFocusChangeListener, View.OnTouchListener {

    /**
     * Assigned in onAttach and read by the lazy viewModel, so the view model must not be touched
     * before the fragment is attached.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned in onAttach; onViewCreated reads the app locale and the expiry string from it.
     */
    lateinit var prefRepository: PreferenceStore

    /**
     * Assigned in onCreateView. onStop and onDestroy also use it to reach the marquee scroller.
     */
    lateinit var binding: HomeBinding

    /** The ticker list ListenerDispatcher kind 16 fills. */
    @JvmField val tickerAdapter = TickerAdapter()
    /**
     * Created on first access, which happens in onViewCreated after onAttach has set the factory.
     * It is scoped to this fragment, so its message index survives view recreation while the
     * fragment lives.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[TickerViewModel::class.java]
    }

    /**
     * Assigned in onCreateView and rebuilt each time the view is inflated.
     */
    lateinit var languageAdapter: LanguageAdapter
    /**
     * A single instance per fragment. The ticker observer and the marquee end callback both push
     * text into it.
     */
    private val marqueeAdapter = MarqueeAdapter()

    // press twice to exit
    private var exitPending = false


    /**
     * Runs before any view callback, so both lateinit dependencies are ready when onCreateView and
     * onViewCreated need them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast fails with ClassCastException if the fragment is hosted by any activity other
        // than HomeActivity.
        val homeComponent = (activity as HomeActivity)
            .homeComponent as AppComponentImpl.HomeComponentImpl
        prefRepository = AppComponentImpl.createPreferenceStore(homeComponent.owner)
        viewModelFactory = AppComponentImpl.createViewModelFactory(homeComponent.owner)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        val view = inflater.inflate(R.layout.home_fragment, container, false)

        // every child of the layout is required, a missing one fails with its resource name
        fun <T : View> findRequiredView(id: Int): T =
            k_2.o<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup throws on a missing id, so a layout without any of these views fails here,
        // before any listener is wired.
        val ampm = findRequiredView<TextClock>(R.id.ampm)
        val audio = findRequiredView<ImageView>(R.id.audio)
        val audioTxt = findRequiredView<TextView>(R.id.audioTxt)
        val barrierDateTime = findRequiredView<Barrier>(R.id.barrier_date_time)
        val cardsBottom = findRequiredView<Guideline>(R.id.cards_bottom)
        val cardsTop = findRequiredView<Guideline>(R.id.cards_top)
        val clockEnd = findRequiredView<Guideline>(R.id.clock_end)
        val clockStart = findRequiredView<Guideline>(R.id.clock_start)
        val clockTop = findRequiredView<Guideline>(R.id.clock_top)
        val clockView = findRequiredView<ClockView>(R.id.clockView)
        val date = findRequiredView<TextView>(R.id.date)
        val hr = findRequiredView<ImageView>(R.id.hr)
        val infoMarquee = findRequiredView<MarqueeView>(R.id.info_marquee_recyclerview)
        val langSpinner = findRequiredView<Spinner>(R.id.lang_spinner)
        val langSpinnerArrow = findRequiredView<ImageView>(R.id.lang_spinner_arrow)
        val liveTV = findRequiredView<ImageView>(R.id.liveTV)
        val liveTVTxt = findRequiredView<TextView>(R.id.liveTVTxt)
        val marqueeTop = findRequiredView<Guideline>(R.id.marquee_top)
        val movies = findRequiredView<ImageView>(R.id.movies)
        val moviesTxt = findRequiredView<TextView>(R.id.moviesTxt)
        val series = findRequiredView<ImageView>(R.id.series)
        val seriesTxt = findRequiredView<TextView>(R.id.seriesTxt)
        val settings = findRequiredView<ImageView>(R.id.settings)
        val settingsTxt = findRequiredView<TextView>(R.id.settingsTxt)
        val time = findRequiredView<TextClock>(R.id.time)
        // The arguments are positional and must follow the HomeBinding constructor's order. The
        // root cast assumes the layout's top element is a ConstraintLayout.
        binding = HomeBinding(
            view as ConstraintLayout, ampm, audio, audioTxt, barrierDateTime, cardsBottom, cardsTop,
            clockEnd, clockStart, clockTop, clockView, date, hr, infoMarquee, langSpinner,
            langSpinnerArrow, liveTV, liveTVTxt, marqueeTop, movies, moviesTxt, series, seriesTxt,
            settings, settingsTxt, time
        )

        // Clears the 24-hour pattern on the AM/PM clock.
        ampm.format24Hour = null
        // Makes the image visible before the slide-down animation starts on it.
        binding.hr.visibility = View.VISIBLE
        val lAnim = AnimationUtils.loadAnimation(context, R.anim.slide_down)
        binding.hr.startAnimation(lAnim)

        // The spinner gets its own focus handler, so onFocusChange in this class never sees it.
        binding.langSpinner.setOnFocusChangeListener(FocusChangeHandler(this, DEFAULT_INDEX))
        binding.langSpinner.onItemSelectedListener = LanguageSpinnerListener(this)
        languageAdapter = LanguageAdapter(
            requireContext(),
            R.layout.home_lang_spinner_item, R.id.name,
            R.id.icon
        )
        // The adapter must be set before setSelection below, since selecting an index needs the
        // items to be present.
        binding.langSpinner.adapter = languageAdapter
        val context = context
        // The result is null when the context, its resources, configuration or locale is missing.
        // Otherwise it is whatever index the adapter reports for the locale's language code.
        val language: Int? =
            context?.resources?.configuration?.locale?.let { languageAdapter.indexOfLanguage(it.language) }
        if (language != null) {
            // An index above zero is selected. Zero, or any smaller value, leaves the spinner on
            // its default first item.
            if (language > 0)
                binding.langSpinner.setSelection(language)
        } else {
            // Used only in the null case above: the adapter's index for "en" is selected.
            binding.langSpinner.setSelection(languageAdapter.indexOfLanguage("en"))
        }
        // Horizontal and not reversed, so messages scroll along a single row.
        binding.infoMarquee.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Reads the state stored under the same key by onSaveInstanceState; on a first launch the
        // bundle is null and nothing is restored.
        val restoredMarqueeScrollPos = savedInstanceState?.getParcelable<Parcelable>(KEY_MARQUEE_STATE)
        if (restoredMarqueeScrollPos != null)
            // The saved position is applied before the adapter is attached, so the layout manager
            // can use it once items are laid out.
            binding.infoMarquee.layoutManager?.onRestoreInstanceState(restoredMarqueeScrollPos)
        binding.infoMarquee.setMarqueeAdapter(marqueeAdapter)
        activity?.apply {
            // back has to be pressed twice to leave the app from this screen
            onBackPressedDispatcher?.addCallback(
                viewLifecycleOwner, object : OnBackPressedCallback(true) {
                    // Example: press back once and the flag goes true and a toast appears. Press
                    // again within 2000 ms and the task is finished and the process ends. Wait
                    // longer and the delayed reset clears the flag, so the next press starts over.
                    override fun handleOnBackPressed() {

                        if (exitPending) {
                            // finishAffinity closes this activity and the ones below it in the
                            // same task before the process is ended.
                            activity?.finishAffinity()
                            exitProcess(0)
                        } else {
                            exitPending = true
                            Toast.makeText(
                                requireActivity().applicationContext,
                                R.string.click_back_twice,
                                Toast.LENGTH_SHORT
                            ).show()
                            // Posted on the main looper, the same thread that runs the back
                            // callback, so both writes to the flag happen on one thread.
                            Handler(Looper.getMainLooper()).postDelayed(
                                { exitPending = false },
                                2000
                            )
                        }
                    }
                }
            )
        }

        // The root comes from the binding so the caller receives the same ConstraintLayout the
        // binding holds.
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after onStop has stopped the scroller, so the marquee
        // restarts when the screen returns.
        binding.infoMarquee.startMarquee()
    }

    override fun onStop() {
        super.onStop()
        // Stops the scroller whenever the fragment leaves the screen, so it does not keep running
        // in the background.
        binding.infoMarquee.marqueeScroller.stop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The value is null if the marquee has no layout manager; restore then finds null and
        // skips.
        outState.putParcelable(
            KEY_MARQUEE_STATE,
            binding.infoMarquee.layoutManager?.onSaveInstanceState()
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the scroller a second time, for the case where the fragment is destroyed without a
        // matching onStop having stopped it.
        binding.infoMarquee.marqueeScroller.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val date = Date()
        // Produces the full weekday name, a two-digit day and the short month name, spelled in the
        // app's chosen language rather than the device's.
        val sdf = SimpleDateFormat("EEEE dd MMM", Locale(prefRepository.appLocale))
        val sdf1 = SimpleDateFormat("yyyy-MM-dd")
        val pattern = sdf1
        val exp = prefRepository.orcaExpDate
        // Only the text before the first space is used as a yyyy-MM-dd date. If it does not match
        // that pattern, parse throws ParseException.
        val expiry = exp.split(" ".toRegex())
        val expDate = pattern.parse(expiry[0])
        val currDate = Date()
        // The parsed date is local midnight, so the gap is counted from midnight of the expiry day
        // to now.
        val remainingDuration = (expDate.time - currDate.time) / 1000
        // Integer division drops partial days. 950,400,000 ms gives 950,400 s, 264 h and 11 days,
        // so no dialog shows. 864,000,000 ms gives 10 days, and the dialog shows. An expiry
        // already passed gives zero or a negative count, which also shows it.
        val remainingDurationDays = (remainingDuration / 60 / 60) / 24

        if (remainingDurationDays <= 10) {
            // It is shown on the child fragment manager, so it belongs to this fragment. The tag
            // names it in that manager.
            HomeExpirationDialog(remainingDurationDays).show(childFragmentManager, "Expiration Notice")

        }
        val currentDate = sdf.format(date)
        binding.date.text = currentDate

        // Message loading starts in a coroutine and does not block the view setup that follows.
        k_2.t(viewModel).launch { viewModel.loadTickerMessages() }
        // Each message scrolls once, and the end callback below then advances to the next.
        binding.infoMarquee.setMarqueeRepeatLimit(1)
        // Example with three messages and the index at 2: the increment gives 3 and 3 % 3 gives 0,
        // so the marquee wraps back to the first message. The first element of each pair is the
        // text shown.
        binding.infoMarquee.onEndCallback = {
            viewModel.currTickerMessage = ++viewModel.currTickerMessage % viewModel.totalTickerMessages
            val tickerMsgIndex = viewModel.currTickerMessage
            marqueeAdapter.showMessage(viewModel.tickerMessages[tickerMsgIndex].first)
        }
        // Bound to the view lifecycle, so updates stop once the view is destroyed and resume with
        // the next view.
        viewModel.tickerMessage.observe(viewLifecycleOwner) {
            marqueeAdapter.showMessage(it)
        }

        // Each of the five cards is wired to all three listeners. A new card needs the same three
        // lines plus a branch in onClick, onFocusChange and onTouch.
        binding.liveTV.setOnClickListener(this)
        binding.liveTV.onFocusChangeListener = this
        binding.liveTV.setOnTouchListener(this)

        binding.settings.setOnClickListener(this)
        binding.settings.onFocusChangeListener = this
        binding.settings.setOnTouchListener(this)

        binding.series.setOnClickListener(this)
        binding.series.onFocusChangeListener = this
        binding.series.setOnTouchListener(this)

        binding.movies.setOnClickListener(this)
        binding.movies.onFocusChangeListener = this
        binding.movies.setOnTouchListener(this)

        binding.audio.setOnClickListener(this)
        binding.audio.onFocusChangeListener = this
        binding.audio.setOnTouchListener(this)

    }

    /**
     * Cards are matched by identity against the binding. A view that matches none of them is
     * ignored. Each navigation passes null arguments, options and extras.
     */
    override fun onClick(view: View) {
        when {
            view === binding.liveTV -> {
                NavHostFragment.findNavController(this@HomeFragment).navigate(
                    R.id.action_homeFragment_to_liveCategoriesActivity,
                    null, null, null
                )
            }

            view === binding.series -> {
                NavHostFragment.findNavController(this@HomeFragment).navigate(
                    R.id.action_homeFragment_to_seriesCategoriesActivity,
                    null, null, null
                )
            }

            view === binding.movies -> {
                NavHostFragment.findNavController(this@HomeFragment).navigate(
                    R.id.action_homeFragment_to_moviesCategoriesActivity,
                    null, null, null
                )
            }

            view === binding.audio -> {
                NavHostFragment.findNavController(this@HomeFragment).navigate(
                    R.id.action_homeFragment_to_audioCategoriesActivity,
                    null, null, null
                )
            }

            view === binding.settings -> {
                NavHostFragment.findNavController(this@HomeFragment).navigate(
                    R.id.action_homeFragment_to_settingsActivity,
                    null, null, null
                )
            }
        }
    }

    /**
     * Keyboard or remote focus picks the card's on/off icon pair and label. Any view that is not
     * one of the five cards returns without changing anything.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        var textView: TextView
        var imgView: ImageView
        var iconOn: Int
        var iconOff: Int
        when {
            v === binding.liveTV -> {
                imgView = binding.liveTV
                iconOn = R.drawable.live_on
                iconOff = R.drawable.live
                textView = binding.liveTVTxt
            }

            v === binding.series -> {
                imgView = binding.series
                iconOn = R.drawable.series_on
                iconOff = R.drawable.series
                textView = binding.seriesTxt
            }

            v === binding.movies -> {
                imgView = binding.movies
                iconOn = R.drawable.movies_on
                iconOff = R.drawable.movies
                textView = binding.moviesTxt
            }

            v === binding.audio -> {
                imgView = binding.audio
                iconOn = R.drawable.audio_on
                iconOff = R.drawable.audio
                textView = binding.audioTxt
            }

            v === binding.settings -> {
                imgView = binding.settings
                iconOn = R.drawable.settings_on
                iconOff = R.drawable.settings
                textView = binding.settingsTxt

            }

            else -> {
                return
            }
        }
        applyFocusStyle(imgView, iconOn, iconOff, textView, hasFocus)
    }

    /**
     * A press down highlights the card. Release or cancel sets it back to normal, because
     * focusGained stays false. Any other action, such as a move, returns early and leaves the
     * style as it is.
     */
    override fun onTouch(v: View?, event: MotionEvent?): Boolean {
        var focusGained = false
        var imageView: ImageView
        var textView: TextView
        var iconOn: Int
        var iconOff: Int
        when {
            v === binding.liveTV -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        focusGained = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {}
                    else -> return false
                }
                imageView = binding.liveTV
                iconOn = R.drawable.live_on
                iconOff = R.drawable.live
                textView = binding.liveTVTxt
            }

            v === binding.series -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        focusGained = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {}
                    else -> return false
                }
                imageView = binding.series
                iconOn = R.drawable.series_on
                iconOff = R.drawable.series
                textView = binding.seriesTxt
            }

            v === binding.movies -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        focusGained = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {}
                    else -> return false
                }
                imageView = binding.movies
                iconOn = R.drawable.movies_on
                iconOff = R.drawable.movies
                textView = binding.moviesTxt
            }

            v === binding.audio -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        focusGained = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {}
                    else -> return false
                }
                imageView = binding.audio
                iconOn = R.drawable.audio_on
                iconOff = R.drawable.audio
                textView = binding.audioTxt
            }

            v === binding.settings -> {
                when (event?.action) {
                    MotionEvent.ACTION_DOWN -> {
                        focusGained = true
                    }

                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {}
                    else -> return false
                }
                imageView = binding.settings
                iconOn = R.drawable.settings_on
                iconOff = R.drawable.settings
                textView = binding.settingsTxt
            }

            else -> {
                return false
            }
        }
        applyFocusStyle(imageView, iconOn, iconOff, textView, focusGained)
        // Always returns false, so the touch is not consumed and the view's own click handling
        // still runs.
        return false
    }


    /**
     * The icon, the card background and the label size all change together. Sizes are read as
     * pixels from dimension resources, 18 when highlighted and 14 when not.
     */
    private fun applyFocusStyle(
        view: ImageView,
        onIcon: Int,
        offIcon: Int,
        textView: TextView,
        hasFocus: Boolean,
    ) {
        if (hasFocus) {
            view.setImageResource(onIcon)
            view.setBackgroundResource(R.drawable.card_shadow_on)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._18ssp))
        } else {
            view.setImageResource(offIcon)
            view.setBackgroundResource(R.drawable.card_shadow)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen._14ssp))
        }
    }

    companion object {
        /**
         * Passed to the language spinner's focus handler.
         */
        const val DEFAULT_INDEX = 0
        /**
         * The bundle key shared by onSaveInstanceState and the restore step in onCreateView. Both
         * must use the same string.
         */
        private const val KEY_MARQUEE_STATE = "marquee_state"
    }
}

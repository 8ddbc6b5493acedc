/*
 * Shows a remote-controlled grid of series with genre, sort and variant filter lists, and turns
 * clicks, focus and back-key presses into changes of SeriesListViewModel LiveData. onAttach must
 * build the view-model factory before anything reads the lazy viewModel. onCreateView then looks
 * up every required view, registers observers for the view model's LiveData fields, sets up the
 * four lists, wires the button and search listeners, and starts loading for the intent's category.
 * The three filter adapters each reset paging state and choose a new filter unless a load is
 * already running. The grid adapter and Glide manager are created lazily once per fragment
 * instance and reused when the view is recreated.
 */
package com.weltaren.app.ui.series.list

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.k_2
import androidx.activity.result.d_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseKeyFragment as BaseFragment
import app.common.VisibleItemFinder as GridHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.weltaren.promaxlite.R
import app.ui.binding.HomeBinding as SerieListFragmentBinding
import app.di2.AppComponentImpl as DaggerAppComponent
import extensions.animateFocus as disable1stNextFocusableViewVertically
import app.ui.base.ServiceHolder as ItemClickListener
import app.model.Key as FilterItem
import app.model.TabVariant as Variant
import app.series.list.KeyNameAdapter as FilterAdapter
import app.series.list.SearchEditorActionListener as SearchActionListener
import app.series.list.SearchTextWatcher
import app.series.list.SeriesAdapter
import app.series.list.SeriesViewRecycledListener as SeriesListChildListener
import serieslist.SeriesListScrollListener
import app.series.list.SeriesListObserver2 as SeriesListStateObserver
import app.series.list.SeriesListRunnable as SeriesListTask
import app.series.list.SeriesListViewModel
import app.series.list.SeriesListObserver as SeriesListViewObserver
import app.series.list.TabVariantAdapter as VariantsAdapter

/**
 * [SeriesListFragment] is a [BaseFragment] used to show a grid of series
 * together with genre, sort and variant filters.
 */
class SeriesListFragment : BaseFragment(), View.OnFocusChangeListener, View.OnClickListener {

    /**
     * Main view model of this fragment.
     * Created through a [ViewModelProvider] using the [viewModelFactory].
     */
    val viewModel: SeriesListViewModel by lazy {
        // Created on first access, which is normally in onCreateView or a list click, so
        // viewModelFactory must already be set by onAttach or the lateinit read throws.
        ViewModelProvider(this, viewModelFactory).get(SeriesListViewModel::class.java)
    }

    /**
     * Used to provide dependencies for the [viewModel]
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Assigned from the binding in onCreateView, and read by gridHelper, handleKeyEvent and the
     * scroll and recycler listeners, so none of them may run before the view exists.
     */
    lateinit var seriesListRV: VerticalGridView

    lateinit var genresListRV: RecyclerView

    lateinit var sortByListRV: RecyclerView

    lateinit var variantsListRV: RecyclerView

    /**
     * Helper bound to [seriesListRV].
     */
    @JvmField val gridHelper = lazy { GridHelper.create(seriesListRV) }

    /**
     * Eight columns for genres; sortByLayoutManager below uses three, and variants use one
     * horizontal, non-reversed row.
     */
    private val genresLayoutManager = GridLayoutManager(context, 8)

    private val sortByLayoutManager = GridLayoutManager(context, 3)

    private val variantsLayoutManager =
        LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)

    /**
     * Read once from the hosting activity's intent and cached; if the extra is missing, the value
     * is 0.
     */
    private val categoryId: Int by lazy { requireActivity().intent.getIntExtra("categoryId", 0) }

    /**
     * Glide.with(this) ties image requests to this fragment's lifecycle, and the lazy makes sure
     * it runs only on first use, after the fragment is attached.
     */
    @JvmField val glideRequestsLazy: Lazy<RequestManager> = lazy {
        Glide.with(this)
    }

    /**
     * Built once on the first getSeriesAdapter call and kept across view recreation, so the grid
     * gets the same adapter and Glide manager each time onCreateView runs.
     */
    private val seriesAdapterLazy: Lazy<SeriesAdapter> = lazy {
        SeriesAdapter(
            glideRequestsLazy.value,
            ItemClickListener(SeriesClickHandler(this), 1)
        )
    }

    /**
     * A genre click starts a fresh load only if nothing is loading and the key differs from the
     * current primary filter; clearSearch runs in every case, including ignored clicks.
     */
    @JvmField val genresAdapter = FilterAdapter(
        ItemClickListener({ key: FilterItem, _: FilterAdapter.KeyNameViewHolder ->
            val model = viewModel
            // loading.value!! throws if the LiveData has no value yet. Setting loading to true
            // first makes any click that arrives during the request fail this check.
            if (!model.loading.value!! && key != model.primaryFilter.value) {
                model.loading.value = true
                model.hasMore.value = false
                model.searchQuery.value = ""
                // Page, hasMore and the search query are reset before getSeries, so the request
                // starts from page 1 with the new genre and no query.
                d_2.c(model.seriesList)
                model.page.value = 1
                model.primaryFilter.value = key
                model.getSeries()
            }
            viewModel.clearSearch()
        }, 1)
    )

    /**
     * Unlike the genre handler, a sort click leaves hasMore, searchQuery and primaryFilter as they
     * are, and changes only the secondary filter and the page.
     */
    @JvmField val sortByAdapter = FilterAdapter(
        ItemClickListener({ key: FilterItem, _: FilterAdapter.KeyNameViewHolder ->
            val model = viewModel
            if (!model.loading.value!! && key != model.secondaryFilter.value) {
                model.loading.value = true
                model.secondaryFilter.value = key
                d_2.c(model.seriesList)
                model.page.value = 1
                model.getSeries()
            }
            viewModel.clearSearch()
        }, 1)
    )

    /**
     * A variant click clears the primary filter and stores the variant in selectedSeries. It does
     * not call getSeries or clearSearch here, unlike the genre and sort handlers.
     */
    @JvmField val variantsAdapter = VariantsAdapter(
        ItemClickListener({ variant: Variant, v: VariantsAdapter.TabVariantViewHolder ->
            val model = viewModel
            // For example, if selectedSeries already holds variant A, clicking A again does
            // nothing, and clicking B while loading is true is ignored too.
            if (!model.loading.value!! && variant != model.selectedSeries.value) {
                model.loading.value = true
                model.hasMore.value = false
                model.searchQuery.value = ""
                d_2.c(model.seriesList)
                model.page.value = 1
                model.primaryFilter.value = null
                model.selectedSeries.value = variant
            }
        }, 1)
    )

    lateinit var binding: SerieListFragmentBinding

    /**
     * Runs before onCreateView, so the factory exists before the lazy viewModel is first read.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Both casts throw ClassCastException if the host is not a SeriesListActivity or its
        // component is not SeriesListCallbacksImpl.
        val component = (activity as SeriesListActivity).eventsComponent
        viewModelFactory = DaggerAppComponent.createViewModelFactory(
            (component as DaggerAppComponent.SeriesListCallbacksImpl).owner
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        val v = inflater.inflate(R.layout.serie_list_fragment, container, false)

        // Reports a required view that is missing from the inflated layout.
        fun missingView(id: Int) = NullPointerException(
            "Missing required view with ID: " + v.resources.getResourceName(id)
        )

        // Each lookup is cast to a nullable type, so an id that is absent from the layout throws
        // the NullPointerException built by missingView, naming the resource, instead of failing
        // later.
        val barrier = k_2.o(v, R.id.barrier) as Barrier? ?: throw missingView(R.id.barrier)
        val category = k_2.o(v, R.id.category) as TextView? ?: throw missingView(R.id.category)
        val filtersStart = k_2.o(v, R.id.filters_start) as Guideline?
            ?: throw missingView(R.id.filters_start)
        val genresBtn = k_2.o(v, R.id.genres_btn) as LinearLayout?
            ?: throw missingView(R.id.genres_btn)
        val genresListRecyclerview = k_2.o(v, R.id.genres_list_recyclerview) as RecyclerView?
            ?: throw missingView(R.id.genres_list_recyclerview)
        val headerBottom = k_2.o(v, R.id.header_bottom) as Guideline?
            ?: throw missingView(R.id.header_bottom)
        val hr = k_2.o(v, R.id.hr) as ImageView? ?: throw missingView(R.id.hr)
        val itemsToHideOnSearchEnabled = k_2.o(v, R.id.items_to_hide_on_search_enabled) as Group?
            ?: throw missingView(R.id.items_to_hide_on_search_enabled)
        val logo = k_2.o(v, R.id.logo) as ImageView? ?: throw missingView(R.id.logo)
        val noResultFoundIcon = k_2.o(v, R.id.no_result_found_icon) as ImageView?
            ?: throw missingView(R.id.no_result_found_icon)
        val noResultFoundTitle = k_2.o(v, R.id.no_result_found_title) as TextView?
            ?: throw missingView(R.id.no_result_found_title)
        val noResultsFoundMessage = k_2.o(v, R.id.no_results_found_message) as TextView?
            ?: throw missingView(R.id.no_results_found_message)
        val noResultsFoundWrapper = k_2.o(v, R.id.no_results_found_wrapper) as ConstraintLayout?
            ?: throw missingView(R.id.no_results_found_wrapper)
        val overlay = k_2.o(v, R.id.overlay) as View? ?: throw missingView(R.id.overlay)
        val searchBtn = k_2.o(v, R.id.search_btn) as LinearLayout?
            ?: throw missingView(R.id.search_btn)
        val searchGroup = k_2.o(v, R.id.search_group) as Group?
            ?: throw missingView(R.id.search_group)
        val searchIcon = k_2.o(v, R.id.search_icon) as ImageView?
            ?: throw missingView(R.id.search_icon)
        val searchInput = k_2.o(v, R.id.search_input) as EditText?
            ?: throw missingView(R.id.search_input)
        val searchLogo = k_2.o(v, R.id.search_logo) as ImageView?
            ?: throw missingView(R.id.search_logo)
        val searchSpacing = k_2.o(v, R.id.search_spacing) as ImageView?
            ?: throw missingView(R.id.search_spacing)
        val searchStop = k_2.o(v, R.id.search_stop) as Guideline?
            ?: throw missingView(R.id.search_stop)
        val seriesListRecyclerview = k_2.o(v, R.id.series_list_recyclerview) as VerticalGridView?
            ?: throw missingView(R.id.series_list_recyclerview)
        val sortByBtn = k_2.o(v, R.id.sortBy_btn) as LinearLayout?
            ?: throw missingView(R.id.sortBy_btn)
        val sortByListRecyclerview = k_2.o(v, R.id.sort_by_list_recyclerview) as RecyclerView?
            ?: throw missingView(R.id.sort_by_list_recyclerview)
        val variantsListRecyclerview = k_2.o(v, R.id.variants_list_recyclerview) as RecyclerView?
            ?: throw missingView(R.id.variants_list_recyclerview)

        // Arguments are positional and must follow the binding constructor's order; the root cast
        // fails unless the layout's top view is a ConstraintLayout.
        binding = SerieListFragmentBinding(
            v as ConstraintLayout,
            barrier, category, filtersStart, genresBtn,
            genresListRecyclerview, headerBottom, hr, itemsToHideOnSearchEnabled, logo,
            noResultFoundIcon, noResultFoundTitle, noResultsFoundMessage, noResultsFoundWrapper, overlay,
            searchBtn, searchGroup, searchIcon, searchInput, searchLogo,
            searchSpacing, searchStop, seriesListRecyclerview, sortByBtn,
            sortByListRecyclerview, variantsListRecyclerview
        )

        // Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and
        // are added again on the next onCreateView. Each observer gets this fragment and an index
        // that picks its behaviour.
        with(viewModel) {
            loading.observe(viewLifecycleOwner, SeriesListStateObserver(this@SeriesListFragment, 0))
            seriesList.observe(viewLifecycleOwner, SeriesListViewObserver(this@SeriesListFragment, 0))
            selectedSeries.observe(viewLifecycleOwner, SeriesListViewObserver(this@SeriesListFragment, 1))
            sortByVisible.observe(viewLifecycleOwner, SeriesListStateObserver(this@SeriesListFragment, 1))
            filterVisible.observe(viewLifecycleOwner, SeriesListViewObserver(this@SeriesListFragment, 2))
            searchVisible.observe(viewLifecycleOwner, SeriesListStateObserver(this@SeriesListFragment, 2))
            sortVisible.observe(viewLifecycleOwner, SeriesListViewObserver(this@SeriesListFragment, 3))
            primaryFilter.observe(viewLifecycleOwner, SeriesListStateObserver(this@SeriesListFragment, 3))
            secondaryFilter.observe(viewLifecycleOwner, SeriesListViewObserver(this@SeriesListFragment, 4))
            // selectedSeries gets two observers, one of each observer class, with indexes 1 and 4.
            selectedSeries.observe(viewLifecycleOwner, SeriesListStateObserver(this@SeriesListFragment, 4))
            selectedCategory.observe(viewLifecycleOwner, SeriesListViewObserver(this@SeriesListFragment, 5))
        }

        val b = binding!!

        // Keeps the grid reference in its lateinit field so that gridHelper and the key handler
        // can reach it outside this method.
        seriesListRV = b.seriesListRecyclerview
        seriesListRV.apply {
            adapter = getSeriesAdapter()
            addOnScrollListener(SeriesListScrollListener(this@SeriesListFragment))
            // Six columns, with up to 20 off-screen item views kept ready for reuse while
            // scrolling.
            setNumColumns(6)
            setItemViewCacheSize(20)
            isDrawingCacheEnabled = true
            drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
            // FOCUS_SCROLL_ITEM is the normal strategy; handleKeyEvent switches to
            // FOCUS_SCROLL_ALIGNED only for its jump to the top and then sets this one back.
            setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM)
        }

        variantsListRV = b.variantsListRecyclerview
        variantsListRV.apply {
            layoutManager = variantsLayoutManager
            adapter = variantsAdapter
        }

        sortByListRV = b.sortByListRecyclerview
        sortByListRV.apply {
            layoutManager = sortByLayoutManager
            adapter = sortByAdapter
        }

        genresListRV = b.genresListRecyclerview
        genresListRV.apply {
            layoutManager = genresLayoutManager
            adapter = genresAdapter
        }

        // Each of the three header buttons gets the same setup: the extension is applied, and
        // clicks and focus changes go to this fragment's onClick and onFocusChange.
        b.searchBtn.apply {
            disable1stNextFocusableViewVertically()

            setOnClickListener(this@SeriesListFragment)
            onFocusChangeListener = this@SeriesListFragment
        }

        b.genresBtn.apply {
            disable1stNextFocusableViewVertically()

            setOnClickListener(this@SeriesListFragment)
            onFocusChangeListener = this@SeriesListFragment
        }

        b.sortByBtn.apply {
            disable1stNextFocusableViewVertically()

            setOnClickListener(this@SeriesListFragment)
            onFocusChangeListener = this@SeriesListFragment
        }

        // The search input shares onFocusChange, which shows the soft keyboard when it gains
        // focus; typing and IME actions go to the two search listeners.
        b.searchInput.apply {
            onFocusChangeListener = this@SeriesListFragment
            addTextChangedListener(SearchTextWatcher(this@SeriesListFragment))
            setOnEditorActionListener(SearchActionListener(this@SeriesListFragment))
        }

        // The grid's recycler listener is set after the adapter and scroll listener are in place.
        seriesListRV.setRecyclerListener(SeriesListChildListener(this))

        // Runs on every view creation, so a recreated view asks the view model to load this
        // category again.
        viewModel.loadSeries(categoryId)

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // onClick and onFocusChange dereference binding with !!, so either one throws if it runs
        // after this.
        // binding = null: lateinit, the Java observers read the field
    }

    /**
     * Handles [KeyEvent.KEYCODE_BACK]: closes the open filter lists, or moves the
     * series grid back to its first item.
     *
     * @return Whether the key press has been handled.
     */
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent?): Boolean {
        // Only KEYCODE_BACK is handled; every other key returns false, so the caller treats it as
        // not consumed.
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                when {
                    viewModel.filterVisible.value == true
                            ||
                        viewModel.searchVisible.value == true
                            ||
                        viewModel.sortVisible.value == true
                    -> {
                        viewModel.clearSearch()
                    }
                    else -> {
                        // The key is consumed only when the grid is already at or before its first
                        // item. Closing the panels or scrolling up both fall through to return
                        // false.
                        if (seriesListRV.selectedPosition <= 0) {
                            return true
                        }
                        // (leanback 1.0.0 has no OnLayoutCompletedListener: the restore is posted)


                        seriesListRV.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED)
                        // For example, with item 14 selected, the aligned strategy is set, the
                        // grid scrolls to position 0, and the runnable below runs after that
                        // request has been queued on the view.
                        seriesListRV.scrollToPosition(0)

                        // Work is posted so it runs after the scroll request is handled, not in
                        // the same frame.
                        seriesListRV.post(object : Runnable {
                            override fun run() {

                                // The task is queued on the main looper, so it runs after the
                                // strategy below is already back to FOCUS_SCROLL_ITEM.
                                Handler(Looper.getMainLooper()).post(
                                    SeriesListTask(this@SeriesListFragment, 1)
                                )
                                seriesListRV.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM)

                                // Remove the callback after calling it
                                // (a posted runnable runs once)
                            }
                        })
                    }
                }
            }
        }
        // Returning false lets the caller go on with its own back handling after panels are closed
        // or the grid is scrolled.
        return false
    }

    /**
     * The search, genres and sortBy panels are mutually exclusive: opening one through its button
     * closes the others, and a second click closes it.
     */
    override fun onClick(v: View?) {
        binding!!.let { b ->
            when (v) {
                // This button calls toggleSortMenu and does not touch the visibility flags handled
                // by the other two branches.
                b.searchBtn -> {
                    viewModel.toggleSortMenu()
                }
                // For example, with filter=false, search=true and sort=false, a click gives
                // filter=true and search=false, so sortByVisible is true. A second click sets
                // filter to false and sortByVisible to false. The !! reads throw if any flag has
                // no value yet.
                b.genresBtn -> {
                    viewModel.run {
                        if (!filterVisible.value!!) {
                            filterVisible.value = true

                            if (searchVisible.value!!)
                                searchVisible.value = false

                            if (sortVisible.value!!)
                                sortVisible.value = false
                        } else filterVisible.value = false

                        // Recomputed after every toggle, so sortByVisible is true exactly when the
                        // search or filter panel is open; the sort flag has no part in it.
                        sortByVisible.value =
                            searchVisible.value!! || filterVisible.value!!
                    }
                }
                // Same pattern as the genres branch, but it toggles searchVisible and closes
                // filter and sort.
                b.sortByBtn -> {
                    viewModel.run {
                        if (!searchVisible.value!!) {
                            searchVisible.value = true

                            if (filterVisible.value!!)
                                filterVisible.value = false

                            if (sortVisible.value!!)
                                sortVisible.value = false
                        } else searchVisible.value = false

                        sortByVisible.value =
                            searchVisible.value!! || filterVisible.value!!
                    }
                }
                else -> {

                }
            }
        }
    }

    /**
     * Focused header buttons are drawn at full opacity and unfocused ones at half opacity; any
     * other view returns early with its alpha left as it is.
     */
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        binding!!.let { b ->
            when (v) {
                // On focus gain the branch returns at once; on focus loss it falls through to the
                // dim step at the end.
                b.searchBtn -> {
                    if (hasFocus) {
                        b.searchBtn.alpha = 1f
                        return
                    }
                }
                b.genresBtn -> {
                    if (hasFocus) {
                        b.genresBtn.alpha = 1f
                        return
                    }
                }
                b.sortByBtn -> {
                    if (hasFocus) {
                        b.sortByBtn.alpha = 1f
                        return
                    }
                }
                else -> {
                    // Only the search input gaining focus opens the soft keyboard, using
                    // SHOW_IMPLICIT; a null or unrelated view, or the input losing focus, just
                    // returns.
                    if (v == b.searchInput && hasFocus) {
                        val activity: Activity = requireActivity()
                        val text = v as EditText
                        val systemService =
                            activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                        systemService?.showSoftInput(text, InputMethodManager.SHOW_IMPLICIT)
                    }
                    // This return keeps the search input and all other views out of the 0.5 alpha
                    // step below.
                    return
                }
            }
        }

        // Reached only when one of the three header buttons loses focus.
        if (v != null) v.alpha = 0.5f
    }

    /**
     * Returns the single lazily built adapter, creating it and the Glide manager on the first
     * call.
     */
    fun getSeriesAdapter(): SeriesAdapter {
        return seriesAdapterLazy.value
    }

    companion object {
        /** The position the Java helpers read (as MoviesListFragment.DEFAULT_POSITION). */
        const val INITIAL_SCROLL_POSITION = 0
    }
}

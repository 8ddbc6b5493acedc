/*
 * Shows a TV-style movie grid with a row of variant tabs, genre and sort-by lists and a search
 * input, all driven by a MoviesListViewModel obtained through a fragment-scoped ViewModelProvider.
 * onAttach must run first, because it builds the factory that the lazy viewModel needs.
 * onCreateView then builds the HomeBinding, pairs view-model fields with MoviesListObserver and
 * MoviesListObserver2 instances, wires adapters and listeners, and launches setCategory. Item
 * clicks in the three lists go through the adapter lambdas, which reset paging fields before a new
 * fetch. Button clicks toggle the panel flags, and the back key closes panels or returns the grid
 * to the top.
 */
package com.weltaren.app.ui.movies.list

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
import androidx.activity.result.d_2
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.base.ServiceHolder
import com.bumptech.glide.Glide
import com.weltaren.promaxlite.R
import app.common.BaseKeyFragment
import app.common.VisibleItemFinder
import app.ui.binding.HomeBinding
import app.di2.AppComponentImpl
import extensions.animateFocus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import movieslist.KeyListAdapter
import movieslist.MovieListAdapter
import movieslist.MoviesListObserver
import movieslist.MoviesListObserver2
import movieslist.MoviesListViewModel
import movieslist.MoviesScrollListener
import movieslist.RecyclerAttachListener
import movieslist.SearchEditorActionListener
import movieslist.SearchTextWatcher
import movieslist.SortByAdapter
import movieslist.TransitionRunnable

/**
 * The fragment is itself the click and focus listener for the three header buttons and the search
 * input, and tells them apart by comparing the incoming view with the binding's fields.
 */
class MoviesListFragment : BaseKeyFragment(), View.OnClickListener, View.OnFocusChangeListener {
    lateinit var binding: HomeBinding

    // image loading
    @JvmField val glideRequestManagerLazy = lazy { Glide.with(this) }

    // adapter setup
    val moviesAdapterLazy = lazy {
        // The adapter gets the shared Glide manager plus a MovieClickHandler wrapping this
        // fragment, so item clicks come back here.
        MovieListAdapter(
            glideRequestManagerLazy.value,
            ServiceHolder(MovieClickHandler(this))
        )
    }
    val moviesAdapter get() = moviesAdapterLazy.value
    /**
     * Eight columns for genres and three for sort options; both managers are fields, so one
     * instance serves every view this fragment creates.
     */
    val genresLayoutManager = GridLayoutManager(h(), 8)
    val sortByLayoutManager = GridLayoutManager(h(), 3)
    lateinit var moviesListRecyclerView:VerticalGridView
    val moviesListRV get() = moviesListRecyclerView // the observers' name
    lateinit var variantsListRecyclerView:RecyclerView
    val variantsLayoutManager = LinearLayoutManager(h(), LinearLayoutManager.HORIZONTAL, false)
    lateinit var sortByListRecyclerView:RecyclerView
    lateinit var genresListRecyclerView:RecyclerView
    /**
     * Runs a new fetch only when no load is in progress and a different genre was picked, for
     * example picking the genre already in genreFilter skips the block. The fields change in this
     * order: isLoading, canLoadMore, searchQuery, movies, page back to 1, genreFilter. Only then
     * is getMovies called, so the fetch sees the new genre and page 1.
     */
    @JvmField val genresAdapter = KeyListAdapter(
        ServiceHolder({ genre,_ ->
        val viewModel = viewModel
        if (!viewModel.isLoading.d()!! && genre != viewModel.genreFilter.d()) {
            viewModel.isLoading.j(true)
            viewModel.canLoadMore.j(false)
            viewModel.searchQuery.j("")
            d_2.c(viewModel.movies)
            viewModel.page.j(1)
            viewModel.genreFilter.j(genre as app.model.Key?)
            viewModel.getMovies()
        }
        // Runs on every genre click, even one ignored by the guard above.
        viewModel.clearSearch()
    }))
    /**
     * Same guard as the genre handler, but keyed on sortOption. It leaves genreFilter, canLoadMore
     * and searchQuery unchanged, so the new sort keeps the current genre.
     */
    @JvmField val sortByAdapter = KeyListAdapter(
        ServiceHolder({ sortBy,_ ->
        val viewModel = viewModel
        if (!viewModel.isLoading.d()!! && sortBy != viewModel.sortOption.d()) {
            viewModel.isLoading.j(true)
            viewModel.sortOption.j(sortBy as app.model.Key?)
            d_2.c(viewModel.movies)
            viewModel.page.j(1)
            viewModel.getMovies()
        }
        viewModel.clearSearch()
    }))
    /**
     * Returns early while loading or when the tab already equals selectedItem. Otherwise it resets
     * paging and clears genreFilter to null, so a new variant starts unfiltered. It calls neither
     * getMovies nor clearSearch itself.
     */
    @JvmField val variantsAdapter = SortByAdapter(
        ServiceHolder({ variant,_ ->
            val viewModel = viewModel
            if (viewModel.isLoading.d()!! || variant == viewModel.selectedItem.d()) return@ServiceHolder Unit

            viewModel.isLoading.j(true)
            viewModel.canLoadMore.j(false)
            viewModel.searchQuery.j("")
            d_2.c(viewModel.movies)
            viewModel.page.j(1)
            viewModel.genreFilter.j(null)
            viewModel.selectedItem.j(variant as app.model.TabVariant?)
            // the selection's observer (MoviesListObserver kind 1) fetches the new variant's list
        }))
    // scrolling
    @JvmField val moviesListScrollerLazy = lazy { VisibleItemFinder.create(moviesListRecyclerView) }
    val moviesListScroller get() = moviesListScrollerLazy.value

    // movies state
    val categoryIdLazy = lazy { X().intent.getIntExtra("categoryId", 0) }
    val categoryId get() = categoryIdLazy.value

    /**
     * Assigned in onAttach, so viewModel below may only be touched after attach.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Keyed to this fragment as owner, so every access returns the same MoviesListViewModel until
     * the fragment is finally destroyed.
     */
    val viewModelLazy = lazy { ViewModelProvider(this, viewModelFactory)[MoviesListViewModel::class.java] }
    val viewModel get() = viewModelLazy.value
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // f() must give a MoviesListActivity whose component is an
        // AppComponentImpl.SelectionMarkerImpl; either cast throws ClassCastException otherwise.
        val moviesListComponent = (f() as MoviesListActivity).moviesListComponent
        viewModelFactory = AppComponentImpl.createViewModelFactory(
            (moviesListComponent as AppComponentImpl.SelectionMarkerImpl).owner
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(R.layout.movies_list_fragment, container, false)
        // bind the layout's views; the first missing one is reported by its id
        var missingId = R.id.barrier
        // A null lookup leaves the labelled block through return@bind and falls through to the
        // throw; a full match ends with the return on binding.root, which leaves onCreateView from
        // inside the inline run.
        run bind@{
            val barrier = ViewBindings.findChildViewById<Barrier>(view, R.id.barrier) ?: return@bind
            missingId = R.id.category
            val category = ViewBindings.findChildViewById<TextView>(view, R.id.category) ?: return@bind
            missingId = R.id.filters_start
            val filtersStart = ViewBindings.findChildViewById<Guideline>(view, R.id.filters_start) ?: return@bind
            missingId = R.id.genres_btn
            val genresBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.genres_btn) ?: return@bind
            missingId = R.id.genres_list_recyclerview
            val genresListRecyclerview =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.genres_list_recyclerview) ?: return@bind
            missingId = R.id.header_bottom
            val headerBottom = ViewBindings.findChildViewById<Guideline>(view, R.id.header_bottom) ?: return@bind
            missingId = R.id.hr
            val hr = ViewBindings.findChildViewById<ImageView>(view, R.id.hr) ?: return@bind
            missingId = R.id.items_to_hide_on_search_enabled
            val itemsToHideOnSearchEnabled =
                ViewBindings.findChildViewById<Group>(view, R.id.items_to_hide_on_search_enabled) ?: return@bind
            missingId = R.id.logo
            val logo = ViewBindings.findChildViewById<ImageView>(view, R.id.logo) ?: return@bind
            missingId = R.id.movies_list_recyclerview
            val moviesListRecyclerview =
                ViewBindings.findChildViewById<VerticalGridView>(view, R.id.movies_list_recyclerview) ?: return@bind
            missingId = R.id.no_result_found_icon
            val noResultFoundIcon =
                ViewBindings.findChildViewById<ImageView>(view, R.id.no_result_found_icon) ?: return@bind
            missingId = R.id.no_result_found_title
            val noResultFoundTitle =
                ViewBindings.findChildViewById<TextView>(view, R.id.no_result_found_title) ?: return@bind
            missingId = R.id.no_results_found_message
            val noResultsFoundMessage =
                ViewBindings.findChildViewById<TextView>(view, R.id.no_results_found_message) ?: return@bind
            missingId = R.id.no_results_found_wrapper
            val noResultsFoundWrapper =
                ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.no_results_found_wrapper) ?: return@bind
            missingId = R.id.overlay
            val overlay = ViewBindings.findChildViewById<View>(view, R.id.overlay) ?: return@bind
            missingId = R.id.search_btn
            val searchBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.search_btn) ?: return@bind
            missingId = R.id.search_group
            val searchGroup = ViewBindings.findChildViewById<Group>(view, R.id.search_group) ?: return@bind
            missingId = R.id.search_icon
            val searchIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.search_icon) ?: return@bind
            missingId = R.id.search_input
            val searchInput = ViewBindings.findChildViewById<EditText>(view, R.id.search_input) ?: return@bind
            missingId = R.id.search_logo
            val searchLogo = ViewBindings.findChildViewById<ImageView>(view, R.id.search_logo) ?: return@bind
            missingId = R.id.search_spacing
            val searchSpacing = ViewBindings.findChildViewById<ImageView>(view, R.id.search_spacing) ?: return@bind
            missingId = R.id.search_stop
            val searchStop = ViewBindings.findChildViewById<Guideline>(view, R.id.search_stop) ?: return@bind
            missingId = R.id.sortBy_btn
            val sortByBtn = ViewBindings.findChildViewById<LinearLayout>(view, R.id.sortBy_btn) ?: return@bind
            missingId = R.id.sort_by_list_recyclerview
            val sortByListRecyclerview =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.sort_by_list_recyclerview) ?: return@bind
            missingId = R.id.variants_list_recyclerview
            val variantsListRecyclerview =
                ViewBindings.findChildViewById<RecyclerView>(view, R.id.variants_list_recyclerview) ?: return@bind
            // The root cast requires movies_list_fragment to have a ConstraintLayout root;
            // otherwise it throws ClassCastException.
            val binding = HomeBinding(
                view as ConstraintLayout,
                barrier, category, filtersStart, genresBtn,
                genresListRecyclerview, headerBottom, hr, itemsToHideOnSearchEnabled, logo,
                moviesListRecyclerview, noResultFoundIcon, noResultFoundTitle, noResultsFoundMessage, noResultsFoundWrapper,
                overlay, searchBtn, searchGroup, searchIcon, searchInput,
                searchLogo, searchSpacing, searchStop, sortByBtn,
                sortByListRecyclerview, variantsListRecyclerview
            )
            // Assigned before the observers are paired below, because they read the binding field.
            this.binding = binding
            // Each view-model field gets one observer object built from this fragment and a kind
            // number. selectedItem gets two: kind 1 of MoviesListObserver and kind 4 of
            // MoviesListObserver2.
            viewModel.isLoading.e(v(), MoviesListObserver2(this, 0))
            viewModel.movies.e(v(), MoviesListObserver(this, 0))
            viewModel.selectedItem.e(v(), MoviesListObserver(this, 1))
            viewModel.isSortByVisible.e(v(), MoviesListObserver2(this, 1))
            viewModel.isFilterOpen.e(v(), MoviesListObserver(this, 2))
            viewModel.isGenreOpen.e(v(), MoviesListObserver2(this, 2))
            viewModel.isSearchOpen.e(v(), MoviesListObserver(this, 3))
            viewModel.genreFilter.e(v(), MoviesListObserver2(this, 3))
            viewModel.sortOption.e(v(), MoviesListObserver(this, 4))
            viewModel.selectedItem.e(v(), MoviesListObserver2(this, 4))
            viewModel.category.e(v(), MoviesListObserver(this, 5))
            // Six columns with 20 cached off-screen item views; handleKeyEvent swaps the focus
            // strategy to FOCUS_SCROLL_ALIGNED for a moment and restores the FOCUS_SCROLL_ITEM set
            // here.
            moviesListRecyclerView = binding.moviesListRecyclerview.apply {
                adapter = moviesAdapter
                setRecyclerListener(RecyclerAttachListener(this@MoviesListFragment, 0))
                setNumColumns(6)
                setItemViewCacheSize(20)
                isDrawingCacheEnabled = true
                drawingCacheQuality = View.DRAWING_CACHE_QUALITY_HIGH
                focusScrollStrategy = VerticalGridView.FOCUS_SCROLL_ITEM
            }
            // Each list gets its layout-manager field and its adapter field from above.
            variantsListRecyclerView = binding.variantsListRecyclerview
            variantsListRecyclerView.layoutManager = variantsLayoutManager
            variantsListRecyclerView.adapter = variantsAdapter
            sortByListRecyclerView = binding.sortByListRecyclerview
            sortByListRecyclerView.layoutManager = sortByLayoutManager
            sortByListRecyclerView.adapter = sortByAdapter

            genresListRecyclerView = binding.genresListRecyclerview
            genresListRecyclerView.layoutManager = genresLayoutManager
            genresListRecyclerView.adapter = genresAdapter

            // animateFocus is applied before the click listener; the focus listener set next also
            // dims an unfocused button to half alpha.
            binding.searchBtn.apply { animateFocus() }.setOnClickListener(this)
            binding.searchBtn.onFocusChangeListener = this
            binding.genresBtn.apply { animateFocus() }.setOnClickListener(this)
            binding.genresBtn.onFocusChangeListener = this
            binding.sortByBtn.apply { animateFocus() }.setOnClickListener(this)
            binding.sortByBtn.onFocusChangeListener = this
            binding.searchInput.onFocusChangeListener = this
            // Typing goes to SearchTextWatcher and the keyboard action key to
            // SearchEditorActionListener, both given this fragment.
            binding.searchInput.addTextChangedListener(SearchTextWatcher(this))
            binding.searchInput.setOnEditorActionListener(SearchEditorActionListener(this))
            moviesListRecyclerView.addOnScrollListener(MoviesScrollListener(this))

            // Launched in the view model's scope on Dispatchers.Main, so setCategory runs after
            // this method returns and is not cancelled when the view is destroyed.
            viewModel.viewModelScope.launch(Dispatchers.Main) {
                viewModel.setCategory(categoryId)
            }
            return binding.root
        }
        // Reached only when a lookup failed; the message gives the full resource name of the first
        // missing view.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy so the fragment does not hold it between onDestroyView and a
        // new onCreateView.
        // binding = null: lateinit, the Java observers read the field
    }

    /**
     * Every onStart launches refetchProgress again, so coming back to this screen repeats the call
     * each time.
     */
    override fun onStart() {
        super.onStart()
        viewModel.viewModelScope.launch(Dispatchers.Main) { viewModel.refetchProgress() }
    }

    // handle keyevents
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        // Only the back key is handled, checked in order. If any panel flag holds true,
        // clearSearch runs. Otherwise, if the grid's first visible position is above 0 (say 12),
        // the grid returns to the top. Otherwise the method returns true. The first two cases and
        // every other key fall through to return false.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            when {
                viewModel.isFilterOpen.d() == true ||
                        viewModel.isGenreOpen.d() == true ||
                        viewModel.isSearchOpen.d() == true -> viewModel.clearSearch()
                moviesListScroller.getFirstVisiblePosition() > 0 -> {
                    val lm = moviesListRecyclerView
                    // The aligned strategy is in effect while the jump to position 0 happens and
                    // is restored only in the posted runnable below.
                    moviesListRecyclerView.focusScrollStrategy = VerticalGridView.FOCUS_SCROLL_ALIGNED;
                    moviesListRecyclerView.scrollToPosition(0);

                    // Posting on the grid defers this until after the scroll is processed;
                    // TransitionRunnable kind 1 is then posted one more main-looper turn later.
                    lm.post(object : Runnable {
                        override fun run() {
                            Handler(Looper.getMainLooper()).post(TransitionRunnable(this@MoviesListFragment, 1))
                            moviesListRecyclerView.focusScrollStrategy = VerticalGridView.FOCUS_SCROLL_ITEM
                        }
                    })
                }
                else -> return true
            }
        }
        return false
    }

    // on click to button
    override fun onClick(view: View) {
        when (view){
            // The when compares the clicked view against the binding's views, so only these three
            // buttons do anything.
            binding!!.searchBtn -> viewModel.toggleSearchPanel()
            // open this panel and close the others, or close it when it is already open
            binding!!.genresBtn -> {
                val viewModel = viewModel
                if (!viewModel.isFilterOpen.d()!!) {
                    viewModel.isFilterOpen.j(true)
                    if (viewModel.isGenreOpen.d()!!) viewModel.isGenreOpen.j(false)
                    if (viewModel.isSearchOpen.d()!!) viewModel.isSearchOpen.j(false)
                } else {
                    viewModel.isFilterOpen.j(false)
                }
                // Recomputed after the toggle, for example genre flag true and filter flag just
                // set to false still gives true; closing the last open panel gives false.
                viewModel.isSortByVisible.j(viewModel.isGenreOpen.d()!! || viewModel.isFilterOpen.d()!!)
            }
            // Mirrors the genres branch with isGenreOpen as the toggled flag and isFilterOpen as
            // the one closed.
            binding!!.sortByBtn -> {
                val viewModel = viewModel
                if (!viewModel.isGenreOpen.d()!!) {
                    viewModel.isGenreOpen.j(true)
                    if (viewModel.isFilterOpen.d()!!) viewModel.isFilterOpen.j(false)
                    if (viewModel.isSearchOpen.d()!!) viewModel.isSearchOpen.j(false)
                } else {
                    viewModel.isGenreOpen.j(false)
                }
                viewModel.isSortByVisible.j(viewModel.isGenreOpen.d()!! || viewModel.isFilterOpen.d()!!)
            }
        }
    }

    // on focus change
    override fun onFocusChange(v: View, hasFocus: Boolean) {
        when (v){
            // Each header button is fully opaque while focused and at half alpha otherwise.
            binding!!.searchBtn -> if (hasFocus) v.setAlpha(1f) else v.alpha = .5f
            binding!!.genresBtn -> if (hasFocus) v.setAlpha(1f) else v.alpha = .5f
            binding!!.sortByBtn -> if (hasFocus) v.setAlpha(1f) else v.alpha = .5f
            binding!!.searchInput -> {
                if (hasFocus) {
                    // Gaining focus asks for the soft keyboard with SHOW_IMPLICIT; losing focus
                    // leaves the keyboard as it is, and a missing InputMethodManager is skipped by
                    // the safe call.
                    val imm = X().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    imm?.showSoftInput(v, InputMethodManager.SHOW_IMPLICIT)
                }
            }
            else -> {}
        }
    }

    companion object {
        const val DEFAULT_POSITION = 0
    }

}

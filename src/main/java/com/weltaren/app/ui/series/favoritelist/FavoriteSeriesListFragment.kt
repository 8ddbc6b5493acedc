/*
 * Shows favourite series in a six-column leanback grid. onAttach takes the view-model factory from
 * the hosting FavoriteSeriesListActivity's component. onCreateView finds the required views,
 * builds the binding, observes the view model's favourites and configures the grid, and onResume
 * refreshes them again. The activity passes every key to handleKeyEvent, which decides whether
 * Back leaves the screen or first returns the grid to the top.
 */
package com.weltaren.app.ui.series.favoritelist

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.VerticalGridView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.common.BaseKeyFragment
import app.common.VisibleItemFinder
import app.di2.AppComponentImpl
import serieslist.SeriesListAdapter as FavoriteSeriesListAdapter
import collection.CollectionViewModel as FavoriteSeriesListViewModel
import movieslist.RecyclerAttachListener
import app.ui.base.ServiceHolder
import app.ui.binding.FavoriteSeriesListFragmentBinding
import app.ui.dispatch.ListenerDispatcher
import com.bumptech.glide.Glide
import com.weltaren.promaxlite.R

class FavoriteSeriesListFragment : BaseKeyFragment() {
    /**
     * The binding is set only after every required view is found and is cleared in onDestroyView,
     * so it is null outside the view lifecycle.
     */
    var binding: FavoriteSeriesListFragmentBinding? = null
    private lateinit var seriesListRV: VerticalGridView

    @JvmField val glideManagerLazy = lazy { Glide.with(this) }

    /**
     * This must not be read before onCreateView assigns seriesListRV, or the lateinit field
     * throws. The helper is created once and keeps that first grid.
     */
    private val scrollHelperLazy = lazy { VisibleItemFinder.create(seriesListRV) }

    private val adapterLazy = lazy {
        FavoriteSeriesListAdapter(
            glideManagerLazy.value,
            ServiceHolder(FavoriteSeriesClickHandler(this), 1)
        )
    }

    /**
     * This depends on viewModelFactory, so the view model can only be obtained after onAttach has
     * run.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory).get(
            FavoriteSeriesListViewModel::class.java
        )
    }

    val adapter: FavoriteSeriesListAdapter
        get() = adapterLazy.value

    private val viewModel: FavoriteSeriesListViewModel
        get() = viewModelLazy.value

    private lateinit var viewModelFactory: ViewModelProvider.Factory

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws under any other host activity, and that activity's onCreate must already
        // have set the component.
        val foo = (activity as FavoriteSeriesListActivity).favoriteSeriesListComponent
        viewModelFactory = AppComponentImpl.createViewModelFactory(
            (foo as AppComponentImpl.ScreenContractImpl).owner
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.favorite_series_list_fragment, container, false)
        // Tracks the id reported when a required child view is missing
        var missingId = R.id.header
        // missingId moves ahead just before each lookup, so a failure names the first absent view.
        // For example, if header and header_bottom exist but hr does not, the throw reports
        // R.id.hr.
        val header = k_2.o(view, R.id.header) as ImageView?
        if (header != null) {
            missingId = R.id.header_bottom
            val headerBottom = k_2.o(view, R.id.header_bottom) as Guideline?
            if (headerBottom != null) {
                missingId = R.id.hr
                val hr = k_2.o(view, R.id.hr) as ImageView?
                if (hr != null) {
                    missingId = R.id.logo
                    val logo = k_2.o(view, R.id.logo) as ImageView?
                    if (logo != null) {
                        missingId = R.id.series_list_recyclerview
                        val seriesListRecyclerview =
                            k_2.o(view, R.id.series_list_recyclerview) as VerticalGridView?
                        if (seriesListRecyclerview != null) {
                            // The inflated root must be a ConstraintLayout. The binding keeps it
                            // together with the five looked-up views.
                            binding = FavoriteSeriesListFragmentBinding(
                                view as ConstraintLayout,
                                header,
                                headerBottom,
                                hr,
                                logo,
                                seriesListRecyclerview
                            )
                            seriesListRV = seriesListRecyclerview
                            seriesListRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    // The adapter gets the first and last partially visible
                                    // positions only once scrolling stops, not on every scrolled
                                    // frame.
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        adapter.updateVisibleRange(
                                            scrollHelperLazy.value.firstPartiallyVisiblePosition,
                                            scrollHelperLazy.value.lastPartiallyVisiblePosition
                                        )
                                    }
                                }
                            })

                            // Observing with viewLifecycleOwner ends the observation when the view
                            // is destroyed. The refresh is requested before the adapter is
                            // attached.
                            viewModel.favoriteSeries.observe(viewLifecycleOwner, ListenerDispatcher(this, 20))
                            viewModel.refresh()
                            seriesListRV.adapter = adapter
                            seriesListRV.setNumColumns(6)
                            seriesListRV.setItemViewCacheSize(20)
                            seriesListRV.setDrawingCacheEnabled(true)
                            seriesListRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                            seriesListRV.setFocusScrollStrategy(1)
                            seriesListRV.setRecyclerListener(RecyclerAttachListener(this, 1))
                            seriesListRV.setItemViewCacheSize(0)

                            return binding!!.root
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onResume() {
        super.onResume()
        // This refresh runs on every resume, including the first one, which comes right after
        // onCreateView's own refresh.
        viewModel.refresh()
    }

    // Back first scrolls the grid to the top; only at the top is the key passed on
    override fun handleKeyEvent(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A first visible position of 0 or below counts as the top, so true lets the
            // activity's default Back handling run.
            if (scrollHelperLazy.value.firstVisiblePosition <= 0) {
                return true
            }
            // The focus-scroll strategy is set to 0 for the jump to position 0. A runnable queued
            // on the grid restores it to 1 and posts the refresh to the main looper, so the
            // refresh runs later still.
            seriesListRV.setFocusScrollStrategy(0)
            seriesListRV.scrollToPosition(0)
            seriesListRV.post(object : Runnable {
                override fun run() {
                    Handler(Looper.getMainLooper()).post({ viewModel.refresh() })
                    seriesListRV.setFocusScrollStrategy(1)
                }
            })
        }
        // After scrolling, and for every key other than Back, returning false keeps the activity
        // from calling super.onKeyDown.
        return false
    }
}

/*
 * Inflates a layout, checks that its views are present and shows a six-column vertical grid whose
 * adapter receives each list emitted by a view model. The view model factory comes from the
 * hosting activity's component in onAttach, so the lazy view model and adapter may only be read
 * after attach and, for the grid, after onCreateView. When scrolling stops, the first and last
 * partially visible positions go to the adapter through updateCache. The back key is handled here
 * first: it scrolls the grid to the top, or lets the activity handle it when the grid is already
 * there.
 */
package com.weltaren.app.ui.movies.favoritelist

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

import app.ui.base.ServiceHolder
import binding.FavoriteMoviesListBinding
import com.bumptech.glide.Glide
import app.common.BaseKeyFragment
import app.common.VisibleItemFinder
import collection.CollectionViewModel as FavoriteMoviesViewModel
import favoritemovies.FavoriteMovieListAdapter as MoviesListAdapter
import com.weltaren.promaxlite.R

class FavoriteMoviesListFragment : BaseKeyFragment() {
    /**
     * Set in onAttach; viewModelLazy reads it on first access, so the view model cannot be created
     * before attach.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Non-null from a successful onCreateView until onDestroyView.
     */
    var binding: FavoriteMoviesListBinding? = null
    /**
     * Built from moviesListRV on first use, so it must not be read before onCreateView assigns the
     * grid.
     */
    private val gridStateLazy = lazy { VisibleItemFinder.create(moviesListRV) }
    private val glideLazy = lazy { Glide.with(this) }
    /**
     * Created once per fragment instance and reused across view recreations, with Glide bound to
     * this fragment's lifecycle.
     */
    private  val moviesListAdapterLazy = lazy {
        MoviesListAdapter(
            glideLazy.value,
            ServiceHolder(FavoriteMovieClickHandler(this@FavoriteMoviesListFragment), 1)
        )
    }
    /**
     * Scoped to this fragment, so the same view model is returned while the fragment lives, across
     * view recreation.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(FavoriteMoviesViewModel::class.java)
    }
    private val viewModel get() = viewModelLazy.value
    val moviesListAdapter get() = moviesListAdapterLazy.value
    lateinit var moviesListRV: VerticalGridView

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only works when the host is FavoriteMoviesListActivity; any other host throws
        // ClassCastException here.
        val component = (activity as FavoriteMoviesListActivity).moviesListComponent
        viewModelFactory = component.viewModelFactoryOf()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.favorite_movies_list_fragment, container, false)

        // Binds the layout's views; the id of the first missing one is reported
        var missingId = R.id.header
        // Each found view advances missingId to the next id to check; for example, if the hr view
        // is absent, missingId is still R.id.hr when control reaches the throw below.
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
                        missingId = R.id.movies_list_recyclerview
                        val moviesListRecyclerview = k_2.o(view, R.id.movies_list_recyclerview) as VerticalGridView?
                        if (moviesListRecyclerview != null) {
                            // Reached only when all five views exist; the root view must be a
                            // ConstraintLayout.
                            val fragmentBinding = FavoriteMoviesListBinding(
                                view as ConstraintLayout,
                                header,
                                headerBottom,
                                hr,
                                logo,
                                moviesListRecyclerview
                            )

                            binding = fragmentBinding

                            // Tied to the view lifecycle, so the observer is removed when the view
                            // is destroyed and re-added with a new view.
                            viewModel.items.observe(viewLifecycleOwner) { movies ->
                                moviesListAdapter.submitList(movies)
                            }

                            moviesListRV = binding!!.moviesListRecyclerview
                            // The cache range is updated only when scrolling settles, not on every
                            // scrolled frame.
                            moviesListRV.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                        updateCache()
                                    }
                                }
                            })
                            moviesListRV.setNumColumns(6)
                            moviesListRV.setItemViewCacheSize(20)
                            moviesListRV.setDrawingCacheEnabled(true)
                            moviesListRV.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH)
                            moviesListRV.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM)
                            // The adapter is set after the grid's layout and focus options are
                            // configured.
                            moviesListRV.setAdapter(moviesListAdapter)

                            // On the first show, load runs here and again in onResume.
                            viewModel.load()

                            return binding!!.root
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the missing id for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not held through it.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        viewModel.load()
    }

    override fun handleKeyEvent(keyCodeIn: Int, eventIn: KeyEvent?): Boolean {
        // Back first returns to the top of the grid; at the top the activity gets the key
        if (keyCodeIn == KeyEvent.KEYCODE_BACK) {
            // For example, with the first visible position at 12, the grid jumps to position 0 and
            // false is returned; with it at 0, true is returned and the activity handles back.
            if (gridStateLazy.value.firstVisiblePosition > 0) {
                // Aligned scrolling is used only for the jump, and item scrolling is restored in
                // the posted runnable after the grid has handled the scroll.
                moviesListRV.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ALIGNED)
                moviesListRV.scrollToPosition(INITIAL_POSITION)
                moviesListRV.post(object : Runnable {
                    override fun run() {
                        // Posted once more on the main looper, so focus is requested after
                        // messages already in the queue.
                        Handler(Looper.getMainLooper()).post { moviesListRV.requestFocus() }
                        moviesListRV.setFocusScrollStrategy(BaseGridView.FOCUS_SCROLL_ITEM)
                    }
                })
            }else {
                // True makes the activity call its default onKeyDown for back.
                return true
            }
        }
        // Any other key, and back while the grid is away from the top, returns false, so the
        // activity's onKeyDown also returns false.
        return false
    }

    private fun updateCache() {
        // Sends the adapter the range from the first to the last partially visible position, so it
        // can act on the items now on screen.
        gridStateOf(this).apply {
            moviesListAdapter.update(getFirstPartiallyVisiblePosition(), getLastPartiallyVisiblePosition())
        }
    }

    companion object {
        const val INITIAL_POSITION = 0

        /**
         * Creates the finder on its first call, so it needs moviesListRV to be set already.
         */
        fun gridStateOf(fragment: FavoriteMoviesListFragment) : VisibleItemFinder {
            return fragment.gridStateLazy.value
        }
    }
}

/*
 * Shows four horizontally scrolling rows on a home screen: newest albums, popular albums, newest
 * artists and popular artists. All four rows are backed by the activity's shared
 * QuranMainViewModel. onCreateView attaches the four adapters, wires one paging scroll listener
 * per row and subscribes each row's LiveData to a row observer for the view's lifetime. Clicking
 * an item records its position in a row-specific Bundle in the view model, then navigates to the
 * album or artist screen with a shared-element transition. onResume reads those Bundles back to
 * reselect the item, and onDestroyView detaches the adapters, which outlive the view, and drops
 * the binding.
 */
package com.weltaren.app.ui.audio.quran.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.quran.search.HomeFirstRowObserver
import app.quran.search.HomeSecondRowObserver
import app.song.Album
import app.song.Artist
import app.songs.AlbumAdapter
import app.songs.ArtistAdapter
import app.ui.base.MediaActivity
import app.ui.base.ServiceHolder
import app.ui.binding.QuranHomeBinding
import app.ui.quran.LoadNewestAlbumsNextPage
import app.ui.quran.LoadNewestArtistsNextPage
import app.ui.quran.LoadPopularAlbumsNextPage
import app.ui.quran.LoadPopularArtistsNextPage
import app.ui.quran.QuranMainViewModel
import app.common.VisibleItemFinder
import com.weltaren.promaxlite.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuranHomeFragment : Fragment() {
    /**
     * Resolved on the first getViewModel call rather than at construction, because the activity is
     * only available once the fragment is attached. The host must be a MediaActivity whose
     * viewModel is a QuranMainViewModel, or the casts throw.
     */
    private val viewModelLazy: Lazy<QuranMainViewModel> = lazy {
        val activity = activity as MediaActivity
        activity.viewModel as QuranMainViewModel
    }
    /**
     * Non-null only between onCreateView and onDestroyView; onResume dereferences it with !!,
     * relying on the view existing by then.
     */
    @JvmField var binding: QuranHomeBinding? = null

    /**
     * Adapters are fields, so they are built once per fragment instance and reused when the view
     * is recreated. Their click lambdas call requireActivity, which throws if the fragment is
     * detached at click time.
     */
    val newestAlbumsAdapter: AlbumAdapter =
            AlbumAdapter(ServiceHolder({ album: Album, albumView: AlbumAdapter.AlbumViewHolder ->
                val transitionExtras = ActivityNavigatorExtras(
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                requireActivity(),
                                androidx.core.util.Pair<View, String>(albumView.albumCover, "album_cover")
                        )
                )
                val extras = bundleOf("album" to album)
                val state = Bundle()
                // The clicked holder's root tag must hold an Int. It is stored under key "h" as
                // the position onResume reselects, and a missing or non-Int tag throws here.
                state.putInt("h", albumView.root.tag as Int)
                // Clearing before the assignment below keeps this row's fresh state; reversing the
                // two calls would let clearScrollStates act on it.
                getViewModel().clearScrollStates()
                getViewModel().newestAlbumsState.value = state
                // The album goes into the destination's arguments under "album", and the cover
                // view is shared under the transition name "album_cover".
                NavHostFragment.findNavController(this).navigate(R.id.audioAlbumFragment2, extras, null, transitionExtras)
            }))
    /**
     * Same flow as the newest row, but the position lands in popularAlbumsState, so onResume
     * restores it in popularAlbumsList.
     */
    val popularAlbumsAdapter: AlbumAdapter =
            AlbumAdapter(ServiceHolder({ album: Album, albumView: AlbumAdapter.AlbumViewHolder ->
                val transitionExtras = ActivityNavigatorExtras(
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                requireActivity(),
                                androidx.core.util.Pair<View, String>(albumView.albumCover, "album_cover")
                        )
                )
                val extras = bundleOf("album" to album)
                val state = Bundle()
                state.putInt("h", albumView.root.tag as Int)
                getViewModel().clearScrollStates()
                getViewModel().popularAlbumsState.value = state
                NavHostFragment.findNavController(this).navigate(R.id.audioAlbumFragment2, extras, null, transitionExtras)
            }))
    /**
     * Artist rows mirror the album rows: the image view is shared as "artist_image" and the artist
     * is passed under "artist" to the artist screen.
     */
    val newestArtistsAdapter: ArtistAdapter =
            ArtistAdapter(ServiceHolder({ artist: Artist, artistView: ArtistAdapter.ArtistViewHolder ->
                val transitionExtras = ActivityNavigatorExtras(
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                requireActivity(),
                                androidx.core.util.Pair<View, String>(artistView.artistImage, "artist_image")
                        )
                )
                val extras = bundleOf("artist" to artist)
                val state = Bundle()
                state.putInt("h", artistView.root.tag as Int)
                getViewModel().clearScrollStates()
                getViewModel().newestArtistsState.value = state
                NavHostFragment.findNavController(this).navigate(R.id.quranArtistFragment2, extras, null, transitionExtras)
            }))
    val popularArtistsAdapter: ArtistAdapter =
            ArtistAdapter(ServiceHolder({ artist: Artist, artistView: ArtistAdapter.ArtistViewHolder ->
                val transitionExtras = ActivityNavigatorExtras(
                        ActivityOptionsCompat.makeSceneTransitionAnimation(
                                requireActivity(),
                                androidx.core.util.Pair<View, String>(artistView.artistImage, "artist_image")
                        )
                )
                val extras = bundleOf("artist" to artist)
                val state = Bundle()
                state.putInt("h", artistView.root.tag as Int)
                getViewModel().clearScrollStates()
                getViewModel().popularArtistsState.value = state
                NavHostFragment.findNavController(this).navigate(R.id.quranArtistFragment2, extras, null, transitionExtras)
            }))
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?
    ): View {
        // Inflated without attaching to the container, because the fragment framework adds the
        // returned root itself.
        binding = QuranHomeBinding.inflateQuranHome(inflater, container, false)
        binding?.let { binding ->
            binding.newestAlbumsList.adapter = newestAlbumsAdapter
            binding.popularAlbumsList.adapter = popularAlbumsAdapter
            binding.newestArtistsList.adapter = newestArtistsAdapter
            binding.popularArtistsList.adapter = popularArtistsAdapter

            // Created once per view and captured by the scroll listeners below to read each row's
            // last visible position and item count.
            val newestAlbumsFinder = VisibleItemFinder.create(binding.newestAlbumsList)
            val popularAlbumsFinder = VisibleItemFinder.create(binding.popularAlbumsList)
            val newestArtistsFinder = VisibleItemFinder.create(binding.newestArtistsList)
            val popularArtistsFinder = VisibleItemFinder.create(binding.popularArtistsList)

            binding.newestAlbumsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.popularAlbumsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.newestArtistsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            binding.popularArtistsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)

            // FOCUS_SCROLL_ITEM is the normal strategy. onResume switches to FOCUS_SCROLL_ALIGNED
            // only while restoring a selection, then sets this one back.
            binding.newestAlbumsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
            binding.popularAlbumsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
            binding.newestArtistsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
            binding.popularArtistsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)

            // Each row loads its next page once the last visible item is within 10 of the end.
            binding.newestAlbumsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // The !! assumes the view model initialised the flag; a null value throws on
                    // the first scroll event. While a load is in flight, every scroll event stops
                    // at this check.
                    val loading = getViewModel().loadingNewestAlbums.value!!
                    if (!loading) {
                        if (getViewModel().hasMoreNewestAlbums.value == true) {
                            // Example: with 50 items, last visible position 40 meets 50 - 10 = 40
                            // and triggers a load. With fewer than 10 items the bound is negative,
                            // so any non-negative position triggers one.
                            if (newestAlbumsFinder.getLastVisiblePosition() >= newestAlbumsFinder.getItemCount() - 10) {
                                val viewModel = getViewModel()
                                if (viewModel.hasMoreNewestAlbums.value == true) {
                                    // The flag is set on the main thread before the coroutine
                                    // starts, so further onScrolled calls skip until something
                                    // clears it. The page number is also advanced here, before the
                                    // loader runs on the IO dispatcher.
                                    viewModel.loadingNewestAlbums.value = true
                                    viewModel.newestAlbumsPage.value = viewModel.newestAlbumsPage.value!! + 1
                                    // Launched in the view model's scope, so the load keeps
                                    // running if this view is destroyed mid-request.
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        LoadNewestAlbumsNextPage(viewModel)()
                                    }
                                }
                            }
                        }
                    }
                }
            })

            // Same paging steps as newestAlbumsList, using the popular-album loading flag,
            // more-available flag, page counter and loader.
            binding.popularAlbumsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val loading = getViewModel().loadingPopularAlbums.value!!
                    if (!loading) {
                        if (getViewModel().hasMorePopularAlbums.value == true) {
                            if (popularAlbumsFinder.getLastVisiblePosition() >= popularAlbumsFinder.getItemCount() - 10) {
                                val viewModel = getViewModel()
                                if (viewModel.hasMorePopularAlbums.value == true) {
                                    viewModel.loadingPopularAlbums.value = true
                                    viewModel.popularAlbumsPage.value = viewModel.popularAlbumsPage.value!! + 1
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        LoadPopularAlbumsNextPage(viewModel)()
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // Same paging steps for the newest artists row, with its own flags, page counter and
            // loader.
            binding.newestArtistsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val loading = getViewModel().loadingNewestArtists.value!!
                    if (!loading) {
                        if (getViewModel().hasMoreNewestArtists.value == true) {
                            if (newestArtistsFinder.getLastVisiblePosition() >= newestArtistsFinder.getItemCount() - 10) {
                                val viewModel = getViewModel()
                                if (viewModel.hasMoreNewestArtists.value == true) {
                                    viewModel.loadingNewestArtists.value = true
                                    viewModel.newestArtistsPage.value = viewModel.newestArtistsPage.value!! + 1
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        LoadNewestArtistsNextPage(viewModel)()
                                    }
                                }
                            }
                        }
                    }
                }
            })
            // Same paging steps for the popular artists row, with its own flags, page counter and
            // loader.
            binding.popularArtistsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val loading = getViewModel().loadingPopularArtists.value!!
                    if (!loading) {
                        if (getViewModel().hasMorePopularArtists.value == true) {
                            if (popularArtistsFinder.getLastVisiblePosition() >= popularArtistsFinder.getItemCount() - 10) {
                                val viewModel = getViewModel()
                                if (viewModel.hasMorePopularArtists.value == true) {
                                    viewModel.loadingPopularArtists.value = true
                                    viewModel.popularArtistsPage.value = viewModel.popularArtistsPage.value!! + 1
                                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                                        LoadPopularArtistsNextPage(viewModel)()
                                    }
                                }
                            }
                        }
                    }
                }
            })

            // Observers are bound to viewLifecycleOwner, so they stop with this view and are
            // re-added on the next onCreateView. The second argument distinguishes uses of the
            // same observer type: 0 for the newest row, 1 for the popular row.
            getViewModel().newestAlbums.observe(
                    viewLifecycleOwner, HomeFirstRowObserver(this, 0)
            )
            getViewModel().newestArtists.observe(
                    viewLifecycleOwner, HomeSecondRowObserver(this, 0)
            )
            getViewModel().popularAlbums.observe(
                    viewLifecycleOwner, HomeFirstRowObserver(this, 1)
            )
            getViewModel().popularArtists.observe(
                    viewLifecycleOwner, HomeSecondRowObserver(this, 1)
            )
        }
        // The !! holds because binding was assigned at the top of this method.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the adapter unregisters this RecyclerView from it. That matters because the
        // adapters are fragment fields and are reattached to a new view on the next onCreateView.
        binding?.newestAlbumsList?.swapAdapter(null, false)
        binding?.popularAlbumsList?.swapAdapter(null, false)
        binding?.newestArtistsList?.swapAdapter(null, false)
        binding?.popularArtistsList?.swapAdapter(null, false)
        binding = null
    }

    override fun onResume() {
        super.onResume()

        val viewModel = getViewModel()
        val binding = binding!!


        // The cast drops the nullability of the keys. Rows with no saved state all map from null,
        // so they collapse into a single null-keyed entry that the loop skips. Non-null Bundles
        // compare by identity and stay distinct.
        @Suppress("UNCHECKED_CAST")
        val stateToBindingHashMap = hashMapOf(
                viewModel.newestAlbumsState.value to binding.newestAlbumsList,
                viewModel.popularAlbumsState.value to binding.popularAlbumsList,
                viewModel.newestArtistsState.value to binding.newestArtistsList,
                viewModel.popularArtistsState.value to binding.popularArtistsList
        ) as HashMap<Bundle, HorizontalGridView>

        // Only rows with a saved Bundle are touched. Nothing in this method clears the states, so
        // the same position is reapplied on every resume until clearScrollStates runs on a later
        // click.
        for ((savedState, binding) in stateToBindingHashMap) {
            if (savedState != null) {
                // The selection is set under FOCUS_SCROLL_ALIGNED, and the row is switched back to
                // FOCUS_SCROLL_ITEM right after, matching the setting from onCreateView.
                binding.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ALIGNED)
                binding.run {
                    setSelectedPosition(savedState.getInt("h"))
                    setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
                }
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The host must be a MediaActivity or this cast throws; audioComponent is read but its
        // value is not kept.
        val activity = activity as MediaActivity
        activity.audioComponent
    }

    /**
     * The first call performs the activity casts; every later call returns that same instance.
     */
    fun getViewModel(): QuranMainViewModel {
        return viewModelLazy.value
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}

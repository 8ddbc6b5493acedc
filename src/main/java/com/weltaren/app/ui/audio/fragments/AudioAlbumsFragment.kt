/*
 * Shows albums in a five-column grid, loads further pages as the user scrolls near the end, and
 * opens an album with a shared cover transition. Before navigating, the click handler saves the
 * grid's layout state in the view model, and onResume restores that state so returning lands at
 * the same place. onAttach creates the factory and starts the first fetch. onCreateView wires the
 * list, scroll paging and observers, and onDestroyView detaches the adapter and drops the binding.
 */
package com.weltaren.app.ui.audio.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.leanback.widget.GridLayoutManagerStates
import androidx.leanback.widget.a_2
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.audio.viewmodels.AlbumsViewModel
import app.common.VisibleItemFinder
import app.di2.AppComponentImpl
import app.song.Album
import app.songs.AlbumAdapter
import app.ui.binding.AudioAlbumsBinding
import app.ui.base.MediaActivity as AudioActivity
import app.ui.base.ServiceHolder
import com.weltaren.promaxlite.R
import observers.AudioAlbumsObserver

/**
 * Shows all albums in a grid and opens an album when it is clicked.
 */
class AudioAlbumsFragment : Fragment() {

    companion object {
        const val NO_INDEX = 0
    }

    // Dependencies.
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Must not be read before onAttach assigns viewModelFactory, or the lateinit access throws.
     */
    val albumsViewModel: AlbumsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AlbumsViewModel::class.java]
    }

    /**
     * Created with the fragment, so it outlives each view; onDestroyView detaches it from the
     * list.
     */
    @JvmField val adapter: AlbumAdapter =
        AlbumAdapter(
            ServiceHolder({ album: Album, holder: AlbumAdapter.AlbumViewHolder ->

                // Set shared element transition with album cover
                val extras = ActivityNavigatorExtras(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(), Pair(holder.albumCover, "album_cover")
                    )
                )

                val bundle = bundleOf("album" to album)
                // The holder's root tag must be an Int or this cast throws; the resulting state is
                // what onResume restores.
                val params = GridLayoutManagerStates.savedState(holder.root.tag as Int)

                albumsViewModel.gridState.j(params)

                // The "album" key matches what the album fragment reads from its arguments.
                NavHostFragment.findNavController(this)
                    .navigate(R.id.audioAlbumFragment2, bundle, null, extras)

            }, 1)
        )

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The view model factory comes from the activity's component.
        viewModelFactory = AppComponentImpl.createViewModelFactory(
            ((activity as AudioActivity)
                .audioComponent as AppComponentImpl.MarkersImpl).owner
        )
        // Starts loading the page the view model currently holds.
        albumsViewModel.fetchAlbums()
    }

    @JvmField var binding: AudioAlbumsBinding? = null
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View {
        val inflated = inflater.inflate(R.layout.audio_albums_fragment, group, false)
        binding = AudioAlbumsBinding.bind(inflated).apply {
            this.albumsList.setNumColumns(5)
            this.albumsList.setFocusScrollStrategy(1)

            this.albumsList.adapter = this@AudioAlbumsFragment.adapter
            // Supplies the last visible position used for paging below.
            val layoutManager = VisibleItemFinder.create(this.albumsList)
            this.albumsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                    // isLoading must already have a value, or this throws on the first scroll;
                    // skipping while loading prevents duplicate page requests.
                    if (!albumsViewModel.isLoading.value!!) {
                        if (albumsViewModel.hasMore.value == true) {
                            // Example: with 100 items, a last visible position of 70 or more
                            // requests the next page.
                            if (layoutManager.lastVisiblePosition >= adapter.itemCount - 30) {
                                // Request the next page
                                if (albumsViewModel.hasMore.value == true) {
                                    val page = albumsViewModel.page
                                    // The page is bumped before fetchAlbums so the fetch reads the
                                    // new number; page must be non-null.
                                    page.j(page.value!! + 1)
                                    albumsViewModel.fetchAlbums()
                                }
                            }
                        }
                    }
                }
            })
        }

        // Observe view model live data
        albumsViewModel.albums.observe(viewLifecycleOwner, Observer { albums ->
            this@AudioAlbumsFragment.adapter
                .setAlbums(albums)
        })
        // Each emitted index scrolls the grid to that album.
        albumsViewModel.selection.observe(viewLifecycleOwner, Observer { albumIndex ->

            binding!!.albumsList.scrollToPosition(albumIndex)
        })

        albumsViewModel.isLoading.observe(viewLifecycleOwner, AudioAlbumsObserver(this, 1))
        albumsViewModel.error.observe(viewLifecycleOwner, AudioAlbumsObserver(this, 0))

        // Return a view for binding
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching the long-lived adapter unregisters it from the destroyed list before the
        // binding is dropped.
        binding?.albumsList?.swapAdapter(null, false)
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Restore the stored grid state and focus the stored item after the next layout
        if (albumsViewModel.gridState.value != null) {

            binding!!.albumsList.setFocusScrollStrategy(0)

            val lm = binding!!.albumsList.layoutManager!!

            val storedIndex = albumsViewModel.gridState.value!!

            binding!!.albumsList.setFocusScrollStrategy(1)

            // gridState is not cleared in this fragment, so every resume restores the same saved
            // state until a new click replaces it.
            lm.onRestoreInstanceState(storedIndex)
        }
    }
}

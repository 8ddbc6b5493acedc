/*
 * Shows a paged five-column grid of artists and opens the artist detail screen when one is
 * clicked. onAttach builds the factory and starts the first load, and onCreateView wires the
 * adapter, the observers and a scroll listener that asks for more pages near the end. A click
 * stores the clicked position in the view model before navigating, and onResume uses that stored
 * value to reselect and refocus the same item once the grid has laid out.
 */
package com.weltaren.app.ui.audio.quran.fragments

import app.songs.ArtistAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.k_2
import androidx.fragment.app.Fragment
import androidx.leanback.widget.BaseGridView
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.MediaActivity
import app.ui.base.ServiceHolder
import com.weltaren.promaxlite.R
import app.common.VisibleItemFinder
import app.ui.binding.AudioAlbumsBinding
import app.di2.AppComponentImpl
import app.bundle.TaskDispatcher as LoadingObserver
import app.song.Artist
import app.quran.search.ArtistsObserver as QuranArtistsObserver
import viewmodels.ArtistsViewModel

class QuranArtistsFragment: Fragment() {
    @JvmField var binding: AudioAlbumsBinding? = null
    /**
     * Needs viewModelFactory assigned first; onAttach sets it before the first read.
     */
    val viewModel: ArtistsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ArtistsViewModel::class.java)
    }
    
    /**
     * Before navigating, the clicked position is stored in viewModel.savedLayoutState. container.tag must
     * hold an Int, or the cast throws.
     */
    val artistsAdapter =
        ArtistAdapter(ServiceHolder({ artist: Artist, holder: ArtistAdapter.ArtistViewHolder ->
            val extras = k_2.a(z.b_2.a(requireActivity(), i0.c_2(holder.artistImage, "artist_image")), 0, 2)
            val bundle = k_2.f("artist" to artist)
            // Remember the clicked position so focus can be restored on return
            val gridState = android.os.Bundle()
            gridState.putInt("h", holder.root.tag as Int)
            viewModel.savedLayoutState.value = gridState
            NavHostFragment.findNavController(this)
                .navigate(R.id.quranArtistFragment2, bundle, null, extras)
        }, 1))
    
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val application = (activity as MediaActivity).audioComponent as AppComponentImpl.MarkersImpl
        viewModelFactory = AppComponentImpl.createViewModelFactory(application.owner)
        // Runs once per attach, so a view recreated from the back stack keeps the pages already
        // loaded.
        viewModel.load()
    }
    
    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioAlbumsBinding.inflate(inflater, container, false)
        binding!!.grid.setNumColumns(5)
        binding!!.grid.setFocusScrollStrategy(1)
        binding!!.grid.setAdapter(artistsAdapter)
        val visible = VisibleItemFinder.create(binding!!.grid)
        
        binding!!.grid.addOnScrollListener(object : RecyclerView.OnScrollListener(){
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // Load the next page when close to the end of the list
                if (!viewModel.isLoading.value!! && viewModel.hasMore.value == true
                    && visible.lastVisiblePosition >= artistsAdapter.itemCount - 30) {
                    viewModel.loadMore()
                }
            }
        })
        
        viewModel.artists.observe(viewLifecycleOwner, QuranArtistsObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, LoadingObserver(this, 16))
        viewModel.error.observe(viewLifecycleOwner, QuranArtistsObserver(this, 1))
        return binding!!.root
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        binding?.grid?.swapAdapter(null, false)
        binding = null
    }
    
    override fun onResume() {
        super.onResume()
        // The state is set by a click and is not cleared here, so every later resume reselects the
        // last clicked artist.
        if (viewModel.savedLayoutState.value != null) {
            // The focus scroll strategy is switched to 0 only until the next layout, where the
            // listener sets it back to 1.
            binding!!.grid.setFocusScrollStrategy(0)
            val layoutManager = binding!!.grid.layoutManager!!
            val pos = viewModel.savedLayoutState.value as android.os.Bundle
            val grid = binding!!.grid
            // Registered before setSelectedPosition so it catches the layout that the selection
            // triggers; it removes itself on its first call, whether or not the item view is
            // found.
            grid.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    grid.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    grid.setFocusScrollStrategy(1)
                    // A position that is not laid out yields null here, and focus is then left
                    // where it was.
                    val view = layoutManager.findViewByPosition(pos.getInt("h"))
                    view?.requestFocus()
                }
            })
            binding!!.grid.setSelectedPosition(pos.getInt("h"))
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

/*
 * Shows a paged grid of artists. onAttach builds ArtistsViewModel from the host's factory and
 * starts the fetch. onCreateView sets up a five-column grid, adds a scroll listener that asks for
 * more near the end, and observes the artists, loading and error LiveData. Before navigating, an
 * artist click hands savedLayoutState a state built from the clicked item's tag. onResume restores
 * that state into the layout manager and focuses the selected item after the next layout.
 * savedLayoutState lives in the view model, so it outlasts the view while the artist screen is
 * open.
 */
package com.weltaren.app.ui.audio.music.fragments

import app.songs.ArtistAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.k_2
import androidx.fragment.app.Fragment
import androidx.leanback.widget.GridLayoutManagerStates
import androidx.leanback.widget.a_2
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.MediaActivity
import app.ui.base.ServiceHolder
import app.ui.dispatch.ListenerDispatcher as FragmentObserver
import com.weltaren.promaxlite.R
import app.common.VisibleItemFinder
import app.ui.binding.AudioAlbumsBinding
import app.di2.AppComponent
import focus.MusicArtistsDataObserver as ArtistsDataObserver
import androidx.core.app.ActivityOptionsCompat
import viewmodels.ArtistsViewModel

class MusicArtistsFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    private lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Lazy, and it depends on viewModelFactory, which onAttach sets before fetchArtists touches
     * the model.
     */
    @get:JvmName("getArtistsViewModel") val viewModel: ArtistsViewModel by lazy {
        ViewModelProvider(this,
            viewModelFactory
        ).get(ArtistsViewModel::class.java)
    }

    /**
     * onResume and the layout listener dereference this with !!. They rely on onResume coming
     * after onCreateView.
     */
    @JvmField var binding: AudioAlbumsBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (activity as MediaActivity).audioComponent
        viewModelFactory = component.viewModelFactory()
        viewModel.fetchArtists()
    }

    /**
     * The cast requires the clicked holder's root tag to be an Int. Any other tag throws
     * ClassCastException before navigation.
     */
    @JvmField val artistsAdapter = ArtistAdapter(ServiceHolder({ artist: app.song.Artist, holder: ArtistAdapter.ArtistViewHolder ->
        val bundle = k_2.f(Pair("artist", artist))

        val options = k_2.a(ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
                androidx.core.util.Pair(holder.artistImage, "artist_image")), 0, 2)
        // Remember the clicked position so focus can return to it later
        viewModel.savedLayoutState.j(GridLayoutManagerStates.savedState(
            holder.root.tag as Int
        ))
        NavHostFragment.findNavController(this@MusicArtistsFragment)
                .navigate(R.id.musicArtistFragment2, bundle, null, options)
    }, 1))

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AudioAlbumsBinding.inflate(inflater, container, false)

        // Focus scroll strategy 1 is used while browsing. onResume switches to 0 during a restore,
        // and its listener sets 1 again.
        binding!!.grid.setNumColumns(5)
        binding!!.grid.setFocusScrollStrategy(1)
        binding!!.grid.setAdapter(artistsAdapter)
        val finder = VisibleItemFinder.create(binding!!.grid)
        binding!!.grid.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // The !! throws if isLoading has no value when a scroll arrives. hasMore is
                // compared with true, so a null value means no further loading.
                val isLoading = viewModel.isLoading.d()!!
                val hasMore = viewModel.hasMore.d()
                if (!isLoading && hasMore == true) {
                    val visible = finder.lastVisiblePosition
                    // Load the next page when close to the end of the list
                    if (visible >= artistsAdapter.itemCount - 30) {
                        viewModel.loadMore()
                    }
                }
            }
        })

        // Tied to viewLifecycleOwner, so observers are dropped with the view and attached once per
        // recreated view.
        viewModel.artists.observe(viewLifecycleOwner, ArtistsDataObserver(this, 0))
        viewModel.isLoading.observe(viewLifecycleOwner, FragmentObserver(this, 10))
        viewModel.errors.observe(viewLifecycleOwner, ArtistsDataObserver(this, 1))

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter from the grid before the binding is dropped. The adapter field is
        // kept and reused when the view is recreated.
        binding?.grid?.swapAdapter(null, false)
        binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs only after an artist click has stored a state. It is not cleared here, so each
        // later resume restores it again.
        if (viewModel.savedLayoutState.d() != null) {
            binding!!.grid.setFocusScrollStrategy(0)


            val layoutManager = binding!!.grid.layoutManager!!
            val focusableView = viewModel.savedLayoutState.d()!!

            // Once the restored layout is complete, focus the saved item and stop listening
            val listener = object: android.view.ViewTreeObserver.OnGlobalLayoutListener {
                // Runs on the first layout after the restore, focuses the grid's selected
                // position, then removes itself so it fires once per resume.
                override fun onGlobalLayout() {
                    binding!!.grid.setFocusScrollStrategy(1)

                    layoutManager.findViewByPosition(binding!!.grid.selectedPosition)?.requestFocus()
                    binding!!.grid.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }

            binding!!.grid.viewTreeObserver.addOnGlobalLayoutListener(listener)
            // The restore comes after the listener is registered, so the layout it triggers is
            // seen by that listener.
            layoutManager.onRestoreInstanceState(focusableView)
        }
    }
}

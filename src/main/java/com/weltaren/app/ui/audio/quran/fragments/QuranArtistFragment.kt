/*
 * Shows one artist's detail screen: a five-column album grid, a song list, and their loading and
 * error states. The artist comes from the "artist" argument, and onAttach builds the view model
 * factory and starts the load before any view exists. onCreateView checks every required child
 * view, wraps them in a binding, attaches the two adapters and registers observers on both the
 * fragment's and the activity's view models against the view lifecycle. Clicking an album
 * navigates to audioAlbumFragment2, and onDestroyView detaches the adapters and clears the
 * binding, which a pending layout listener also checks.
 */
package com.weltaren.app.ui.audio.quran.fragments

import app.songs.AlbumAdapter
import app.songs.SongAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.MediaActivity
import app.ui.base.ServiceHolder
import com.weltaren.app.ui.helpers.CircularImageView
import com.weltaren.promaxlite.R
import app.ui.binding.SerieItemBinding
import app.di2.AppComponentImpl
import app.song.Album
import app.song.Artist
import app.quran.search.ArtistListObserver as QuranArtistDataObserver
import app.quran.search.ArtistDetailObserver as QuranArtistObserver
import viewmodels.AudioAlbumsViewModel
import viewmodels.BaseAudioViewModel

class QuranArtistFragment: Fragment() {
    /**
     * First evaluated in onAttach; missing arguments, a missing "artist" entry or a value of
     * another type each throw there.
     */
    val artist: Artist by lazy { requireArguments().getSerializable("artist")!! as Artist }
    /**
     * Requires the host to be a MediaActivity; under QuranActivity this is the same instance as
     * its mainViewModel.
     */
    val parentViewModel: BaseAudioViewModel by lazy { (activity as MediaActivity).viewModel }
    /**
     * Built with viewModelFactory on first read, so that field must be assigned before this is
     * touched; onAttach keeps that order.
     */
    val viewModel: AudioAlbumsViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AudioAlbumsViewModel::class.java)
    }
    /**
     * Non-null only between a successful onCreateView and onDestroyView.
     */
    @JvmField var binding: SerieItemBinding? = null
    /**
     * Created with the fragment, not with its view, so it outlives each view and is detached in
     * onDestroyView. The click handler captures the fragment and navigates from it, passing the
     * clicked album under "album" and holder.albumCover with the "album_cover" name.
     */
    val albumsAdapter =
        AlbumAdapter(ServiceHolder({ album: Album, holder: AlbumAdapter.AlbumViewHolder ->
            val extras = k_2.a(z.b_2.a(requireActivity(), i0.c_2(holder.albumCover, "album_cover")), 0, 2)
            val bundle = k_2.f("album" to album)
            NavHostFragment.findNavController(this)
                .navigate(R.id.audioAlbumFragment2, bundle, null, extras)
        }, 1))
    /**
     * Created on the first onCreateView and reused for every later view of this fragment.
     */
    val songsAdapter: SongAdapter by lazy {
        SongAdapter(ServiceHolder(QuranArtistPlaySongHandler(this), 1), ServiceHolder(QuranArtistTogglePlaylistHandler(this), 0))
    }
    lateinit var viewModelFactory: ViewModelProvider.Factory
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host's audioComponent must be an AppComponentImpl.MarkersImpl, or the cast throws
        // before the factory exists.
        val application = (activity as MediaActivity).audioComponent as AppComponentImpl.MarkersImpl
        viewModelFactory = AppComponentImpl.createViewModelFactory(application.owner)
        // Reading viewModel here forces its creation, so the factory must already be assigned;
        // artist.id!! throws if the artist has no id. Loading runs once per attach, not once per
        // view, so a view recreated from the back stack reuses data already loaded.
        viewModel.load(artist.id!!)
    }
    
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.quran_artist_fragment, container, false)
        // Each required child is looked up in turn; the id of the first missing one is reported
        var missingId = R.id.albums_label
        val albumsLabel = k_2.o(view, R.id.albums_label) as LinearLayout?
        if (albumsLabel != null) {
            missingId = R.id.albums_rc
            val albumsRc = k_2.o(view, R.id.albums_rc) as RecyclerView?
            if (albumsRc != null) {
                missingId = R.id.artist_details
                val artistDetails = k_2.o(view, R.id.artist_details) as Group?
                if (artistDetails != null) {
                    missingId = R.id.artist_image
                    val artistImage = k_2.o(view, R.id.artist_image) as CircularImageView?
                    if (artistImage != null) {
                        missingId = R.id.artist_lists
                        val artistLists = k_2.o(view, R.id.artist_lists) as ScrollView?
                        if (artistLists != null) {
                            missingId = R.id.artist_name
                            val artistName = k_2.o(view, R.id.artist_name) as TextView?
                            if (artistName != null) {
                                missingId = R.id.artist_summary
                                val artistSummary = k_2.o(view, R.id.artist_summary) as TextView?
                                if (artistSummary != null) {
                                    missingId = R.id.loading_overlay
                                    val loadingOverlay = k_2.o(view, R.id.loading_overlay) as ConstraintLayout?
                                    if (loadingOverlay != null) {
                                        missingId = R.id.loading_spinner
                                        val loadingSpinner = k_2.o(view, R.id.loading_spinner) as ProgressBar?
                                        if (loadingSpinner != null) {
                                            missingId = R.id.popular_label
                                            val popularLabel = k_2.o(view, R.id.popular_label) as LinearLayout?
                                            if (popularLabel != null) {
                                                missingId = R.id.popular_songs_rc
                                                val popularSongsRc =
                                                    k_2.o(view, R.id.popular_songs_rc) as RecyclerView?
                                                if (popularSongsRc != null) {
                                                    // The inflated root must be a ConstraintLayout or
                                                    // this cast throws; binding is assigned only after
                                                    // every child lookup came back non-null.
                                                    binding = SerieItemBinding(
                                                        view as ConstraintLayout, albumsLabel, albumsRc,
                                                        artistDetails, artistImage, artistLists, artistName,
                                                        artistSummary, loadingOverlay, loadingSpinner,
                                                        popularLabel, popularSongsRc, 1
                                                    )
                                                    // Five columns, so twelve albums fill two full rows
                                                    // and put two on a third.
                                                    albumsRc.setLayoutManager(GridLayoutManager(requireContext(), 5))
                                                    (binding!!.progressHorizontal as RecyclerView).setAdapter(albumsAdapter)
                                                    (binding!!.seasonContainer as RecyclerView).setAdapter(songsAdapter)
                                                    // A one-time snapshot of the activity's current
                                                    // songs; this line does not follow later changes to
                                                    // that LiveData.
                                                    songsAdapter.differ.submitList(parentViewModel.songs.value)
                                                    // Every observer is tied to viewLifecycleOwner, so
                                                    // it stops at onDestroyView and a recreated view
                                                    // registers fresh ones without doubling callbacks.
                                                    viewModel.details.observe(viewLifecycleOwner,
                                                        QuranArtistObserver(this, 0))
                                                    viewModel.album.observe(viewLifecycleOwner,
                                                        QuranArtistDataObserver(this, 0))
                                                    parentViewModel.selectedSong.observe(viewLifecycleOwner,
                                                        QuranArtistObserver(this, 1))
                                                    parentViewModel.privatePlaylists.observe(viewLifecycleOwner,
                                                        QuranArtistDataObserver(this, 1))
                                                    viewModel.songs.observe(viewLifecycleOwner,
                                                        QuranArtistObserver(this, 2))
                                                    viewModel.loading.observe(viewLifecycleOwner,
                                                        QuranArtistDataObserver(this, 2))
                                                    viewModel.error.observe(viewLifecycleOwner,
                                                        QuranArtistObserver(this, 3))
                                                    val vto = (binding!!.seasonContainer as RecyclerView).viewTreeObserver
                                                    // Runs on every layout pass until the first song row
                                                    // exists. It then removes itself and focuses that
                                                    // row once, so an empty list keeps it registered
                                                    // until the first layout pass after onDestroyView.
                                                    // The layout manager is assumed to be a
                                                    // LinearLayoutManager.
                                                    vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                                                        // Observer of the attached list, kept so the listener
                                                        // can be removed once the binding is gone.
                                                        private var attachedObserver: ViewTreeObserver? = null
                                                        override fun onGlobalLayout() {
                                                            val current = binding
                                                            // binding is null after onDestroyView; removal goes
                                                            // through the observer saved on an earlier pass and
                                                            // only while it is still alive, because a dead
                                                            // ViewTreeObserver throws on removal. If no pass ran
                                                            // before the view was destroyed, nothing was saved
                                                            // and nothing is removed.
                                                            if (current == null) {
                                                                attachedObserver?.takeIf { it.isAlive }
                                                                    ?.removeOnGlobalLayoutListener(this)
                                                                return
                                                            }
                                                            // Refreshed on each pass so the null branch above
                                                            // removes from the latest observer the list
                                                            // reported.
                                                            attachedObserver = (current.seasonContainer as RecyclerView).viewTreeObserver
                                                            val firstView =
                                                                ((current.seasonContainer as RecyclerView).layoutManager
                                                                        as LinearLayoutManager).findViewByPosition(0)
                                                            // findViewByPosition returns null until position 0
                                                            // is laid out, so with no songs this branch never
                                                            // runs.
                                                            if (firstView != null) {
                                                                (binding!!.seasonContainer as RecyclerView).viewTreeObserver
                                                                    .removeOnGlobalLayoutListener(this)
                                                                firstView.requestFocus()
                                                            }
                                                        }
                                                    })
                                                    return binding!!.root
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup came back null; missingId then holds the id checked last, and
        // binding keeps the value it had before this call.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    
    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.progressHorizontal as RecyclerView?)?.swapAdapter(null, false)
        (binding?.seasonContainer as RecyclerView?)?.swapAdapter(null, false)
        // Cleared only after the adapters are detached; the global layout listener treats null as
        // the signal to unregister.
        binding = null
    }
    

    companion object {
        const val DEFAULT_FLAG = 0
    }
}

/*
 * Shows one artist received as a Serializable under the "artist" argument. onAttach takes the view
 * model factory from the host MediaActivity's component and asks this fragment's own
 * ArtistViewModel to load the artist. onCreateView binds eleven required views and sets up a
 * five-column album grid and a popular-songs list. It subscribes observers to this fragment's
 * model and to the activity's shared model (selected song, private playlists). The order is fixed:
 * viewModelFactory must be set before the lazy viewModel is read, and binding is non-null only
 * between onCreateView and onDestroyView.
 */
package com.weltaren.app.ui.audio.music.fragments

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
import app.di2.AppComponent
import app.song.Artist
import focus.MusicArtistDataObserver
import focus.MusicArtistUpdateObserver
import androidx.core.app.ActivityOptionsCompat
import app.audio.viewmodels.MusicArtistViewModel as ArtistViewModel
import app.audio.viewmodels.AudioMainViewModel

/**
 * A fragment representing a single Artist detail screen.
 */
class MusicArtistFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Read lazily from the arguments. The !! and the cast throw if the fragment was opened without
     * an Artist under this key.
     */
    val artist: Artist by lazy {
        requireArguments().getSerializable("artist")!! as Artist
    }

    /**
     * Casts the host, so this fragment works only inside a MediaActivity. The model belongs to the
     * activity and is shared with sibling fragments.
     */
    val activityViewModel: AudioMainViewModel by lazy {
        (activity as MediaActivity).viewModel
    }

    /**
     * Assigned in onAttach. Reading viewModel before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory
    val viewModel: ArtistViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory
        ).get(ArtistViewModel::class.java)
    }

    /**
     * Album click handler. The album travels under the key "album", and the holder's cover view is
     * named "album_cover" as the shared element. Navigation uses this fragment's nav controller.
     */
    @JvmField val albumsAdapter = AlbumAdapter(ServiceHolder({ album: app.song.Album, holder: AlbumAdapter.AlbumViewHolder ->
        val bundle = k_2.f(Pair("album", album))

        val options = k_2.a(ActivityOptionsCompat.makeSceneTransitionAnimation(requireActivity(),
            androidx.core.util.Pair(holder.albumCover, "album_cover")), 0, 2)
        NavHostFragment.findNavController(this@MusicArtistFragment)
            .navigate(R.id.audioAlbumFragment2, bundle, null, options)
    }, 1))

    /**
     * Created on first use in onCreateView. Both the play handler and the playlist-toggle handler
     * receive this fragment.
     */
    @get:JvmName("getSongsAdapter") val popularSongsAdapter by lazy { SongAdapter(
        ServiceHolder(MusicArtistPlaySongHandler(this), 1),
        ServiceHolder(MusicArtistTogglePlaylistHandler(this), 0)
    ) }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        val component = (activity as MediaActivity).audioComponent
        viewModelFactory = component.viewModelFactory()
        // artist.id must be non-null. The load starts on attach, before any view exists, and
        // observers added later in onCreateView receive the latest value.
        viewModel.loadArtist(artist.id!!)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.music_artist_fragment, container, false)

        // Looks up a child view of the layout, failing when the layout lacks it
        @Suppress("UNCHECKED_CAST")
        fun <T : View> findRequired(id: Int): T =
            k_2.o(view, id) as T?
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        // Each lookup throws a NullPointerException naming the missing resource, so a layout
        // without one of these ids fails here at creation.
        val albumsLabel = findRequired<LinearLayout>(R.id.albums_label)
        val albumsRc = findRequired<RecyclerView>(R.id.albums_rc)
        val artistDetails = findRequired<Group>(R.id.artist_details)
        val artistImage = findRequired<CircularImageView>(R.id.artist_image)
        val artistLists = findRequired<ScrollView>(R.id.artist_lists)
        val artistName = findRequired<TextView>(R.id.artist_name)
        val artistSummary = findRequired<TextView>(R.id.artist_summary)
        val loadingOverlay = findRequired<ConstraintLayout>(R.id.loading_overlay)
        val loadingSpinner = findRequired<ProgressBar>(R.id.loading_spinner)
        val popularLabel = findRequired<LinearLayout>(R.id.popular_label)
        val popularSongsRc = findRequired<RecyclerView>(R.id.popular_songs_rc)
        // Assigned before the observers and the layout listener are set up. The listener treats a
        // null binding as a sign that the view has been destroyed.
        binding = SerieItemBinding(
            view as ConstraintLayout, albumsLabel, albumsRc, artistDetails, artistImage,
            artistLists, artistName, artistSummary, loadingOverlay, loadingSpinner,
            popularLabel, popularSongsRc, 0
        )

        // Albums are laid out five per row.
        albumsRc.setLayoutManager(GridLayoutManager(requireContext(), 5))
        albumsRc.setAdapter(albumsAdapter)

        popularSongsRc.setAdapter(popularSongsAdapter)
        // Seeds the adapter with the current playlists. The !! throws if the activity model holds
        // no value yet. Later changes arrive through the privatePlaylists observer below.
        popularSongsAdapter.setPlaylists(activityViewModel.privatePlaylists.value!!)

        // Observers use viewLifecycleOwner, so they stop when the view is destroyed and are not
        // doubled when the view is recreated from the back stack.
        viewModel.albums.observe(viewLifecycleOwner, MusicArtistUpdateObserver(this, 0))
        viewModel.albumsLoading.observe(viewLifecycleOwner, MusicArtistDataObserver(this, 0))

        activityViewModel.selectedSong.observe(viewLifecycleOwner, MusicArtistUpdateObserver(this, 1))
        activityViewModel.privatePlaylists.observe(viewLifecycleOwner, MusicArtistDataObserver(this, 1))

        viewModel.songs.observe(viewLifecycleOwner, MusicArtistUpdateObserver(this, 2))
        viewModel.songsLoading.observe(viewLifecycleOwner, MusicArtistDataObserver(this, 2))

        viewModel.artistUpdates.observe(viewLifecycleOwner, MusicArtistUpdateObserver(this, 3))

        // This gives focus to the first song once it is laid out. The listener stays registered
        // through every layout pass until child 0 exists, or until the first layout pass after
        // onDestroyView. It then removes itself so later layouts do not pull focus back.
        popularSongsRc.getViewTreeObserver().
        addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            // Observer of the attached list, kept so the listener can be removed once the binding
            // is gone.
            private var attachedObserver: ViewTreeObserver? = null
            override fun onGlobalLayout() {
                // A layout pass after onDestroyView removes the listener from the last observer
                // seen, if it is still alive, without touching the released views.
                if (binding == null) {
                    attachedObserver?.takeIf { it.isAlive }?.removeOnGlobalLayoutListener(this)
                    return
                }
                // Stored on every pass because a view's ViewTreeObserver can be replaced when the
                // view attaches to a window. The removal above needs the latest one.
                attachedObserver = popularSongsRc.viewTreeObserver
                val layoutManager = (popularSongsRc.layoutManager as LinearLayoutManager)
                // Position 0 stays null until the adapter has items and the first row is laid out.
                // Until then, the listener keeps waiting through empty passes.
                val view = layoutManager.findViewByPosition(0)
                if (view != null) {
                    popularSongsRc.getViewTreeObserver().
                    removeOnGlobalLayoutListener(this)
                    view.requestFocus()
                }
            }
        })

        return binding!!.root
    }

    @JvmField var binding: SerieItemBinding? = null
    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.progressHorizontal as RecyclerView?)?.swapAdapter(null, false)
        (binding?.seasonContainer as RecyclerView?)?.swapAdapter(null, false)
        // Cleared so the fragment holds no views while its view is gone. The global-layout
        // listener uses this null to unregister itself.
        binding = null
    }
}

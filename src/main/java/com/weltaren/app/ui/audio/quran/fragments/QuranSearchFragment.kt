/*
 * Builds a search screen for songs, albums and artists whose results come from a fragment-scoped
 * search view model. onAttach builds the view-model factory, then onCreateView inflates the
 * layout, checks every required child, wraps them in a binding, attaches the three adapters and
 * ties typing to the search view model. Results and playlist changes reach the screen through
 * observers bound to the view lifecycle, while album and artist clicks navigate to detail screens.
 * onDestroyView detaches the adapters and drops the binding, so the binding exists only between
 * those two calls.
 */
package com.weltaren.app.ui.audio.quran.fragments

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.k_2
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.audio.viewmodels.AudioMainViewModel
import app.audio.viewmodels.AudioSearchViewModel
import app.di2.AppComponentImpl
import app.quran.search.QuranSearchObserver
import app.quran.search.SearchObserver
import app.song.Album
import app.song.Artist
import app.songs.AlbumAdapter
import app.songs.ArtistAdapter
import app.songs.SongAdapter
import app.ui.base.MediaActivity as AudioActivity
import app.ui.base.ServiceHolder
import app.ui.binding.ListScreenBinding
import focus.FocusChangeHandler

import com.weltaren.promaxlite.R

class QuranSearchFragment : Fragment() {

    /**
     * Non-null only from onCreateView until onDestroyView; every binding!! below relies on running
     * inside that window.
     */
    @JvmField var binding: ListScreenBinding? = null


    /**
     * Assigned in onAttach; reading searchViewModel before that makes the lateinit access throw.
     */
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the lazy block builds it once per fragment instance, on first
     * access.
     */
    val searchViewModel: AudioSearchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(AudioSearchViewModel::class.java)
    }

    /**
     * Shared with the host activity; the cast throws if the fragment is hosted by any other
     * activity type.
     */
    val viewModel: AudioMainViewModel by lazy {
        (activity as AudioActivity).viewModel
    }

    /**
     * The two handlers receive this fragment and are wrapped with tags 1 and 0; playlists are
     * supplied later, in onCreateView.
     */
    val songAdapter: SongAdapter by lazy {
        SongAdapter(
            ServiceHolder(QuranSearchPlaySongHandler(this), 1),
            ServiceHolder(QuranSearchTogglePlaylistHandler(this), 0)
        )
    }

    /**
     * Created at construction, but the lambda only calls requireActivity and findNavController
     * when an item is clicked, by which time the fragment is attached.
     */
    val albumAdapter = AlbumAdapter(
        ServiceHolder({ item: Any, holder: Any ->
            val album = item as Album
            val viewHolder = holder as AlbumAdapter.AlbumViewHolder

            // The clicked holder's cover view, paired with the name "album_cover", goes into the
            // extras handed to navigate.
            val extras = k_2.a(
                z.b_2.a(
                    requireActivity(),
                    i0.c_2<View, String>(viewHolder.albumCover, "album_cover")
                ),
                0,
                2
            )

            // The clicked album is passed to the destination under the key "album".
            val action = k_2.f(
                "album" to album
            )

            NavHostFragment.findNavController(this).navigate(
                R.id.audioAlbumFragment2,
                action,
                null,
                extras
            )
        }, 1)
    )

    /**
     * Same flow as the album adapter, but it sends the artist under "artist" and pairs the artist
     * image with "artist_image".
     */
    val artistAdapter = ArtistAdapter(
        ServiceHolder({ item: Any, holder: Any ->
            val artist = item as Artist
            val viewHolder = holder as ArtistAdapter.ArtistViewHolder

            val extras = k_2.a(
                z.b_2.a(
                    requireActivity(),
                    i0.c_2<View, String>(viewHolder.artistImage, "artist_image")
                ),
                0,
                2
            )

            val action = k_2.f(
                "artist" to artist
            )

            NavHostFragment.findNavController(this).navigate(
                R.id.quranArtistFragment2,
                action,
                null,
                extras
            )
        }, 1)
    )

    /**
     * Runs before onCreateView, which is why the lateinit factory is ready when searchViewModel is
     * first read there.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        val audioActivity = activity as AudioActivity
        viewModelFactory = AppComponentImpl.createViewModelFactory(
            (audioActivity.audioComponent as AppComponentImpl.MarkersImpl).owner
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.quran_search_fragment, container, false)

        // Reports the first required child view that the layout lacks
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup falls back to missingView, so a layout without one of these ids fails at
        // once with the id's resource name.
        val albumsRc: RecyclerView = k_2.o(view, R.id.albums_rc) ?: missingView(R.id.albums_rc)
        val albumsTitle: LinearLayout = k_2.o(view, R.id.albums_title) ?: missingView(R.id.albums_title)
        val artistsRc: RecyclerView = k_2.o(view, R.id.artists_rc) ?: missingView(R.id.artists_rc)
        val artistsTitle: LinearLayout = k_2.o(view, R.id.artists_title) ?: missingView(R.id.artists_title)
        val noResultFoundIcon: ImageView =
            k_2.o(view, R.id.no_result_found_icon) ?: missingView(R.id.no_result_found_icon)
        val noResultFoundTitle: TextView =
            k_2.o(view, R.id.no_result_found_title) ?: missingView(R.id.no_result_found_title)
        val noResultsFoundMessage: TextView =
            k_2.o(view, R.id.no_results_found_message) ?: missingView(R.id.no_results_found_message)
        val noResultsFoundWrapper: ConstraintLayout =
            k_2.o(view, R.id.no_results_found_wrapper) ?: missingView(R.id.no_results_found_wrapper)
        val scrollView: NestedScrollView = k_2.o(view, R.id.scroll_view) ?: missingView(R.id.scroll_view)
        val searchContainer: LinearLayout =
            k_2.o(view, R.id.search_container) ?: missingView(R.id.search_container)
        val searchInput: EditText = k_2.o(view, R.id.search_input) ?: missingView(R.id.search_input)
        val songsRc: RecyclerView = k_2.o(view, R.id.songs_rc) ?: missingView(R.id.songs_rc)
        val songsTitle: LinearLayout = k_2.o(view, R.id.songs_title) ?: missingView(R.id.songs_title)

        // Every child is already non-null at this point; the last argument, 1, is passed as is.
        binding = ListScreenBinding(
            view as ConstraintLayout,
            albumsRc,
            albumsTitle,
            artistsRc,
            artistsTitle,
            noResultFoundIcon,
            noResultFoundTitle,
            noResultsFoundMessage,
            noResultsFoundWrapper,
            scrollView,
            searchContainer,
            searchInput,
            songsRc,
            songsTitle,
            1
        )

        (binding!!.footer as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 5)
        (binding!!.barrier as RecyclerView).layoutManager = GridLayoutManager(requireContext(), 5)
        (binding!!.search as EditText).onFocusChangeListener = FocusChangeHandler(this, 1)
        (binding!!.search as EditText).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // Only the search action is consumed; returning false for other actions leaves them to
            // the default editor handling.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    val hostActivity: Activity = requireActivity()
                    val searchField = binding!!.search as EditText
                    val inputMethodManager =
                        hostActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
                    inputMethodManager!!.hideSoftInputFromWindow(searchField.windowToken, 0)

                    // Request focus on first result
                    val resultsView =
                        if (!searchViewModel.songResults.value.isNullOrEmpty()) binding!!.results as RecyclerView
                        else if (!searchViewModel.artistResults.value.isNullOrEmpty()) binding!!.footer as RecyclerView
                        else if (!searchViewModel.albumResults.value.isNullOrEmpty()) binding!!.barrier as RecyclerView
                        else return true

                    // Candidates are tried in order: songs, then artists, then albums. With no
                    // results it returns true once the keyboard is hidden. The cast to
                    // LinearLayoutManager also accepts the GridLayoutManager set above, since that
                    // class extends it. findViewByPosition gives null when position 0 isn't laid
                    // out, and then nothing takes focus.
                    val focusView = (resultsView.layoutManager as LinearLayoutManager).findViewByPosition(
                        FIRST_INDEX
                    ) ?: return true
                    focusView.requestFocus()
                    return true
                }
                return false
            }
        })

        (binding!!.search as EditText).requestFocus()
        (binding!!.search as EditText).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            // Runs on every edit. Deleting the last character leaves "", so clearSearch is called
            // instead of search("").
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (s.toString().isNotEmpty())
                    searchViewModel.search(s.toString())
                else
                    searchViewModel.clearSearch()
            }
        })

        // All observers use viewLifecycleOwner, so they are removed when the view is destroyed and
        // registered again on the next onCreateView without piling up.
        searchViewModel.songResults.observe(viewLifecycleOwner, QuranSearchObserver(this, 0))

        viewModel.privatePlaylists.observe(viewLifecycleOwner, SearchObserver(this, 0))

        viewModel.selectedSong.observe(viewLifecycleOwner, QuranSearchObserver(this, 1))

        searchViewModel.albumResults.observe(viewLifecycleOwner, SearchObserver(this, 1))

        searchViewModel.artistResults.observe(viewLifecycleOwner, QuranSearchObserver(this, 2))

        searchViewModel.query.observe(viewLifecycleOwner, SearchObserver(this, 2))

        searchViewModel.noResults.observe(viewLifecycleOwner, QuranSearchObserver(this, 3))

        (binding!!.results as RecyclerView).adapter = songAdapter

        // Needs privatePlaylists to hold a value already, because a null value makes !! throw
        // here. Later changes arrive through the privatePlaylists observer registered above.
        songAdapter.setPlaylists(viewModel.privatePlaylists.value!!)

        (binding!!.barrier as RecyclerView).adapter = albumAdapter
        (binding!!.footer as RecyclerView).adapter = artistAdapter

        return binding!!.root
    }

    /**
     * The adapters are fragment fields that outlive each view, so they are swapped out of the
     * RecyclerViews before the binding is dropped.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        (binding?.results as RecyclerView?)?.swapAdapter(null, false)
        (binding?.barrier as RecyclerView?)?.swapAdapter(null, false)
        (binding?.footer as RecyclerView?)?.swapAdapter(null, false)
        binding = null
    }

    companion object {
        /**
         * The adapter position of the first result, which the keyboard search action tries to
         * focus.
         */
        const val FIRST_INDEX = 0
    }
}

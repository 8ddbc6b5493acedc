/*
 * Runs a music search screen: text typed into the search field drives AudioSearchViewModel, whose
 * song, album and artist results feed three lists. onAttach takes the view-model factory from the
 * activity's component before onCreateView first reads searchViewModel. onCreateView builds the
 * binding, then sets the grid layouts, input listeners, observers and adapters in that order. The
 * activity's library view model supplies private playlists and the selected song. Tapping an album
 * or artist navigates to its detail screen, with the tapped item's image view passed as navigation
 * extras. onDestroyView detaches the adapters, which outlive the view, and drops the binding.
 */
package com.weltaren.app.ui.audio.music.fragments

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
import app.ui.base.MediaActivity as AudioActivity
import app.ui.base.ServiceHolder as ItemClickListener
import com.weltaren.promaxlite.R
import app.ui.binding.ListScreenBinding
import focus.FocusChangeHandler
import focus.MusicSearchDataObserver
import focus.MusicSearchStateObserver
import app.song.Album
import app.song.Artist
import app.songs.AlbumAdapter
import app.songs.ArtistAdapter
import app.songs.SongAdapter
import app.audio.viewmodels.AudioMainViewModel
import app.audio.viewmodels.AudioSearchViewModel

class MusicSearchFragment : Fragment() {

    /**
     * Read lazily from the hosting activity; if the host is not an AudioActivity, the cast throws
     * on first use.
     */
    private val activityViewModel by lazy {
        (activity as AudioActivity).viewModel
    }

    /**
     * Left uninitialized until onAttach; any read before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to this fragment, so the query and its results survive recreation of the view but not
     * removal of the fragment.
     */
    val searchViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)[AudioSearchViewModel::class.java]
    }

    /**
     * Returns the same object as activityViewModel, cast again on every read; the activity's view
     * model must be an AudioMainViewModel, or this throws ClassCastException.
     */
    val libraryViewModel: AudioMainViewModel
        get() {
            return activityViewModel as AudioMainViewModel
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        val audioActivity = activity as AudioActivity
        // The factory is set here, before searchViewModel is first read in onCreateView.
        viewModelFactory = audioActivity.audioComponent.viewModelFactory()
    }

    /**
     * Holds the views only from onCreateView until onDestroyView; the listeners below dereference
     * it with !!, so they rely on firing only while the view exists.
     */
    @JvmField var binding: ListScreenBinding? = null

    /**
     * Created on its first use in onCreateView and kept across view recreation; its two item
     * callbacks wrap MusicSearchPlaySongHandler and MusicSearchTogglePlaylistHandler built around
     * this fragment.
     */
    val libraryAdapter by lazy {
        SongAdapter(
            ItemClickListener(MusicSearchPlaySongHandler(this), 1),
            ItemClickListener(MusicSearchTogglePlaylistHandler(this), 0)
        )
    }

    /**
     * Built with the fragment, before any view exists, so the click lambda uses only the tapped
     * holder and requireActivity(), never the binding. A tap opens audioAlbumFragment2, pairing
     * the holder's albumCover view with the name "album_cover" to go as navigator extras.
     */
    @JvmField val albumsAdapter = AlbumAdapter(ItemClickListener({ album: Album, holder: AlbumAdapter.AlbumViewHolder ->
        val extras = k_2.a(
            z.b_2.a(requireActivity(), i0.c_2(holder.albumCover, "album_cover")),
            0,
            2
        )
        // The album reaches the destination under the key "album", passed as the argument bundle
        // of navigate().
        val bundle = k_2.f(Pair("album", album))

        NavHostFragment.findNavController(this)
            .navigate(R.id.audioAlbumFragment2, bundle, null, extras)
    }, 1))

    /**
     * Mirrors albumsAdapter for artists: a tap opens musicArtistFragment2, with the holder's
     * artistImage paired with "artist_image" and the artist passed under the key "artist".
     */
    @JvmField val artistsAdapter = ArtistAdapter(ItemClickListener({ artist: Artist, holder: ArtistAdapter.ArtistViewHolder ->
        val extras = k_2.a(
            z.b_2.a(requireActivity(), i0.c_2(holder.artistImage, "artist_image")),
            0,
            2
        )
        val bundle = k_2.f(Pair("artist", artist))

        NavHostFragment.findNavController(this)
            .navigate(R.id.musicArtistFragment2, bundle, null, extras)
    }, 1))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.music_search_fragment, container, false)

        // Each required view is looked up in turn; the id of the first missing one is reported.
        var missingId = R.id.albums_rc
        val albumsRc: RecyclerView? = k_2.o(view, R.id.albums_rc)
        if (albumsRc != null) {
            missingId = R.id.albums_title
            val albumsTitle: LinearLayout? = k_2.o(view, R.id.albums_title)
            if (albumsTitle != null) {
                missingId = R.id.artists_rc
                val artistsRc: RecyclerView? = k_2.o(view, R.id.artists_rc)
                if (artistsRc != null) {
                    missingId = R.id.artists_title
                    val artistsTitle: LinearLayout? = k_2.o(view, R.id.artists_title)
                    if (artistsTitle != null) {
                        missingId = R.id.no_result_found_icon
                        val noResultFoundIcon: ImageView? = k_2.o(view, R.id.no_result_found_icon)
                        if (noResultFoundIcon != null) {
                            missingId = R.id.no_result_found_title
                            val noResultFoundTitle: TextView? = k_2.o(view, R.id.no_result_found_title)
                            if (noResultFoundTitle != null) {
                                missingId = R.id.no_results_found_message
                                val noResultsFoundMessage: TextView? = k_2.o(view, R.id.no_results_found_message)
                                if (noResultsFoundMessage != null) {
                                    missingId = R.id.no_results_found_wrapper
                                    val noResultsFoundWrapper: ConstraintLayout? = k_2.o(view, R.id.no_results_found_wrapper)
                                    if (noResultsFoundWrapper != null) {
                                        missingId = R.id.scroll_view
                                        val scrollView: NestedScrollView? = k_2.o(view, R.id.scroll_view)
                                        if (scrollView != null) {
                                            missingId = R.id.search_container
                                            val searchContainer: LinearLayout? = k_2.o(view, R.id.search_container)
                                            if (searchContainer != null) {
                                                missingId = R.id.search_input
                                                val searchInput: EditText? = k_2.o(view, R.id.search_input)
                                                if (searchInput != null) {
                                                    missingId = R.id.songs_rc
                                                    val songsRc: RecyclerView? = k_2.o(view, R.id.songs_rc)
                                                    if (songsRc != null) {
                                                        missingId = R.id.songs_title
                                                        val songsTitle: LinearLayout? = k_2.o(view, R.id.songs_title)
                                                        if (songsTitle != null) {
                                                            // Reached only when all thirteen child views were
                                                            // found; the inflated root is cast to
                                                            // ConstraintLayout, so the layout's root must be
                                                            // one.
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
                                                                0
                                                            )
                                                            // Artists and albums appear as grids of five
                                                            // columns; GridLayoutManager extends
                                                            // LinearLayoutManager, so the casts in the search
                                                            // action below hold for these two lists.
                                                            binding!!.artistsRc.layoutManager = GridLayoutManager(requireContext(), 5)
                                                            binding!!.albumsRc.layoutManager = GridLayoutManager(requireContext(), 5)

                                                            binding!!.searchInput.onFocusChangeListener = FocusChangeHandler(this, 0)
                                                            binding!!.searchInput.setOnEditorActionListener(object : TextView.OnEditorActionListener {
                                                                override fun onEditorAction(textView: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                                                                    // Only the keyboard's search action is handled here:
                                                                    // the keyboard is hidden, and focus moves to the
                                                                    // first item of the first non-empty result list,
                                                                    // checked in the order songs, artists, albums.
                                                                    if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                                                                        val activity = requireActivity()
                                                                        val input = binding!!.searchInput
                                                                        val systemService = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

                                                                        systemService.hideSoftInputFromWindow(input.windowToken, 0)

                                                                        // A list that was never set counts as empty.
                                                                        // Example: with no songs and three artists, focus
                                                                        // goes to the first artist cell and albums are not
                                                                        // checked.
                                                                        if (!searchViewModel.songResults.value.isNullOrEmpty()) {
                                                                            // findViewByPosition returns null when item 0 is not
                                                                            // laid out, and in that case focus stays where it
                                                                            // was.
                                                                            val focusedView = (binding!!.songsRc.layoutManager as LinearLayoutManager).findViewByPosition(0)

                                                                            if (focusedView != null) {
                                                                                focusedView.requestFocus()
                                                                            }
                                                                        } else if (!searchViewModel.artistResults.value.isNullOrEmpty()) {
                                                                            val focusedView = (binding!!.artistsRc.layoutManager as LinearLayoutManager).findViewByPosition(0)

                                                                            if (focusedView != null) {
                                                                                focusedView.requestFocus()
                                                                            }
                                                                        } else if (!searchViewModel.albumResults.value.isNullOrEmpty()) {
                                                                            val focusedView = (binding!!.albumsRc.layoutManager as LinearLayoutManager).findViewByPosition(0)

                                                                            if (focusedView != null) {
                                                                                focusedView.requestFocus()
                                                                            }
                                                                        }
                                                                        // Returning true marks the search action as
                                                                        // consumed, even when no list had results.
                                                                        return true
                                                                    }
                                                                    // Any other editor action returns false and is left
                                                                    // to the default handling.
                                                                    return false
                                                                }
                                                            })
                                                            binding!!.searchInput.requestFocus()
                                                            binding!!.searchInput.addTextChangedListener(object : TextWatcher {
                                                                override fun beforeTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {}

                                                                // Runs on every edit with the whole current text, so
                                                                // typing "ab" calls search("a") and then
                                                                // search("ab"); this code does no debouncing. A lone
                                                                // space counts as non-empty and is searched, while
                                                                // deleting back to empty calls clearSearch()
                                                                // instead.
                                                                override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
                                                                    if (charSequence.toString().isNotEmpty()) {
                                                                        searchViewModel.search(charSequence.toString())
                                                                    } else {
                                                                        searchViewModel.clearSearch()
                                                                    }
                                                                }

                                                                override fun afterTextChanged(editable: Editable?) {}
                                                            })

                                                            // Observers bound to viewLifecycleOwner receive
                                                            // values only once the view lifecycle is started,
                                                            // which happens after this method returns, so the
                                                            // adapters assigned below are in place before any
                                                            // result arrives; the observers are removed when the
                                                            // view is destroyed.
                                                            searchViewModel.songResults.observe(viewLifecycleOwner, MusicSearchStateObserver(this, 0))
                                                            // privatePlaylists and selectedSong belong to the
                                                            // activity's view model rather than to
                                                            // searchViewModel, so they carry state shared beyond
                                                            // this screen.
                                                            libraryViewModel.privatePlaylists.observe(
                                                                viewLifecycleOwner,
                                                                MusicSearchDataObserver(this, 0)
                                                            )
                                                            libraryViewModel.selectedSong.observe(viewLifecycleOwner, MusicSearchStateObserver(this, 1))
                                                            searchViewModel.albumResults.observe(viewLifecycleOwner, MusicSearchDataObserver(this, 1))
                                                            searchViewModel.artistResults.observe(viewLifecycleOwner, MusicSearchStateObserver(this, 2))
                                                            searchViewModel.query.observe(viewLifecycleOwner, MusicSearchDataObserver(this, 2))
                                                            searchViewModel.noResults.observe(viewLifecycleOwner, MusicSearchStateObserver(this, 3))

                                                            binding!!.songsRc.adapter = libraryAdapter
                                                            // This seeds the adapter at once rather than waiting
                                                            // for the first delivery to the observer; the !!
                                                            // requires privatePlaylists to already hold a value,
                                                            // and a null value throws NullPointerException here.
                                                            libraryAdapter.setPlaylists(libraryViewModel.privatePlaylists.value!!)
                                                            // The album and artist adapters are created with the
                                                            // fragment, so the same instances are attached to
                                                            // each new RecyclerView after view recreation.
                                                            binding!!.albumsRc.adapter = albumsAdapter
                                                            binding!!.artistsRc.adapter = artistsAdapter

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
            }
        }
        // Example: if search_input is missing, every lookup before it succeeded, but missingId
        // stayed R.id.search_input, so the exception names that id's resource entry.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapters are fragment fields that outlive the view, so each is swapped out of its
        // old RecyclerView before the binding is dropped; passing false skips removing and
        // recycling the item views, which are discarded with the view anyway.
        binding?.songsRc?.swapAdapter(null, false)
        binding?.albumsRc?.swapAdapter(null, false)
        binding?.artistsRc?.swapAdapter(null, false)
        // Clearing it lets the old view hierarchy be collected while the fragment itself stays
        // alive.
        binding = null
    }

    companion object {
        const val REQUEST_INDEX = 0
    }
}

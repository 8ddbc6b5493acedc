/*
 * Builds a home screen of eight horizontal, focus-driven rows of albums, songs, playlists and
 * artists, split into newest and popular sections, all fed by the host activity's shared
 * MusicMainViewModel. onCreateView binds the rows by hand, attaches one adapter per row, and adds
 * a scroll listener to each row that asks the view model for the next page when the last visible
 * item nears the end. Clicking an album, playlist or artist stores a layout state in the view
 * model before navigating with a shared-element transition. onResume feeds any stored state back
 * into the matching row's layout manager. onDestroyView detaches the adapters and drops the
 * binding.
 */
package com.weltaren.app.ui.audio.music.fragments

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.core.app.ActivityOptionsCompat
import androidx.core.os.bundleOf
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.leanback.widget.GridLayoutManagerStates
import androidx.leanback.widget.HorizontalGridView
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActivityNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.binding.MusicHomeBinding
import app.ui.base.MediaActivity as AudioActivity
import app.music.MusicMainViewModel
import com.weltaren.promaxlite.R
import app.common.VisibleItemFinder
import focus.MusicHomeSectionObserver
import focus.MusicHomeUpdateObserver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.songs.AlbumAdapter
import app.songs.ArtistAdapter
import app.songs.AudioSongAdapter
import app.songs.PlaylistAdapter

/**
 * The adapters are created with the fragment instance, not with the view, so they and the items
 * they hold survive onDestroyView and are reattached when the view is recreated.
 */
class MusicHomeFragment : Fragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * Public plain field that is non-null only between onCreateView and onDestroyView. Each
     * binding!! below relies on being called inside that window and throws NullPointerException
     * outside it.
     */
    @JvmField var binding: MusicHomeBinding? =
        null
    /**
     * Resolved on first use from the host activity, so the data and saved states live as long as
     * the activity and are shared with other fragments it hosts. If first use comes while the
     * fragment is detached, activity is null and the cast throws. A host of any other activity
     * type throws ClassCastException.
     */
    private val viewModel by lazy {
        activity.let {
            (it as AudioActivity).viewModel as MusicMainViewModel
        }
    }

    /**
     * Click handler for the albums in this adapter. It sets up a shared-element transition on the
     * tapped cover, stores a layout state in listState, then navigates to the album screen.
     */
    @JvmField val newestAlbumsAdapter =
        AlbumAdapter(
            { album, albumViewHolder ->
                val extras = ActivityNavigatorExtras(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(albumViewHolder.albumCover, "album_cover")
                    )
                )
                // The destination reads the album under the "album" key. The same key has to be
                // used on both sides.
                val bundle = bundleOf(
                    "album" to album,
                )
                albumViewHolder.run {
                    // The row's root tag must already hold an Int, or this cast throws
                    // ClassCastException. That Int is turned into a saved layout state which
                    // onResume later restores into the row showing this adapter.
                    val x = root.tag as Int
                    val myState = GridLayoutManagerStates.savedState(x)
                    // clearStates runs before one state field is set, so whatever it clears cannot
                    // wipe the value written just after it.
                    viewModel.apply {
                        clearStates()
                        listState.value = myState
                    }
                }

                // Passing the extras makes the cover tagged "album_cover" animate into the
                // destination. The receiving layout must use the same transition name for the
                // animation to connect.
                findNavController().navigate(
                    R.id.audioAlbumFragment2, bundle, null, extras
                )
            }
        )

    /**
     * Same flow as newestAlbumsAdapter, but the state goes into albumsState. onResume pairs
     * albumsState with newestAlbumsList, the row this adapter is attached to.
     */
    @JvmField val popularAlbumsAdapter =
        AlbumAdapter(
            { album, albumViewHolder ->
                val extras = ActivityNavigatorExtras(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(albumViewHolder.albumCover, "album_cover")
                    )
                )
                val bundle = bundleOf(
                    "album" to album,
                )
                albumViewHolder.run {
                    val x = root.tag as Int
                    val myState = GridLayoutManagerStates.savedState(x)
                    viewModel.apply {
                        clearStates()
                        albumsState.value = myState
                    }
                }

                findNavController().navigate(
                    R.id.audioAlbumFragment2, bundle, null, extras
                )
            }
        )

    /**
     * The first callback publishes the tapped song through songResult. The second toggles
     * membership by id. For example, if the playlist already holds a song with id 7, tapping with
     * song 7 removes it; otherwise the song is added. A playlist whose songs list is null throws
     * at the !! check.
     */
    @JvmField val newestSongsAdapter =
        AudioSongAdapter(
            { song, _ ->
                viewModel.songResult.value = song
            },
            { song, playlist ->
                if (playlist.songs!!.find { it.id == song.id } != null) {
                    viewModel.removeSongFromPlaylist(song, playlist)
                } else {
                    viewModel.addSongToPlaylist(song, playlist)
                }
            }
        )
    /**
     * Same two callbacks as newestSongsAdapter. Song rows store no layout state, so onResume has
     * nothing to restore for them.
     */
    @JvmField val popularSongsAdapter =
        AudioSongAdapter(
            { song, _ ->
                viewModel.songResult.value = song
            },
            { song, playlist ->
                if (playlist.songs!!.find { it.id == song.id } != null) {
                    viewModel.removeSongFromPlaylist(song, playlist)
                } else {
                    viewModel.addSongToPlaylist(song, playlist)
                }
            }
        )

    /**
     * Playlist click: the cover animates under the name "playlist_cover", the playlist is sent
     * under the "playlist" key, and the layout state is stored in songsState. onResume restores
     * songsState into newestPlaylistsList.
     */
    @JvmField val newestPlaylistsAdapter =
        PlaylistAdapter(
            { playlist, playlistViewHolder ->
                val extras = ActivityNavigatorExtras(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(playlistViewHolder.playlistCover, "playlist_cover")
                    )
                )
                val bundle = bundleOf(
                    "playlist" to playlist,
                )
                // As with albums, the row root's tag must be an Int for the cast to succeed.
                playlistViewHolder.run {
                    val x = root.tag as Int
                    val myState = GridLayoutManagerStates.savedState(x)
                    viewModel.apply {
                        clearStates()
                        songsState.value = myState
                    }
                }

                // With null NavOptions, the graph's default options for this destination apply.
                findNavController().navigate(
                    R.id.audioPlaylistFragment3, bundle, null, extras
                )
            }
        )
    /**
     * Same as newestPlaylistsAdapter, except the state goes into playlistsState, which onResume
     * restores into popularPlaylistsList.
     */
    @JvmField val popularPlaylistsAdapter =
        PlaylistAdapter(
            { playlist, playlistViewHolder ->
                val extras = ActivityNavigatorExtras(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(playlistViewHolder.playlistCover, "playlist_cover")
                    )
                )
                val bundle = bundleOf(
                    "playlist" to playlist,
                )
                playlistViewHolder.run {
                    val x = root.tag as Int
                    val myState = GridLayoutManagerStates.savedState(x)
                    viewModel.apply {
                        clearStates()
                        playlistsState.value = myState
                    }
                }

                findNavController().navigate(
                    R.id.audioPlaylistFragment3, bundle, null, extras
                )
            }
        )

    /**
     * Artist click: the image animates under the name "artist_image", the artist is sent under the
     * "artist" key, and the state goes into artistsState. onResume pairs artistsState with
     * newestArtistsList.
     */
    @JvmField val newestArtistsAdapter =
        ArtistAdapter(
            { artist, artistViewHolder ->
                val extras = ActivityNavigatorExtras(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(artistViewHolder.artistImage, "artist_image")
                    )
                )
                val bundle = bundleOf(
                    "artist" to artist
                )
                artistViewHolder.run {
                    val x = root.tag as Int
                    val myState = GridLayoutManagerStates.savedState(x)
                    viewModel.apply {
                        clearStates()
                        artistsState.value = myState
                    }
                }

                findNavController().navigate(
                    R.id.musicArtistFragment2, bundle, null, extras
                )

            }
        )

    /**
     * Same as newestArtistsAdapter, but the state is written to newestArtistsState. onResume
     * restores newestArtistsState into popularArtistsList, the row this adapter is attached to.
     */
    @JvmField val popularArtistsAdapter =
        ArtistAdapter(
            { artist, artistViewHolder ->
                val extras = ActivityNavigatorExtras(
                    ActivityOptionsCompat.makeSceneTransitionAnimation(
                        requireActivity(),
                        Pair(artistViewHolder.artistImage, "artist_image")
                    )
                )
                val bundle = bundleOf(
                    "artist" to artist
                )
                artistViewHolder.run {
                    val x = root.tag as Int
                    val myState = GridLayoutManagerStates.savedState(x)
                    viewModel.apply {
                        clearStates()
                        newestArtistsState.value = myState
                    }
                }

                findNavController().navigate(
                    R.id.musicArtistFragment2, bundle, null, extras
                )

            }
        )

    /**
     * The cast to the media activity happens as soon as the fragment attaches, so a wrong host
     * type fails here rather than later. The audioComponent value is read but not kept.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as AudioActivity).audioComponent
    }

    @SuppressLint("RestrictedApi")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The layout is inflated without attaching it to the container; the fragment manager adds
        // the returned root itself.
        val root = inflater.inflate(R.layout.music_home_fragment, container, false)
        // A required child that is missing aborts with its resource name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
        // Each lookup searches only direct children of the root. Any child that is missing or has
        // the wrong id stops inflation through missingView, which names the resource.
        val newestAlbumsLabel = ViewBindings.findChildViewById<LinearLayout>(root, R.id.newest_albums_label) ?: missingView(R.id.newest_albums_label)
        val newestAlbumsList = ViewBindings.findChildViewById<HorizontalGridView>(root, R.id.newest_albums_list) ?: missingView(R.id.newest_albums_list)
        val newestArtistsLabel = ViewBindings.findChildViewById<LinearLayout>(root, R.id.newest_artists_label) ?: missingView(R.id.newest_artists_label)
        val newestArtistsList = ViewBindings.findChildViewById<HorizontalGridView>(root, R.id.newest_artists_list) ?: missingView(R.id.newest_artists_list)
        val newestPlaylistsLabel = ViewBindings.findChildViewById<LinearLayout>(root, R.id.newest_playlists_label) ?: missingView(R.id.newest_playlists_label)
        val newestPlaylistsList = ViewBindings.findChildViewById<HorizontalGridView>(root, R.id.newest_playlists_list) ?: missingView(R.id.newest_playlists_list)
        val newestSongsLabel = ViewBindings.findChildViewById<LinearLayout>(root, R.id.newest_songs_label) ?: missingView(R.id.newest_songs_label)
        val newestSongsList = ViewBindings.findChildViewById<HorizontalGridView>(root, R.id.newest_songs_list) ?: missingView(R.id.newest_songs_list)
        val popularAlbumsLabel = ViewBindings.findChildViewById<LinearLayout>(root, R.id.popular_albums_label) ?: missingView(R.id.popular_albums_label)
        val popularAlbumsList = ViewBindings.findChildViewById<HorizontalGridView>(root, R.id.popular_albums_list) ?: missingView(R.id.popular_albums_list)
        val popularArtistsLabel = ViewBindings.findChildViewById<LinearLayout>(root, R.id.popular_artists_label) ?: missingView(R.id.popular_artists_label)
        val popularArtistsList = ViewBindings.findChildViewById<HorizontalGridView>(root, R.id.popular_artists_list) ?: missingView(R.id.popular_artists_list)
        val popularPlaylistsLabel = ViewBindings.findChildViewById<LinearLayout>(root, R.id.popular_playlists_label) ?: missingView(R.id.popular_playlists_label)
        val popularPlaylistsList = ViewBindings.findChildViewById<HorizontalGridView>(root, R.id.popular_playlists_list) ?: missingView(R.id.popular_playlists_list)
        val popularSongsLabel = ViewBindings.findChildViewById<LinearLayout>(root, R.id.popular_songs_label) ?: missingView(R.id.popular_songs_label)
        val popularSongsList = ViewBindings.findChildViewById<HorizontalGridView>(root, R.id.popular_songs_list) ?: missingView(R.id.popular_songs_list)
        // The root must be a ScrollView or this cast throws. The binding is assigned before the
        // finders and listeners below read it through binding!!.
        binding = MusicHomeBinding(
            root as ScrollView, newestAlbumsLabel, newestAlbumsList, newestArtistsLabel, newestArtistsList, newestPlaylistsLabel, newestPlaylistsList, newestSongsLabel, newestSongsList, popularAlbumsLabel, popularAlbumsList, popularArtistsLabel, popularArtistsList, popularPlaylistsLabel,
            popularPlaylistsList, popularSongsLabel, popularSongsList
        ).apply {
            // The adapter-to-row pairing set here is the one the scroll listeners and onResume
            // follow. For example, newestAlbumsList shows popularAlbumsAdapter, and its listener
            // checks that adapter's item count. Changing one place means changing all three.
            popularAlbumsList.adapter = newestAlbumsAdapter
            newestAlbumsList.adapter = popularAlbumsAdapter
            newestSongsList.adapter = newestSongsAdapter
            popularSongsList.adapter = popularSongsAdapter
            newestPlaylistsList.adapter = newestPlaylistsAdapter
            popularPlaylistsList.adapter = popularPlaylistsAdapter
            newestArtistsList.adapter = newestArtistsAdapter
            popularArtistsList.adapter = popularArtistsAdapter
        }
        // One finder per row, created after the adapters are attached. The scroll listeners read
        // lastVisiblePosition from these finders to decide when to load more.
        val popularAlbumsFinder = VisibleItemFinder.create(binding!!.popularAlbumsList)
        val newestAlbumsFinder = VisibleItemFinder.create(binding!!.newestAlbumsList)
        val newestSongsFinder = VisibleItemFinder.create(binding!!.newestSongsList)
        val popularSongsFinder = VisibleItemFinder.create(binding!!.popularSongsList)
        val newestPlaylistsFinder = VisibleItemFinder.create(binding!!.newestPlaylistsList)
        val popularPlaylistsFinder = VisibleItemFinder.create(binding!!.popularPlaylistsList)
        val newestArtistsFinder = VisibleItemFinder.create(binding!!.newestArtistsList)
        val popularArtistsFinder = VisibleItemFinder.create(binding!!.popularArtistsList)
        binding!!.run {
            // WRAP_CONTENT lets each single-row grid take the height of its items instead of a
            // fixed row height.
            popularAlbumsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            newestAlbumsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            newestSongsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            popularSongsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            newestPlaylistsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            popularPlaylistsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            newestArtistsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
            popularArtistsList.setRowHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        // FOCUS_SCROLL_ITEM scrolls a row only as far as needed to keep the focused item in view.
        // onResume switches restored rows to FOCUS_SCROLL_ALIGNED.
        binding!!.popularAlbumsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
        binding!!.newestAlbumsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
        binding!!.newestSongsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
        binding!!.popularSongsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
        binding!!.newestPlaylistsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
        binding!!.popularPlaylistsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
        binding!!.newestArtistsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)
        binding!!.popularArtistsList.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM)

        // Paging for this row. It fires only when no load is running, the view model reports more
        // items, and the last visible position is within 10 of the end. With 30 items the
        // threshold is 20, so position 20 or higher triggers. With an empty adapter the threshold
        // is -10, so any position at or above that passes.
        binding!!.newestAlbumsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val hasMore = viewModel.hasNewestAlbums.value == true
                // The loading flag must be non-null here or the !! throws on the first scroll
                // event.
                if (!viewModel.newestAlbumsLoading.value!! && hasMore && newestAlbumsFinder.lastVisiblePosition >= popularAlbumsAdapter.itemCount - 10) {
                    if (viewModel.hasNewestAlbums.value == true) {
                        viewModel.apply {
                            // The flag is set on the main thread before the coroutine starts, so
                            // later scroll callbacks fail the first check and cannot start a
                            // second load. Nothing in this fragment sets the flag back to false.
                            newestAlbumsLoading.value = true
                            // The page number goes up before the load starts, so the loader sees
                            // the new page. For example, page 1 becomes 2 and page 2 is requested.
                            newestAlbumsPage.value = newestAlbumsPage.value!! + 1
                            // The load runs on the IO dispatcher in viewModelScope, so it is not
                            // cancelled when this view is destroyed. The coroutine's own scope is
                            // passed to the loader.
                            viewModelScope.launch(Dispatchers.IO) {
                                loadNewestAlbums(this)
                            }
                        }
                    }
                }
            }
        })

        // Same paging rule, using the popular-albums flags and the item count of
        // newestAlbumsAdapter, which is attached to this row.
        binding!!.popularAlbumsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val hasMore = viewModel.hasPopularAlbums.value == true
                if (!viewModel.popularAlbumsLoading.value!! && hasMore && popularAlbumsFinder.lastVisiblePosition >= newestAlbumsAdapter.itemCount - 10) {
                    if (viewModel.hasPopularAlbums.value == true) {
                        viewModel.apply {
                            popularAlbumsLoading.value = true
                            popularAlbumsPage.value = popularAlbumsPage.value!! + 1
                            viewModelScope.launch(Dispatchers.IO) {
                                loadPopularAlbums(this)
                            }
                        }
                    }
                }
            }
        })

        // Song rows page the same way, each checking against its own adapter's item count.
        binding!!.newestSongsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val hasMore = viewModel.hasNewestSongs.value == true
                if (!viewModel.newestSongsLoading.value!! && hasMore && newestSongsFinder.lastVisiblePosition >= newestSongsAdapter.itemCount - 10) {
                    if (viewModel.hasNewestSongs.value == true) {
                        viewModel.apply {
                            newestSongsLoading.value = true
                            newestSongsPage.value = newestSongsPage.value!! + 1
                            viewModelScope.launch(Dispatchers.IO) { loadNewestSongs(this) }
                        }
                    }
                }
            }
        })

        binding!!.popularSongsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val hasMore = viewModel.hasPopularSongs.value == true
                if (!viewModel.popularSongsLoading.value!! && hasMore && popularSongsFinder.lastVisiblePosition >= popularSongsAdapter.itemCount - 10) {
                    if (viewModel.hasPopularSongs.value == true) {
                        viewModel.apply {
                            popularSongsLoading.value = true
                            popularSongsPage.value = popularSongsPage.value!! + 1
                            viewModelScope.launch(Dispatchers.IO) { loadPopularSongs(this) }
                        }
                    }
                }
            }
        })

        binding!!.popularPlaylistsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val hasMore = viewModel.hasPopularPlaylists.value == true
                if (!viewModel.popularPlaylistsLoading.value!! && hasMore && popularPlaylistsFinder.lastVisiblePosition >= popularPlaylistsAdapter.itemCount - 10) {
                    if (viewModel.hasPopularPlaylists.value == true) {
                        viewModel.apply {
                            popularPlaylistsLoading.value = true
                            popularPlaylistsPage.value = popularPlaylistsPage.value!! + 1
                            viewModelScope.launch(Dispatchers.IO) { loadPopularPlaylists(this) }
                        }
                    }
                }
            }
        })

        binding!!.newestPlaylistsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val hasMore = viewModel.hasNewestPlaylists.value == true
                if (!viewModel.newestPlaylistsLoading.value!! && hasMore && newestPlaylistsFinder.lastVisiblePosition >= newestPlaylistsAdapter.itemCount - 10) {
                    if (viewModel.hasNewestPlaylists.value == true) {
                        viewModel.apply {
                            newestPlaylistsLoading.value = true
                            newestPlaylistsPage.value = newestPlaylistsPage.value!! + 1
                            viewModelScope.launch(Dispatchers.IO) { loadNewestPlaylists(this) }
                        }
                    }
                }
            }
        })

        // Artist rows use the same rule, with the more-items check written inline instead of
        // through a local.
        binding!!.popularArtistsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!viewModel.popularArtistsLoading.value!! && viewModel.hasPopularArtists.value == true && popularArtistsFinder.lastVisiblePosition >= popularArtistsAdapter.itemCount - 10) {
                    if (viewModel.hasPopularArtists.value == true) {
                        viewModel.apply {
                            popularArtistsLoading.value = true
                            popularArtistsPage.value = popularArtistsPage.value!! + 1
                            viewModelScope.launch(Dispatchers.IO) { loadPopularArtists(this) }
                        }
                    }
                }
            }
        })

        binding!!.newestArtistsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                if (!viewModel.newestArtistsLoading.value!! && viewModel.hasNewestArtists.value == true && newestArtistsFinder.lastVisiblePosition >= newestArtistsAdapter.itemCount - 10) {
                    if (viewModel.hasNewestArtists.value == true) {
                        viewModel.apply {
                            newestArtistsLoading.value = true
                            newestArtistsPage.value = newestArtistsPage.value!! + 1
                            viewModelScope.launch(Dispatchers.IO) { loadNewestArtists(this) }
                        }
                    }
                }
            }
        })

        // Every observer is bound to viewLifecycleOwner, so it stops when the view is destroyed
        // and is registered again on the next onCreateView. Each observer gets this fragment and
        // an Int argument, and the values pass in the order written below.
        viewModel.apply {
            popularAlbumsUpdates.observe(
                viewLifecycleOwner,
                MusicHomeUpdateObserver(
                    this@MusicHomeFragment,
                    0
                )
            )
            // The section observers take their own series of Int arguments, 0 to 3, separate from
            // the update observers' 0 to 4.
            popularAlbums.observe(
                viewLifecycleOwner,
                MusicHomeSectionObserver(
                    this@MusicHomeFragment,
                    0
                )
            )
            newestAlbums.observe(
                viewLifecycleOwner,
                MusicHomeUpdateObserver(
                    this@MusicHomeFragment,
                    1
                )
            )
            newestSongs.observe(
                viewLifecycleOwner,
                MusicHomeSectionObserver(
                    this@MusicHomeFragment,
                    1
                )
            )
            popularSongs.observe(
                viewLifecycleOwner,
                MusicHomeUpdateObserver(
                    this@MusicHomeFragment,
                    2
                )
            )
            newestArtists.observe(
                viewLifecycleOwner,
                MusicHomeSectionObserver(
                    this@MusicHomeFragment,
                    2
                )
            )

            popularArtists.observe(
                viewLifecycleOwner,
                MusicHomeUpdateObserver(
                    this@MusicHomeFragment,
                    3
                )
            )
            newestPlaylists.observe(
                viewLifecycleOwner,
                MusicHomeSectionObserver(
                    this@MusicHomeFragment,
                    3
                )
            )

            popularPlaylists.observe(
                viewLifecycleOwner,
                MusicHomeUpdateObserver(
                    this@MusicHomeFragment,
                    4
                )
            )

        }
        // The returned root is the same ScrollView that was inflated and cast above.
        return binding!!.root
    }

    /**
     * Runs after onCreateView has set the binding, so the binding!! reads succeed. It replays the
     * layout states the click handlers stored into the rows whose adapters stored them.
     */
    override fun onResume() {
        super.onResume()

        // The states are the map keys. Null keys collapse into a single entry that is skipped
        // below, and two equal states would also collapse into one entry, keeping only the later
        // row.
        mapOf(
            viewModel.listState.value to binding!!.popularAlbumsList,
            viewModel.albumsState.value to binding!!.newestAlbumsList,
            viewModel.songsState.value to binding!!.newestPlaylistsList,
            viewModel.playlistsState.value to binding!!.popularPlaylistsList,
            viewModel.artistsState.value to binding!!.newestArtistsList,
            viewModel.newestArtistsState.value to binding!!.popularArtistsList
        ).forEach {
            // Only rows with a stored state are touched. The others keep their current scroll
            // position and focus strategy.
            it.key?.run {
                val savedState = this
                it.value.run {
                        // A restored row switches to aligned scrolling, so the focused item moves
                        // to the alignment position instead of scrolling as little as possible.
                        // The switch persists for as long as this view exists.
                        setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ALIGNED)
                        getLayoutManager()!!.apply {
                            // Restoring the state hands the stored layout state straight to the
                            // grid's layout manager. The layout manager must be set already, or
                            // the !! throws.
                            onRestoreInstanceState(savedState)
                        }
                }

            }
        }
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // The lists let go of the adapters, which outlive the view as fragment fields. The rows are
        // not recycled: their Glide clear fails once the activity is destroyed.
        binding?.apply {
            popularAlbumsList.swapAdapter(null, false)
            newestAlbumsList.swapAdapter(null, false)
            newestSongsList.swapAdapter(null, false)
            popularSongsList.swapAdapter(null, false)
            newestPlaylistsList.swapAdapter(null, false)
            popularPlaylistsList.swapAdapter(null, false)
            newestArtistsList.swapAdapter(null, false)
            popularArtistsList.swapAdapter(null, false)
        }
        // Clearing the binding releases the destroyed view tree. Any later binding!! access throws
        // until onCreateView runs again.
        binding = null
    }

}

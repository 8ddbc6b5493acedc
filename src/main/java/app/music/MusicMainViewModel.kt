/*
 * Holds the music home screen's paged rows as LiveData: newest and most frequent albums, songs,
 * artists and playlists, each with a page number, a has-more flag, a loading flag and the list
 * built so far. Each get method turns its row's page into an offset and calls audioService.stats
 * with a kind and an order. It appends the result to the row, and on any non-success response it
 * throws postError's result. loadStats runs all eight fetches once, in order, and then sets
 * isBusy. deletePlaylist deletes the selected playlist, resets both playlist rows to page one and
 * fetches them again.
 */
package app.music

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.viewmodels.AudioMainViewModel
import app.data.audio.AudioRepository
import app.network.NetworkResponse
import app.remote.ServerApi
import app.music.ErrorUtils.postError
import app.song.Album
import app.song.Artist
import app.song.Playlist
import app.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MusicMainViewModel constructor(
    override val audioService: ServerApi,
    audioRepository: AudioRepository
) : AudioMainViewModel(audioService, audioRepository) {

    val listState = MutableLiveData<Parcelable>()
    /**
     * Each page starts at 1, which gives offset 0 on the first fetch; this class resets only the
     * playlist pages, in deletePlaylist, and never advances a page.
     */
    val popularAlbumsPage = MutableLiveData(1)
    /**
     * Has-more flags stay false until the row's first successful response, then show whether that
     * response was non-empty.
     */
    val hasPopularAlbums = MutableLiveData(false)
    /**
     * Lists start empty rather than null, and the get methods rely on that when they use !! on
     * .value before appending.
     */
    val popularAlbums = MutableLiveData<List<Album>>(emptyList())
    /**
     * Loading flags go true when a fetch starts and back to false only after a successful
     * response, so a failed fetch leaves them true.
     */
    val popularAlbumsLoading = MutableLiveData(false)

    val albumsState = MutableLiveData<Parcelable?>()
    val newestAlbumsPage = MutableLiveData(1)
    val hasNewestAlbums = MutableLiveData(false)
    val newestAlbums = MutableLiveData<List<Album>>(emptyList())
    val newestAlbumsLoading = MutableLiveData(false)

    val newestSongsPage = MutableLiveData(1)
    val hasNewestSongs = MutableLiveData(false)
    val newestSongsLoading = MutableLiveData(false)
    val newestSongs = MutableLiveData<List<Song>>(emptyList())

    val popularSongsPage = MutableLiveData(1)
    val hasPopularSongs = MutableLiveData(false)
    val popularSongsLoading = MutableLiveData(false)
    val popularSongs = MutableLiveData<List<Song>>(emptyList())
    val songsState = MutableLiveData<Parcelable?>()

    val newestPlaylistsPage = MutableLiveData(1)
    val hasNewestPlaylists = MutableLiveData(false)
    val newestPlaylistsLoading = MutableLiveData(false)
    val newestPlaylists = MutableLiveData<List<Playlist>>(emptyList())
    val playlistsState = MutableLiveData<Parcelable?>()

    val popularPlaylistsPage = MutableLiveData(1)
    val hasPopularPlaylists = MutableLiveData(false)
    val popularPlaylistsLoading = MutableLiveData(false)
    val popularPlaylists = MutableLiveData<List<Playlist>>(emptyList())

    val artistsState = MutableLiveData<Parcelable?>()
    val newestArtistsPage = MutableLiveData(1)
    val hasNewestArtists = MutableLiveData(false)
    val newestArtistsLoading = MutableLiveData(false)
    val newestArtists = MutableLiveData<List<Artist>>(emptyList())
    val newestArtistsState = MutableLiveData<Parcelable?>()

    val popularArtistsPage = MutableLiveData(1)
    val hasPopularArtists = MutableLiveData(false)
    val popularArtistsLoading = MutableLiveData(false)
    val popularArtists = MutableLiveData<List<Artist>>(emptyList())

    /**
     * Clears actionStatus and empties both playlist rows with setValue, so it must be called on
     * the main thread; because the rows are emptied first, the fetches below rebuild them from
     * offset 0.
     */
    override fun deletePlaylist() {
        actionStatus.postValue(null)
        newestPlaylistsPage.value = 1
        popularPlaylistsPage.value = 1
        newestPlaylists.value = emptyList()
        popularPlaylists.value = emptyList()
        // Launched with no dispatcher, so it runs on viewModelScope's main dispatcher, which the
        // setValue on selectedPlaylist below needs; a null selected playlist or id throws here and
        // reaches MusicExceptionHandler.
        viewModelScope.launch(MusicExceptionHandler()) {
            val response = audioService.playlistDelete(selectedPlaylist.value!!.id!!)
            // The delete result only picks the status string; the selection is cleared and the
            // rows are fetched again whether or not it succeeded.
            actionStatus.postValue(
                if (response is NetworkResponse.Success) {
                    "success"
                } else {
                    "error"
                }
            )
            selectedPlaylist.value = null
            // Fetches page one of both rows with size 20; if either throws, the calls after it,
            // including getPlaylists, are skipped.
            getNewestPlaylists(20)
            getPopularPlaylists(20)
            getPlaylists()
        }
    }

    suspend fun getNewestAlbums(size: Int) {
        newestAlbumsLoading.postValue(true)
        // Offset is the number of rows before this page: page 3 with size 20 gives (3 - 1) * 20 =
        // 40.
        val offset = (newestAlbumsPage.value!! - 1) * size
        val response = audioService.stats("album", "newest", offset, size)
        if (response is NetworkResponse.Success) {
            val albums = newestAlbums.value
            // Posts on every success, even for an empty page, which leaves the content the same
            // but sets hasNewestAlbums to false.
            newestAlbums.postValue(albums!! + response.body.albums)
            hasNewestAlbums.postValue(response.body.albums.isNotEmpty())
            newestAlbumsLoading.postValue(false)
        } else {
            // Throwing stops here, so the loading flag stays true and, inside loadStats, the
            // fetches after this one do not run.
            throw postError(fetchState, response)
        }
    }

    suspend fun getNewestArtists(size: Int) {
        newestArtistsLoading.postValue(true)
        val offset = (newestArtistsPage.value!! - 1) * size
        val response = audioService.stats("artist", "newest", offset, size)
        if (response is NetworkResponse.Success) {
            val artists = newestArtists.value
            hasNewestArtists.postValue(response.body.artists.isNotEmpty())
            // Unlike the album rows, the artist list is posted only when the page has entries.
            if (response.body.artists.isNotEmpty()) {
                newestArtists.postValue(artists!! + response.body.artists)
            }
            newestArtistsLoading.postValue(false)
        } else {
            throw postError(fetchState, response)
        }
    }

    suspend fun getNewestPlaylists(size: Int) {
        newestPlaylistsLoading.postValue(true)
        val offset = (newestPlaylistsPage.value!! - 1) * size
        val response = audioService.stats("playlist", "newest", offset, size)
        if (response is NetworkResponse.Success) {
            val playlists = newestPlaylists.value
            // The flag follows the unfiltered page, while only "public" playlists are appended: a
            // page of 20 private playlists sets the flag true and leaves the list unchanged.
            hasNewestPlaylists.postValue(response.body.playlists.isNotEmpty())
            if (response.body.playlists.isNotEmpty()) {
                newestPlaylists.postValue(
                    playlists!! + response.body.playlists.filter { it.type == "public" }
                )
            }
            newestPlaylistsLoading.postValue(false)
        } else {
            throw postError(fetchState, response)
        }
    }

    suspend fun getNewestSongs(size: Int) {
        newestSongsLoading.postValue(true)
        val offset = (newestSongsPage.value!! - 1) * size
        val response = audioService.stats("song", "newest", offset, size)
        if (response is NetworkResponse.Success) {
            val songs = newestSongs.value
            // Like the album rows, this posts even an empty page; popular songs skip the post in
            // that case.
            newestSongs.postValue(songs!! + response.body.songs)
            hasNewestSongs.postValue(response.body.songs.isNotEmpty())
            newestSongsLoading.postValue(false)


        } else {
            throw postError(fetchState, response)
        }
    }

    suspend fun getPopularAlbums(size: Int) {
        popularAlbumsLoading.postValue(true)
        val offset = (popularAlbumsPage.value!! - 1) * size
        // Popular rows ask for the "frequent" order and newest rows for "newest"; the kind string
        // picks which body list is read.
        val response = audioService.stats("album", "frequent", offset, size)
        if (response is NetworkResponse.Success) {
            val albums = popularAlbums.value
            popularAlbums.postValue(albums!! + response.body.albums)
            hasPopularAlbums.postValue(response.body.albums.isNotEmpty())
            popularAlbumsLoading.postValue(false)
        } else {
            throw postError(fetchState, response)
        }
    }

    suspend fun getPopularArtists(size: Int) {
        popularArtistsLoading.postValue(true)
        val offset = (popularArtistsPage.value!! - 1) * size
        val response = audioService.stats("artist", "frequent", offset, size)
        if (response is NetworkResponse.Success) {
            val artists = popularArtists.value
            hasPopularArtists.postValue(response.body.artists.isNotEmpty())
            if (response.body.artists.isNotEmpty()) {
                popularArtists.postValue(artists!! + response.body.artists)
            }
            popularArtistsLoading.postValue(false)
        } else {
            throw postError(fetchState, response)
        }
    }

    suspend fun getPopularPlaylists(size: Int) {
        popularPlaylistsLoading.postValue(true)
        val offset = (popularPlaylistsPage.value!! - 1) * size
        val response = audioService.stats("playlist", "frequent", offset, size)
        if (response is NetworkResponse.Success) {
            val playlists = popularPlaylists.value
            // As with the newest playlists, the flag can be true even when filtering adds nothing.
            hasPopularPlaylists.postValue(response.body.playlists.isNotEmpty())
            if (response.body.playlists.isNotEmpty()) {
                popularPlaylists.postValue(
                    playlists!! + response.body.playlists.filter { it.type == "public" }
                )
            }
            popularPlaylistsLoading.postValue(false)
        } else {
            throw postError(fetchState, response)
        }
    }

    suspend fun getPopularSongs(size: Int) {
        popularSongsLoading.postValue(true)
        val offset = (popularSongsPage.value!! - 1) * size
        val response = audioService.stats("song", "frequent", offset, size)
        if (response is NetworkResponse.Success) {
            val songs = popularSongs.value
            hasPopularSongs.postValue(response.body.songs.isNotEmpty())
            // Empty pages leave the popular song list as it was and only clear hasPopularSongs.
            if (response.body.songs.isNotEmpty()) {
                popularSongs.postValue(songs!! + response.body.songs)
            }
            popularSongsLoading.postValue(false)
        } else {
            throw postError(fetchState, response)
        }
    }

    fun loadStats() {
        // isBusy is set true only after every fetch succeeds, so later calls do nothing. After a
        // failure isBusy stays false, and the next call runs all eight fetches again and appends
        // to the lists already loaded.
        if (!isBusy.value!!) {
            // Set with setValue before the launch, so the call must come from the main thread.
            isLoading.value = true
            // A child of viewModelScope's supervisor job: MusicExceptionHandler receives the thrown
            // errors, and clearing the ViewModel cancels this work.
            viewModelScope.launch(Dispatchers.IO + MusicExceptionHandler()) {
                // Runs in order on IO, each fetch suspending until its response; that is why the
                // fetches use postValue rather than setValue.
                getPopularAlbums(20)
                getNewestAlbums(20)
                getNewestSongs(20)
                getPopularSongs(20)
                getPopularArtists(20)
                getNewestArtists(20)
                getPopularPlaylists(20)
                getNewestPlaylists(20)
                getPlaylists()
                isLoading.postValue(false)
                isBusy.postValue(true)
            }
        }
    }

    /**
     * Nulls every saved list position, including newestArtistsState, and leaves the loaded rows,
     * pages and flags as they are.
     */
    fun clearStates() {
        listState.value = null
        albumsState.value = null
        songsState.value = null
        playlistsState.value = null
        artistsState.value = null
        newestArtistsState.value = null
    }

    /** The private playlists, for the song rows' add-to-playlist lists (MusicHomeFragment). */
    val popularAlbumsUpdates get() = privatePlaylists

    // Next pages of the home rows, run in the caller's scope (MusicHomeFragment's scroll listeners).
    suspend fun loadNewestAlbums(scope: kotlinx.coroutines.CoroutineScope) = getNewestAlbums(20)
    /**
     * Each uses a fixed size of 20 and runs in the calling coroutine, so an error thrown by
     * postError goes to the caller rather than to MusicExceptionHandler.
     */
    suspend fun loadPopularAlbums(scope: kotlinx.coroutines.CoroutineScope) = getPopularAlbums(20)
    suspend fun loadNewestSongs(scope: kotlinx.coroutines.CoroutineScope) = getNewestSongs(20)
    suspend fun loadPopularSongs(scope: kotlinx.coroutines.CoroutineScope) = getPopularSongs(20)
    suspend fun loadNewestPlaylists(scope: kotlinx.coroutines.CoroutineScope) = getNewestPlaylists(20)
    suspend fun loadPopularPlaylists(scope: kotlinx.coroutines.CoroutineScope) = getPopularPlaylists(20)
    suspend fun loadNewestArtists(scope: kotlinx.coroutines.CoroutineScope) = getNewestArtists(20)
    suspend fun loadPopularArtists(scope: kotlinx.coroutines.CoroutineScope) = getPopularArtists(20)
}

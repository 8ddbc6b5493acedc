/*
 * Keeps paged newest and "frequent" album and artist lists in LiveData and fills them from the
 * server's stats call. getStats makes one first pass on the IO dispatcher: it calls the four fetch
 * methods in turn and then getPlaylists. The next-page wrapper classes call the same fetch methods
 * one at a time. Each fetch turns its page counter into an offset, appends the returned items and
 * records whether the page was empty. Launched coroutines send uncaught exceptions to
 * LoggingExceptionHandler.
 */
package app.ui.quran

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.audio.viewmodels.AudioMainViewModel
import app.data.audio.AudioRepository
import app.music.ErrorUtils
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Album
import app.song.Artist
import stats.StatsResponse
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class QuranMainViewModel(
    override val audioService: ServerApi,
    audioRepository: AudioRepository
) : AudioMainViewModel(audioService, audioRepository) {
    /**
     * Each of the four lists has the same five fields. These are a saved Parcelable state, a page
     * counter starting at 1, a has-more flag starting false, the accumulated items starting empty,
     * and a loading flag.
     */
    val newestAlbumsState: MutableLiveData<Parcelable?> = MutableLiveData()
    val newestAlbumsPage = MutableLiveData(1)
    val hasMoreNewestAlbums = MutableLiveData(false)
    val newestAlbums: MutableLiveData<List<Album>> = MutableLiveData(listOf())
    val loadingNewestAlbums: MutableLiveData<Boolean> = MutableLiveData(false)
    val newestArtistsState: MutableLiveData<Parcelable?> = MutableLiveData()
    val popularAlbumsPage = MutableLiveData(1)
    val hasMorePopularAlbums = MutableLiveData(false)
    val popularAlbums: MutableLiveData<List<Album>> = MutableLiveData(listOf())
    val loadingPopularAlbums: MutableLiveData<Boolean> = MutableLiveData(false)
    val popularAlbumsState: MutableLiveData<Parcelable?> = MutableLiveData()
    val newestArtistsPage = MutableLiveData(1)
    val hasMoreNewestArtists = MutableLiveData(false)
    val loadingNewestArtists: MutableLiveData<Boolean> = MutableLiveData(false)
    val newestArtists: MutableLiveData<List<Artist>> = MutableLiveData(listOf())
    val popularArtistsState: MutableLiveData<Parcelable?> = MutableLiveData()
    val popularArtistsPage = MutableLiveData(1)
    val hasMorePopularArtists = MutableLiveData(false)
    val loadingPopularArtists: MutableLiveData<Boolean> = MutableLiveData(false)
    val popularArtists: MutableLiveData<List<Artist>> = MutableLiveData(listOf())
    /** The auth-error flag QuranActivity answers with the auth_error dialog. A refused session reaches fetchState instead, so nothing raises it. */
    val bytesRead = MutableLiveData(false)
    override fun deletePlaylist() {
        // Clears any earlier outcome first, so observers see null before the new "success" or
        // "error".
        actionStatus.postValue(null)
        // Runs on viewModelScope's main-thread dispatcher, which is why selectedPlaylist can be
        // set through value below.
        viewModelScope.launch(LoggingExceptionHandler(CoroutineExceptionHandler)) {
            val response =
                audioService.playlistDelete(selectedPlaylist.value!!.id!!)
            actionStatus.postValue(
                if (response is NetworkResponse.Success) "success" else "error"
            )
            // The selection is dropped and playlists are reloaded whether or not the delete
            // succeeded.
            selectedPlaylist.value = null
            getPlaylists()
        }
    }

    suspend fun getNewestAlbums(pageSize: Int) {
        loadingNewestAlbums.postValue(true)
        // The page counter is 1-based: page 1 gives offset 0, and page 3 with pageSize 20 gives
        // offset 40.
        val offsetValue: Int =
            (newestAlbumsPage.value!! - 1) * pageSize
        val response: NetworkResponse<StatsResponse, *> =
            audioService.stats(
                "album",
                "newest",
                offsetValue,
                pageSize
            )
        // postError gets fetchState and the response, and its result is thrown. On failure nothing
        // is appended and loadingNewestAlbums stays true.
        if (response !is NetworkResponse.Success) throw ErrorUtils.postError(
            fetchState,
            response
        )
        // An empty page appends nothing but still posts a list and sets the has-more flag to
        // false.
        newestAlbums.postValue(newestAlbums.value!! + response.body.albums)
        hasMoreNewestAlbums.postValue(response.body.albums.isNotEmpty())
        loadingNewestAlbums.postValue(false)
    }

    suspend fun getNewestArtists(pageSize: Int) {
        loadingNewestArtists.postValue(true)
        val offsetValue: Int =
            (newestArtistsPage.value!! - 1) * pageSize
        val response: NetworkResponse<StatsResponse, *> =
            audioService.stats(
                "artist",
                "newest",
                offsetValue,
                pageSize
            )
        if (response !is NetworkResponse.Success) throw ErrorUtils.postError(
            fetchState,
            response
        )
        // Unlike the album fetches, an empty page posts no new artist list, so newestArtists
        // observers are not notified.
        val currentArtists = newestArtists.value!!
        hasMoreNewestArtists.postValue(response.body.artists.isNotEmpty())
        if (response.body.artists.isNotEmpty()) newestArtists.postValue(
            currentArtists + response.body.artists
        )
        loadingNewestArtists.postValue(false)
    }

    suspend fun getPopularAlbums(pageSize: Int) {
        loadingPopularAlbums.postValue(true)
        // Uses the same offset rule as the newest fetch, but asks stats for "frequent" instead of
        // "newest".
        val offsetValue: Int =
            (popularAlbumsPage.value!! - 1) * pageSize
        val response: NetworkResponse<StatsResponse, *> =
            audioService.stats(
                "album",
                "frequent",
                offsetValue,
                pageSize
            )
        if (response !is NetworkResponse.Success) throw ErrorUtils.postError(
            fetchState,
            response
        )
        popularAlbums.postValue(popularAlbums.value!! + response.body.albums)
        hasMorePopularAlbums.postValue(response.body.albums.isNotEmpty())
        loadingPopularAlbums.postValue(false)
    }

    suspend fun getPopularArtists(pageSize: Int) {
        loadingPopularArtists.postValue(true)
        val offsetValue: Int =
            (popularArtistsPage.value!! - 1) * pageSize
        val response: NetworkResponse<StatsResponse, *> =
            audioService.stats(
                "artist",
                "frequent",
                offsetValue,
                pageSize
            )
        if (response !is NetworkResponse.Success) throw ErrorUtils.postError(
            fetchState,
            response
        )
        // As in getNewestArtists, the list is reposted only when the page has artists.
        val currentArtists = popularArtists.value!!
        hasMorePopularArtists.postValue(response.body.artists.isNotEmpty())
        if (response.body.artists.isNotEmpty()) popularArtists.postValue(
            currentArtists + response.body.artists
        )
        loadingPopularArtists.postValue(false)
    }

    fun getStats() {
        // Runs only while isBusy is false, and a fully successful pass posts true, so later calls
        // do nothing. Setting isLoading through value requires the main thread.
        if (!isBusy.value!!) {
            isLoading.value = true
            // The fetches run in order on the IO dispatcher, hence the postValue calls inside
            // them. An exception from any one of them stops the rest and leaves isLoading true and
            // isBusy false.
            viewModelScope.launch(
                context = Dispatchers.IO + LoggingExceptionHandler(
                    CoroutineExceptionHandler
                )
            ) {
                getNewestAlbums(20)
                getNewestArtists(20)
                getPopularAlbums(20)
                getPopularArtists(20)
                getPlaylists()
                isLoading.postValue(false)
                isBusy.postValue(true)
            }
        }
    }

    /**
     * Built with the CoroutineExceptionHandler key, so coroutines launched with it route uncaught
     * exceptions here instead of to the default handler. It only prints the stack trace.
     */
    class LoggingExceptionHandler(key: CoroutineContext.Key<CoroutineExceptionHandler>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            exception.printStackTrace()
        }
    }


    /**
     * Nulls all four saved states through value, so it must be called on the main thread.
     */
    fun clearScrollStates() {
        newestAlbumsState.value = null
        newestArtistsState.value = null
        popularArtistsState.value = null
        popularAlbumsState.value = null
    }
}

/*
 * Runs a search across songs, artists and albums. It sends three requests one after another on the
 * IO dispatcher and posts each result list as it arrives. Afterwards it posts noResults, which is
 * true only when all three came back empty or failed. isSearching is true from the moment search
 * starts until the last request ends.
 */
package app.audio.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Album
import app.song.Artist
import app.song.Song
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stats.StatsResponse

class AudioSearchViewModel(
    private val audioService: ServerApi
) : ViewModel() {
    val query = MutableLiveData<String>()
    val isSearching = MutableLiveData(false)
    val noResults = MutableLiveData(false)

    val songResults = MutableLiveData<List<Song>>()
    val albumResults = MutableLiveData<List<Album>>()
    val artistResults = MutableLiveData<List<Artist>>()

    val initialState = MutableLiveData(true)

    /**
     * Uses setValue, so it must be called on the main thread. It empties every result list at
     * once.
     */
    fun clearSearch() {
        query.value = ""
        isSearching.value = false

        songResults.value = listOf()
        artistResults.value = listOf()
        albumResults.value = listOf()
    }

    fun search(q: String) {
        // query and isSearching are set synchronously before the background work starts.
        query.value = q
        isSearching.value = true
        viewModelScope.launch(Dispatchers.IO) {
            var noSongResults = true
            var noArtistResults = true
            var noAlbumResults = true

            // The limits differ by category: up to 10 songs, but only 5 artists and 5 albums.
            var response = audioService.advancedSearch("song", "title", q, 10)
            // A failed response leaves the earlier song results in place and counts as no results.
            if (response is NetworkResponse.Success) {
                val data = response.body as StatsResponse
                songResults.postValue(data.songs)
                if (data.songs.isNotEmpty()) {
                    noSongResults = false
                }
            }

            response = audioService.advancedSearch("artist", "artist", q, 5)
            if (response is NetworkResponse.Success) {
                val data = response.body as StatsResponse
                artistResults.postValue(data.artists)
                if (data.artists.isNotEmpty()) {
                    noArtistResults = false
                }
            }

            response = audioService.advancedSearch("album", "name", q, 5)
            if (response is NetworkResponse.Success) {
                val data = response.body as StatsResponse
                albumResults.postValue(data.albums)
                if (data.albums.isNotEmpty()) {
                    noAlbumResults = false
                }
            }
            // Example: 0 songs, 2 artists and 0 albums gives false.
            noResults.postValue(
                (noArtistResults && noAlbumResults && noSongResults)
            )
            isSearching.postValue(false)
        }
    }
}

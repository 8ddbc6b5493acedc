/*
 * Loads a playlist by name and then its songs, in two sequential requests, raising isLoading
 * around both.
 */
package app.audio.viewmodels

import androidx.lifecycle.MutableLiveData
import app.network.NetworkResponse
import app.song.Playlist
import stats.StatsResponse

internal suspend fun AudioPlaylistViewModel.fetchPlaylist(
    playlistName: String
) {
    isLoading.postValue(true)

    val response = audioService.playlist(playlistName)
    // A failed playlist request is ignored and the song request still runs. The playlist field
    // must be a MutableLiveData at runtime for the cast below.
    if (response is NetworkResponse.Success) {
        (playlist as MutableLiveData<Playlist>).postValue(response.body as Playlist)
    } // FIXME: handle errors better

    val response2 = audioService.playlistSongs(playlistName)
    if (response2 is NetworkResponse.Success) {
        val data = response2.body as StatsResponse
        // The song list goes to fetchState.
        fetchState.postValue(data.songs)
    }

    isLoading.postValue(false)
}

package app.audio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Album
import app.song.Artist
import app.song.Playlist
import app.song.Song
import kotlinx.coroutines.launch

/**
 * One album (AudioAlbumFragment): the server's album, its artist and album_songs. album and artist
 * carry the details, songResult (also songs) the songs a tap plays, isLoading the loading flag,
 * fetchState whether the songs failed to load or came back empty.
 */
class AudioAlbumViewModel(private val audioService: ServerApi) : ViewModel() {
    val album = t_2<Album>()
    val artist = t_2<Artist>()
    @JvmField val songResult = t_2<List<Song>>()
    val songs get() = songResult
    val isLoading = t_2(false)
    val fetchState = t_2<FetchState>()
    val actionStatus = t_2<String?>()
    @JvmField val error = t_2<NetworkResponse<*, *>?>()

    class FetchState(val error: Boolean, val empty: Boolean)

    fun fetchSongs(albumId: String, playlists: List<Playlist>) {
        isLoading.value = true
        viewModelScope.launch {
            val details = audioService.album(albumId)
            if (details is NetworkResponse.Success) {
                album.value = details.body
                val about = audioService.artist(details.body.artist!!.id!!)
                if (about is NetworkResponse.Success) artist.value = about.body
            }
            val list = audioService.albumSongs(albumId)
            if (list is NetworkResponse.Success) songResult.value = list.body.songs else error.value = list
            fetchState.value = FetchState(list !is NetworkResponse.Success, list is NetworkResponse.Success && list.body.songs.isEmpty())
            isLoading.value = false
        }
    }
}

/*
 * loadArtist sets loading, then calls three server endpoints inside viewModelScope. It publishes
 * either all three results or a single failure. Loading is cleared in both cases. load is the same
 * entry point under another name.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Album
import app.song.Artist
import app.song.Song
import kotlinx.coroutines.launch

/**
 * One Quran artist (QuranArtistFragment): its details, its albums and its top songs, from the
 * server's artist, artist_albums and artist_songs; loading while they come, the failed response
 * otherwise.
 */
class AudioAlbumsViewModel(private val audioService: ServerApi) : ViewModel() {
    val details = MutableLiveData<Artist>()
    val album = MutableLiveData<List<Album>>()
    val songs = MutableLiveData<List<Song>>()
    val loading = MutableLiveData(false)
    val error = MutableLiveData<NetworkResponse<*, *>?>()

    fun load(id: String) = loadArtist(id)

    fun loadArtist(id: String) {
        loading.value = true
        viewModelScope.launch {
            val artist = audioService.artist(id)
            // The calls run one after another, so the total wait is the sum of the three.
            val albums = audioService.artistAlbums(id)
            val top = audioService.artistSongs(id)
            // Data is published only when all three calls succeed. A partial success leaves
            // details, album and songs at their earlier values.
            if (artist is NetworkResponse.Success && albums is NetworkResponse.Success && top is NetworkResponse.Success) {
                details.value = artist.body
                album.value = albums.body.albums
                songs.value = top.body.songs
            } else {
                // The first failure in the order artist, albums, songs is reported. If albums and
                // songs both fail, the albums response is stored. A later success leaves error as
                // it is.
                error.value = listOf(artist, albums, top).first { it !is NetworkResponse.Success }
            }
            loading.value = false
        }
    }
}

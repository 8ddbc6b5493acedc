package app.audio.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Album
import app.song.Artist
import app.song.Song
import kotlinx.coroutines.launch

/**
 * One music artist (MusicArtistFragment, which names it ArtistViewModel): the server's artist,
 * artist_albums and artist_songs (top 5). The streams carry what the fragment's observers take:
 * albums the artist's details, albumsLoading its albums, songs (also songResult, the list a tap
 * plays) its top songs, songsLoading the loading flag, artistUpdates (also error) a failed response.
 */
class MusicArtistViewModel(private val audioService: ServerApi) : ViewModel() {
    val albums = t_2<Artist>()
    val albumsLoading = t_2<List<Album>>()
    @JvmField val songResult = t_2<List<Song>>()
    val songs get() = songResult
    val songsLoading = t_2(false)
    @JvmField val error = t_2<NetworkResponse<*, *>?>()
    val artistUpdates get() = error

    fun loadArtist(id: String) = fetchArtist(id)

    fun fetchArtist(id: String) {
        songsLoading.value = true
        viewModelScope.launch {
            val artist = audioService.artist(id)
            val artistAlbums = audioService.artistAlbums(id)
            val top = audioService.artistSongs(id)
            if (artist is NetworkResponse.Success && artistAlbums is NetworkResponse.Success && top is NetworkResponse.Success) {
                albums.value = artist.body
                albumsLoading.value = artistAlbums.body.albums
                songResult.value = top.body.songs
            } else {
                error.value = listOf(artist, artistAlbums, top).first { it !is NetworkResponse.Success }
            }
            songsLoading.value = false
        }
    }
}

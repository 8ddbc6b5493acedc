/*
 * Holds the LiveData state for the song list, the selection and the user's playlists, and sends
 * playlist edits to the server. Adding or removing a song calls the server first. Only on success
 * does it patch the matching entry in privatePlaylists and repost the same list, so playlists are
 * not fetched again. Failed responses go to ErrorUtils.postError together with fetchState.
 * getPlaylists posts the public playlists, then fetches songs for each private playlist in turn
 * before posting the private list. deletePlaylist reads selectedPlaylist, so that must be set
 * before it is called.
 */
package app.audio.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.audio.AudioRepository
import app.error.ResponseWrapper
import app.music.ErrorUtils
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Playlist
import app.song.Song
import mapper.PlaylistSongMapper
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import stats.StatsResponse

open class AudioMainViewModel(
    open val audioService: ServerApi,
    var audioRepository: AudioRepository
) : ViewModel() {
    /**
     * Every failed server response in this class is passed to ErrorUtils.postError along with this
     * LiveData.
     */
    val fetchState = MutableLiveData<NetworkResponse<Serializable, ResponseWrapper>>()
    val songResult = MutableLiveData<Song>()

    val selectedSong = MutableLiveData<Song>()
    val songs = MutableLiveData<List<Song>>()
    /**
     * Holds the result of indexOf, so it is -1 when the song is not in the list.
     */
    @JvmField val selectedIndex = MutableLiveData<Int>()

    val actionStatus = androidx.lifecycle.t_2<String?>()
    /** actionStatus under the name the playlists screen's observer (TaskDispatcher 14) reads. */
    @JvmField val deleteStatus = actionStatus
    val isLoading = MutableLiveData(true)
    val isBusy = MutableLiveData(false)

    // playlists
    val publicPlaylists = MutableLiveData<List<Playlist>>(emptyList())
    val privatePlaylists = MutableLiveData<List<Playlist>>(emptyList())
    val isPlaylistLoading = MutableLiveData(false)

    @JvmField val selectedPlaylist = androidx.lifecycle.t_2<Playlist?>()

    /**
     * Uses setValue, so it must run on the main thread. The index is set before the list, so an
     * index observer fires while songs still holds the old list. Example: for songs [a, b, c] and
     * b, the index becomes 1.
     */
    fun selectSongAt(songs: List<Song>, song: Song) {
        this.selectedIndex.value = songs.indexOf(song)
        this.songs.value = songs
    }

    fun addSongToPlaylist(song: Song, playlist: Playlist) {
        // Runs on the IO dispatcher. playlist.id and song.id must be non-null, or this throws
        // before any request is sent.
        viewModelScope.launch(Dispatchers.IO) {
            val response = audioService.playlistAddSong(
                playlist.id!!, song.id!!
            )
            if (response !is NetworkResponse.Success) {
                ErrorUtils.postError(fetchState, response)
                return@launch
            }

            // The playlist must already be in privatePlaylists, or this throws. The local update
            // runs only when playlistAddSong succeeded.
            val localPlaylist = privatePlaylists.value!!.find { it.id == playlist.id }!!

            // We update the local data, so there's no need to fetch playlists again
            localPlaylist.songs = localPlaylist.songs!! + PlaylistSongMapper.toList(song)
            // postValue is required off the main thread. It reposts the same list instance, of
            // which only one playlist's songs field changed.
            privatePlaylists.postValue(privatePlaylists.value)
        }
    }

    fun removeSongFromPlaylist(song: Song, playlist: Playlist) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = audioService.playlistRemoveSong(
                playlist.id!!, song.id!!
            )
            if (response !is NetworkResponse.Success) {
                ErrorUtils.postError(fetchState, response)
                return@launch
            }

            // Same rule as when adding: the playlist must be present in privatePlaylists with
            // non-null songs.
            val localPlaylist = privatePlaylists.value!!.find { it.id == playlist.id }!!

            // We update the local data, so there's no need to fetch playlists again
            localPlaylist.songs = localPlaylist.songs!!.filter { it.id != song.id }
            privatePlaylists.postValue(privatePlaylists.value)
        }
    }

    /** refetchPlaylists under the name the music create screen's observer (ListenerDispatcher 11) calls. */
    fun loadPlaylists() = refetchPlaylists()

    fun refetchPlaylists() {
        viewModelScope.launch(Dispatchers.IO) {
            getPlaylists()
        }
    }

    /**
     * Sends one playlists request, then one playlistSongs request per private playlist. Example: 2
     * public and 3 private playlists means 4 requests in total.
     */
    suspend fun getPlaylists() {
        val response = audioService.playlists()
        if (response is NetworkResponse.Success) {
            val data = response.body as StatsResponse
            // Only an exact "public" or "private" type is kept, so a playlist with any other type
            // appears in neither list.
            publicPlaylists.postValue(data.playlists.filter { it.type == "public" })
            val privatePlaylists = mutableListOf<Playlist>()

            data.playlists.filter { it.type == "private" }.forEach { playlist ->
                val playlistSongsResponse = audioService.playlistSongs(playlist.id!!)
                if (playlistSongsResponse is NetworkResponse.Success) {
                    val songsData = playlistSongsResponse.body as StatsResponse
                    playlist.songs = songsData.songs
                    privatePlaylists += playlist
                } else {
                    // The public list has already been posted by this point. Throwing skips the
                    // remaining playlists and leaves privatePlaylists at its old value.
                    throw ErrorUtils.postError(fetchState, playlistSongsResponse)
                }
            }

            // The explicit this is needed because the local list shadows the property.
            this.privatePlaylists.postValue(privatePlaylists)
        } else {
            throw ErrorUtils.postError(fetchState, response)
        }
    }

    open fun deletePlaylist() {
        // Clears the status before the request, so the "success" or "error" posted later is a
        // fresh value.
        actionStatus.postValue(null)
        // Runs on viewModelScope's main dispatcher, which is what lets the setValue call on
        // selectedPlaylist below work.
        viewModelScope.launch {
            val response =
                audioService.playlistDelete(selectedPlaylist.value!!.id!!)

            actionStatus.postValue(if (response is NetworkResponse.Success) "success" else "error")
            selectedPlaylist.value = null
            // Reloads the playlists whatever the delete result was. This call can throw if a fetch
            // fails.
            getPlaylists()
        }
    }
}

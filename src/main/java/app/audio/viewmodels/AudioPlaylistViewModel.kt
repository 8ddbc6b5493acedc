/*
 * Holds one playlist screen's state: a loading flag, the playlist (exposed read-only) and a song
 * list. Nothing here fills them.
 */
package app.audio.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.remote.ServerApi
import app.song.Playlist
import app.song.Song

class AudioPlaylistViewModel(val audioService: ServerApi) : ViewModel() {
    val isLoading = MutableLiveData<Boolean>()
    val playlist: LiveData<Playlist> = MutableLiveData()
    @JvmField val fetchState = androidx.lifecycle.t_2<List<Song>>()
}

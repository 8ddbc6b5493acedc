/*
 * Creates a named playlist on the server and reports progress through fetchState: Fetching before
 * the call, then Success with the new playlist, or Error.
 */
package app.audio.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Playlist
import kotlinx.coroutines.launch
import viewmodels.CreateState

class PlaylistCreateViewModel(private val audioService: ServerApi) : ViewModel() {
    val fetchState = MutableLiveData<CreateState<Playlist?>?>()
    /**
     * Set to true only after a successful create and never reset here.
     */
    val playlistSaved = MutableLiveData<Boolean>()

    /** Asks the server for a new private playlist; Success carries it. */
    fun create(name: String) {
        // Set before the coroutine starts, so observers see Fetching at once.
        fetchState.value = CreateState.Fetching()
        viewModelScope.launch {
            val response = audioService.playlistCreate(name)
            if (response is NetworkResponse.Success) {
                fetchState.value = CreateState.Success(response.body)
                playlistSaved.value = true
            } else {
                fetchState.value = CreateState.Error()
            }
        }
    }

    /**
     * An alias that behaves exactly like create.
     */
    fun createNew(name: String) = create(name)
}

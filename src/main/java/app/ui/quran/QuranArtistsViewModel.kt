package app.ui.quran

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Artist
import kotlinx.coroutines.launch
import stats.StatsResponse

/**
 * The Quran artists grid (QuranArtistsFragment): pages of the server's `artists` (30 a page, from
 * the offset of the artists already shown), a loading flag, whether another page may follow, the
 * last failed response and the clicked position.
 */
class QuranArtistsViewModel(private val audioService: ServerApi) : ViewModel() {
    val artists = MutableLiveData<List<Artist>>(listOf())
    val loading = MutableLiveData(false)
    val hasMore = MutableLiveData(true)
    val error = MutableLiveData<NetworkResponse<*, *>?>()
    val gridState = MutableLiveData<Parcelable?>()

    /** The first page, once. */
    fun load() {
        if (artists.value!!.isEmpty()) loadArtists()
    }

    fun loadMore() = loadArtists()

    fun loadArtists() {
        loading.value = true
        viewModelScope.launch {
            val response: NetworkResponse<StatsResponse, *> = audioService.artists(artists.value!!.size)
            if (response is NetworkResponse.Success) {
                artists.value = artists.value!! + response.body.artists
                hasMore.value = response.body.artists.isNotEmpty()
            } else {
                error.value = response
            }
            loading.value = false
        }
    }
}

package viewmodels

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Artist
import kotlinx.coroutines.launch
import stats.StatsResponse

/**
 * The music and Quran artists grids (MusicArtistsFragment, QuranArtistsFragment): pages of the server's `artists` (30 a page, from
 * the offset of the artists already shown), a loading flag, whether another page may follow, the
 * last failed response (error, read as errors) and the clicked position.
 */
class ArtistsViewModel(private val audioService: ServerApi) : ViewModel() {
    val artists = t_2<List<Artist>>(listOf())
    val isLoading = t_2(false)
    val hasMore = t_2(true)
    @JvmField val error = t_2<NetworkResponse<*, *>?>()
    val errors get() = error
    val savedLayoutState = t_2<Parcelable?>()

    /** The next page (the first one when none is shown yet; again after a failure). */
    fun fetchArtists() {
        isLoading.value = true
        viewModelScope.launch {
            val response: NetworkResponse<StatsResponse, *> = audioService.artists(artists.value!!.size)
            if (response is NetworkResponse.Success) {
                artists.value = artists.value!! + response.body.artists
                hasMore.value = response.body.artists.isNotEmpty()
            } else {
                error.value = response
            }
            isLoading.value = false
        }
    }

    fun loadMore() = fetchArtists()

    fun loadArtists() = fetchArtists()

    /** The first page, once. */
    fun load() {
        if (artists.value!!.isEmpty()) fetchArtists()
    }
}

/*
 * Keeps the album grid's state in observable holders and loads albums page by page. Each fetch
 * appends the server's page to the current list.
 */
package app.audio.viewmodels

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import app.network.NetworkResponse
import app.remote.ServerApi
import app.song.Album
import kotlinx.coroutines.launch
import stats.StatsResponse

/** The album grid: pages of 30 from the server's albums list. AudioHomeViewModel is the one the component builds. */
open class AlbumsViewModel(val audioService: ServerApi) : ViewModel() {
    val gridState = t_2<Parcelable?>()
    val page = t_2(1)
    val isLoading = t_2(false)
    val hasMore = t_2(true)
    val albums = t_2<List<Album>>(emptyList())
    val selection = t_2<Int>()
    @JvmField val error = t_2<Any?>()

    fun fetchAlbums() {
        isLoading.value = true
        viewModelScope.launch {
            // The offset counts albums already shown, 30 per page. For example, page 3 asks from
            // offset 60. page must hold a value, or !! throws.
            val response = audioService.albums((page.value!! - 1) * 30)
            if (response is NetworkResponse.Success) {
                val data = response.body as StatsResponse
                // Appends rather than replaces, so loadAlbums empties the list before a fresh
                // first page.
                albums.value = albums.value!! + data.albums
                // An empty page sets hasMore to false.
                hasMore.value = data.albums.isNotEmpty()
            } else {
                error.value = response
            }
            // Cleared after both success and failure, so the loading flag never sticks.
            isLoading.value = false
        }
    }

    fun loadAlbums() {
        page.value = 1
        albums.value = emptyList()
        fetchAlbums()
    }
}

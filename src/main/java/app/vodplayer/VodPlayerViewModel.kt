/*
 * Each fetch launches a coroutine in viewModelScope on Dispatchers.IO, which builds a progress job
 * around this view model and the given ids and runs it. The two save methods are suspend calls
 * that pass the progress straight to the DAO.
 */
package app.vodplayer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.t_2
import androidx.lifecycle.viewModelScope
import app.data.dao.PlayProgressDao
import com.weltaren.app.model.orca.vod.MoviePlayProgress
import com.weltaren.app.model.orca.vod.SeriePlayProgress
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Play progress of the VOD player: the progress jobs publish on liveData and serieLiveData. */
class VodPlayerViewModel(val dao: PlayProgressDao) : ViewModel() {
    val liveData = t_2<MoviePlayProgress?>()
    val serieLiveData = t_2<SeriePlayProgress?>()
    val playbackState = MutableLiveData<Int>()
    val errorState = MutableLiveData<Any>()

    /**
     * Returns at once; the coroutine belongs to viewModelScope and is cancelled when the view
     * model is cleared.
     */
    fun fetchMovieProgress(movieId: String) {
        viewModelScope.launch(Dispatchers.IO) { MoviePlayProgressJob(this@VodPlayerViewModel, movieId).run() }
    }

    fun fetchSerieProgress(serieId: String, seasonId: String, episodeId: String) {
        viewModelScope.launch(Dispatchers.IO) { SeriePlayProgressJob(this@VodPlayerViewModel, serieId, seasonId, episodeId).run() }
    }

    /**
     * Switches no dispatcher itself, so the caller's coroutine context decides which thread the
     * DAO call starts on.
     */
    suspend fun saveMovieProgress(progress: MoviePlayProgress) = dao.upsertMovieProgress(progress)

    suspend fun saveSerieProgress(progress: SeriePlayProgress) = dao.upsertSerieProgress(progress)
}

package app.ui.moviedetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.data.dao.PlayProgressDao
import app.data.dao.VodCategoryDao
import app.data.vod.VodApi
import com.weltaren.app.model.orca.vod.MoviePlayProgress
import app.response2.MovieDetailsResponse

class MovieDetailsViewModel(
    val vodRepository: VodApi,
    @JvmField val vodDao: VodCategoryDao,
    @JvmField val playProgressDao: PlayProgressDao
) : ViewModel() {


    val loading = MutableLiveData<Boolean>()
    val profileId = MutableLiveData<String>()
    @JvmField val hasProgress = androidx.lifecycle.t_2<Boolean>()
    val movieDetails = MutableLiveData<MovieDetailsResponse>()
    @JvmField val playProgress = androidx.lifecycle.t_2<MoviePlayProgress>()
    val continueWatching = MutableLiveData<Boolean>(false)


    suspend fun fetchProgress() {
        // profileId must hold a value first, or the non-null assertion throws. postValue lets this
        // run off the main thread.
        playProgress.postValue(playProgressDao.getMovieProgress(profileId.value!!))
    }
}

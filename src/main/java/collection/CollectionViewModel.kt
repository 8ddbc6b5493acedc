package collection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.PlayProgressDao
import app.data.dao.VodCategoryDao
import app.model.MediaType
import com.weltaren.app.model.orca.vod.FavoriteShow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** The favourite movies screen's view model (FavoriteMoviesListFragment names it FavoriteMoviesViewModel): My List as stored. */
class CollectionViewModel(
    private val vodDao: VodCategoryDao,
    private val playProgressDao: PlayProgressDao
) : ViewModel() {
    val items = MutableLiveData<List<FavoriteShow>>()

    fun load() {
        viewModelScope.launch(Dispatchers.IO) { items.postValue(vodDao.getFavorites(MediaType.Movie)) }
    }

    /** The favourite series screen's view of it (FavoriteSeriesListFragment names it FavoriteSeriesListViewModel). */
    val favoriteSeries = MutableLiveData<List<FavoriteShow>>()

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) { favoriteSeries.postValue(vodDao.getFavorites(MediaType.Serie)) }
    }
}

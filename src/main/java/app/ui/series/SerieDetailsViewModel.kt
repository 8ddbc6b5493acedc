/*
 * Holds the state of a series details screen as LiveData that views observe. loadSerieDetails
 * fetches the series on the IO dispatcher, selects its first season and attaches saved play
 * progress to each episode. loadSeason and refetchProgress repeat that progress step for another
 * season or for the same one. deleteEpisodeProgress needs serieId, selectedSeason and
 * selectedEpisode to be set before it runs.
 */
package app.ui.series

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.PlayProgressDao
import app.data.dao.VodCategoryDao
import app.data.vod.VodApi
import app.model.MediaType
import app.model.Serie
import app.resource.Resource
import com.weltaren.app.model.orca.vod.FavoriteShow
import app.response2.SerieDetailsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import series.Episode
import series.Season

class SerieDetailsViewModel(
    private val vodRepository: VodApi,
    private val playProgressDao: PlayProgressDao,
    private val vodDao: VodCategoryDao
) : ViewModel() {
    val loading: MutableLiveData<Boolean> = MutableLiveData()
    val serieId: MutableLiveData<String> = MutableLiveData()
    val failed: MutableLiveData<Boolean> = MutableLiveData()
    @JvmField val serieDetails: MutableLiveData<SerieDetailsResponse> = MutableLiveData()
    val selectedSeason: MutableLiveData<Season> = MutableLiveData()
    val progressLoaded: MutableLiveData<Boolean> = MutableLiveData()
    val expanded: MutableLiveData<Boolean> = MutableLiveData(false)
    val collapsed: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField val selectedEpisode: MutableLiveData<Episode> = MutableLiveData()
    @JvmField val selectedIndex: MutableLiveData<Int> = MutableLiveData()

    /**
     * Writes each episode's saved progress into that episode object and returns the same episodes
     * in a new list. serieId, the season number and every episode name must be non-null, or the !!
     * throws.
     */
    suspend fun getEpisodesProgress(season: Season): ArrayList<Episode> {
        return ArrayList(season.episodes.map { episode ->
            episode.playProgress =
                playProgressDao.getSerieProgress(serieId.value!!, season.season!!, episode.name!!)
            episode
        })
    }

    fun loadSerieDetails(serieId: String, variantSlug: String) {
        // Set at once: getEpisodesProgress reads it on the IO thread before a posted value lands.
        this.serieId.value = serieId
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(true)
            this@SerieDetailsViewModel.serieId.postValue(serieId)
            val response = vodRepository.fetchDetails(variantSlug, serieId)
            // Any status other than ERROR is treated as success, so data must be non-null here.
            when (response.status) {
                Resource.Status.ERROR -> {
                    failed.postValue(true)
                    loading.postValue(false)
                }

                else -> {
                    serieDetails.postValue(response.data!!)
                    // The first season is selected by default, and an empty saisons list throws
                    // here.
                    val season = response.data.saisons[0]
                    season.setEpisodes(getEpisodesProgress(season))
                    selectedSeason.postValue(season)
                    // The favorite flag read from vodDao is posted to progressLoaded before
                    // loading clears.
                    progressLoaded.postValue(vodDao.isFavorite(serieId))
                    loading.postValue(false)
                }
            }
        }
    }

    /** Loads the picked season's episodes with their saved progress and selects it. */
    fun loadSeason(season: Season) {
        viewModelScope.launch(Dispatchers.IO) {
            season.setEpisodes(getEpisodesProgress(season))
            selectedSeason.postValue(season)
        }
    }

    suspend fun refetchProgress() = RefetchProgressContinuation(this).refetch()

    /** Replay: the selected episode's saved progress goes, so the player starts it from the beginning. */
    fun deleteEpisodeProgress() {
        playProgressDao.deleteSerieProgress(serieId.value!!, selectedSeason.value!!.season!!, selectedEpisode.value!!.name!!)
    }

    /** Adds the serie to My List or removes it; progressLoaded holds the My List flag. */
    fun toggleFavorite(serie: Serie, variantSlug: String, category: String) {
        // Reads the current flag to choose between remove and add, then posts its inverse, so true
        // removes the serie and posts false.
        if (progressLoaded.value == true) vodDao.removeFavorite(serie.serieId!!)
        else vodDao.addFavorite(FavoriteShow(null, serie, serie.serieId!!, variantSlug, category, MediaType.Serie, null))
        progressLoaded.postValue(progressLoaded.value != true)
    }

    fun toggleExpanded() {
        // expanded starts as false, so the !! holds unless null is set later.
        expanded.value = expanded.value!!.not()
    }
}

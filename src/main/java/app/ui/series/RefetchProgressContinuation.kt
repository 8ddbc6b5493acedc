package app.ui.series

/**
 * Refetches play progress for the currently selected season and posts it
 * back to selectedSeason.
 */
class RefetchProgressContinuation(private val viewModel: SerieDetailsViewModel) {

    /**
     * Needs selectedSeason to hold a value. The same Season object is posted again so observers
     * are notified.
     */
    suspend fun refetch() {
        val season = viewModel.selectedSeason.value!!
        val updatedEpisodes = viewModel.getEpisodesProgress(viewModel.selectedSeason.value!!)
        season.setEpisodes(updatedEpisodes)
        viewModel.selectedSeason.postValue(season)
    }
}

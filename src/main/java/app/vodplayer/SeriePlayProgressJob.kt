package app.vodplayer

/** Loads the saved play progress of a series episode and publishes it through the view model. */
class SeriePlayProgressJob(private val viewModel: VodPlayerViewModel, private val serieId: String,private val seasonId: String,private val episodeId: String) {
    /**
     * Progress is keyed by series, season and episode together, published on serieLiveData.
     */
    suspend fun run() {
        val progress = viewModel.dao.getSerieProgress(serieId, seasonId, episodeId)
        viewModel.serieLiveData.k(progress)
    }
}

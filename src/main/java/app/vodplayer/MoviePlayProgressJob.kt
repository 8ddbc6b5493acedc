package app.vodplayer

/** Loads the saved play progress of a movie and publishes it through the view model. */
class MoviePlayProgressJob(private val viewModel: VodPlayerViewModel, private val movieId: String) {
    /**
     * Must run in a coroutine; whatever the DAO returns is published.
     */
    suspend fun run() {
        val liveData = viewModel.liveData
        val progress = viewModel.dao.getMovieProgress(movieId)
        liveData.k(progress)
    }
}

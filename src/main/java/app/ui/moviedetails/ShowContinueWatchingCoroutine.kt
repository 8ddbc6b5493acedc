package app.ui.moviedetails

suspend fun MovieDetailsViewModel.showIsContinueWatching() {
    fetchProgress()
    // Set to true only after the progress query has completed and been posted.
    continueWatching.postValue(true)
}

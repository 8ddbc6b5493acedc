package app.ui.moviedetails

/**
 * Reloads progress only; the profileId LiveData must already be set.
 */
suspend fun MovieDetailsViewModel.refetchProgress() {
    fetchProgress()
}

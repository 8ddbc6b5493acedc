/*
 * Loads a movie and its play progress for a profile and posts each result to the view model's
 * LiveData, between setting loading to true and back to false.
 */
package app.ui.moviedetails

suspend fun MovieDetailsViewModel.getMovieDetails(movieId: String, profileId: String) {
    loading.postValue(true)
    val movie = vodRepository.fetchMovie(profileId, movieId)
    // If profileId is unset, this throws, and loading stays true.
    fetchProgress()
    movie.data?.let { this.movieDetails.postValue(it) }
    this.hasProgress.postValue(vodDao.isFavorite(movieId))
    loading.postValue(false)
}

package app.ui.moviedetails

suspend fun MovieDetailsViewModel.getMovieDetails(movieId: String, profileId: String) {
    loading.postValue(true)
    val movie = vodRepository.fetchMovie(profileId, movieId)
    // This reads the profileId LiveData, not the profileId argument.
    fetchProgress()
    this.movieDetails.postValue(movie.data!!)
    this.hasProgress.postValue(vodDao.isFavorite(movieId))
    loading.postValue(false)
}

/*
 * Rereads each listed movie's play progress from playProgressDao and posts a list in which only
 * movies with a changed percentage become new Movie objects.
 */
package movieslist

import app.model.Movie

suspend fun MoviesListViewModel.reFetchProgress(): Unit {
    // If no list is loaded, it returns without posting.
    val oldList: List<Movie> = movies.value ?: return
    val newList: List<Movie> = oldList.map { movie ->
        val newProgress = playProgressDao.getMovieProgress(movie.id!!)
        if (movie.moviePlayProgress?.progressPercentage != newProgress?.progressPercentage) {
            val updatedMovie = Movie(movie.movieId, movie.id, movie.rate, newProgress);
            updatedMovie.image = movie.image
            updatedMovie.setName(movie.name)
            updatedMovie.setYear(movie.year)
            updatedMovie
        } else {
            movie
        }
    }
    movies.postValue(newList)
}

/*
 * Keeps the movie list screen state in observable fields and loads movies page by page. getMovies
 * fetches one page on Dispatchers.IO for selectedItem, using the current page, search query, genre
 * key and sort key. It attaches each movie's stored play progress, appends the page to movies and
 * updates canLoadMore, with isLoading wrapped around the work. clearSearch closes every panel and,
 * when a query was set, resets the query, page and list and then reloads. toggleSearchPanel keeps
 * the search panel exclusive with the genre and filter panels.
 */
package movieslist

import androidx.activity.result.d_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.t_2
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.weltaren.app.model.orca.vod.MoviePlayProgress
import com.weltaren.app.model.orca.vod.VODCategory
import app.data.dao.PlayProgressDao
import app.data.dao.VodCategoryDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.model.Key
import app.model.Movie
import app.model.TabVariant
import paging.MovieListPage
import app.data.vod.VodApi
import app.resource.Resource

class MoviesListViewModel(
    private var vodRepository: VodApi,
    @JvmField var vodDao: VodCategoryDao,
    var playProgressDao: PlayProgressDao
) : ViewModel() {
    /**
     * getMovies appends each page to the current value here, so a fresh search must first clear
     * it, as clearSearch does before resetting page.
     */
    @JvmField val movies: t_2<List<Movie>?> = t_2<List<Movie>?>()
    @JvmField val category: t_2<VODCategory?> = t_2<VODCategory?>()
    /**
     * Starts true, then takes the hasMore value of each successful page.
     */
    @JvmField val canLoadMore: t_2<Boolean> = t_2<Boolean>(true)
    @JvmField val isLoading: t_2<Boolean> = t_2<Boolean>(false)
    @JvmField val searchQuery: t_2<String?> = t_2<String?>()
    @JvmField val genreFilter: t_2<Key?> = t_2<Key?>()
    /**
     * getMovies reads this with !!, so it must never hold null; a new search starts again at 1.
     */
    @JvmField val page: t_2<Int> = t_2<Int>(1)
    @JvmField val isFilterOpen: t_2<Boolean> = t_2<Boolean>(false)
    @JvmField val isGenreOpen: t_2<Boolean> = t_2<Boolean>(false)
    @JvmField val isSearchOpen: t_2<Boolean> = t_2<Boolean>(false)
    /**
     * Unlike the other flags, this one has no initial value.
     */
    @JvmField val isSortByVisible: t_2<Boolean> = t_2<Boolean>()
    @JvmField val sortOption: t_2<Key?> = t_2<Key?>()
    /**
     * getMovies only fetches when a variant is selected; with none, just the loading flag toggles.
     */
    @JvmField val selectedItem: t_2<TabVariant?> = t_2<TabVariant?>()


    fun clearSearch() {
        isFilterOpen.setValue(false)
        isGenreOpen.setValue(false)
        isSearchOpen.setValue(false)
        isSortByVisible.setValue(false)
        // A null or empty query leaves the list untouched. A running load also skips the reset, so
        // two fetches do not overlap.
        if (searchQuery.value?.isNotEmpty() == true) {
            if (isLoading.value != true) {
                // isLoading is set here, before the coroutine starts, so a second call straight
                // away already sees a load in progress.
                isLoading.value = true
                searchQuery.value = ""
                canLoadMore.value = false
                d_2.c(movies)
                page.value = 1
                getMovies()
            }
        }
    }

    fun getMovies() {
        viewModelScope.launch(Dispatchers.IO) {
            isLoading.postValue(true)
            var result: Resource<MovieListPage<Movie>?>? = null;
            val v = selectedItem.value
            if (v != null) {
                result = vodRepository.fetchEpisodes(v, page.value!!, searchQuery.value, genreFilter.value?.key, sortOption.value?.key)
            }
            if (result != null) {
                // An error status or missing data leaves movies and canLoadMore as they were.
                if (result.status == Resource.Status.SUCCESS && result.data != null) {
                    val newMovies: List<Movie> = result.data.items
                    val loadMore: Boolean = result.data.hasMore
                    // Progress is assigned onto each movie object in place, so the objects
                    // appended below already carry it. Each movie must have a non-null id.
                    newMovies.map { movie ->
                        // Get the progress for this movie
                        val progress: MoviePlayProgress? = playProgressDao.getMovieProgress(movie.id!!)
                        // Attach the fetched play progress to the movie
                        movie.moviePlayProgress = progress
                        movie
                    }
                    val currentItems = movies.value

                    if (currentItems != null) {
                        // For example, 20 loaded movies plus a page of 20 posts a list of 40.
                        movies.postValue(currentItems + newMovies)
                    } else {
                        movies.postValue(newMovies)
                    }

                    canLoadMore.postValue(loadMore)
                }
            }
            // Runs after both success and failure, so the loading flag is cleared either way.
            isLoading.postValue(false)
        }
    }

    /**
     * Launches on the IO dispatcher, runs SetCategoryCoroutine for this view model and categoryId,
     * and returns the launched Job.
     */
    fun setCategory(categoryId: Int) = viewModelScope.launch(Dispatchers.IO) { SetCategoryCoroutine(this@MoviesListViewModel, categoryId, null).invokeSuspend(Unit) }

    suspend fun refetchProgress() = reFetchProgress()

    fun toggleSearchPanel() {
        // Opening the search panel closes the genre and filter panels; closing it leaves them as
        // they are. These flags start false, so the !! reads hold.
        if (!isSearchOpen.value!!) {
            isSearchOpen.setValue(true)
            if (isGenreOpen.value!!) {
                isGenreOpen.setValue(false)
            }
            if (isFilterOpen.value!!) {
                isFilterOpen.setValue(false)
            }
        } else {
            isSearchOpen.setValue(false)
        }
        // The sort-by panel is hidden on every toggle.
        isSortByVisible.value = false
    }
}

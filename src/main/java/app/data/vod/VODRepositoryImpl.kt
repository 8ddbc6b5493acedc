/*
 * Wraps catalog API calls for video-on-demand data into Resource results. Categories and new
 * releases are also cached in two local stores, while movie details, series details and paged
 * lists are passed straight through. For the cached lists, a successful fetch clears the old rows,
 * writes the fresh ones and then reads back from the store. A failed fetch returns whatever the
 * store already holds, alongside an error message. Every method maps Success, NetworkError and
 * ApiError the same way, and uses "Unknown error" when an ApiError has no message or the result is
 * any other kind.
 */
package app.data.vod

import api.CatalogApi
import app.data.dao.NewReleaseDao
import app.data.dao.VodCategoryDao
import app.model.Movie
import app.model.MediaType
import app.model.Serie
import app.model.TabVariant
import app.resource.Resource
import com.weltaren.app.model.orca.vod.NewRelease
import com.weltaren.app.model.orca.vod.VODCategory
import network.ApiResult
import paging.MovieListPage
import app.response2.MovieDetailsResponse
import app.response2.SerieDetailsResponse

class VODRepositoryImpl(
    private val categoryStore: VodCategoryDao,
    private val releaseStore: NewReleaseDao,
    private val remoteSource: CatalogApi
) : VodApi {

    override suspend fun fetchCategories(): Resource<List<VODCategory>> {
        return when (val response = remoteSource.getVOD()) {
            is ApiResult.Success -> {
                val categories = response.body.data
                // Old rows are cleared only on success, so a failed fetch leaves the previous
                // cache intact for the error branches to return.
                categoryStore.clearCategories()

                val flattened = mutableListOf<VODCategory>()

                // Each remote category can become up to two stored entries, one Serie and one
                // Movie, sharing its language fields and using its list index as position. For
                // example, a category at index 2 with slugs "serie/x" and "movie/y" becomes two
                // entries, both with position 2.
                categories.forEachIndexed { index, category ->
                    val seriesVariants = category.languageData.filter {
                        // Compares the segment before the first slash, or the whole slug if it has
                        // none. "serie/ac" also passes this test, so it ends up in both the series
                        // and movie variant lists.
                        it.slug.split("/")[0] == "serie"
                    }
                    // "serie/ac" variants are listed with the movie categories
                    val moviesVariants = category.languageData.filter {
                        it.slug == "serie/ac" || it.slug.split("/")[0] == "movie"
                    }

                    // A category whose variants match neither filter produces no entry and so
                    // disappears from the store after this refresh.
                    if (seriesVariants.isNotEmpty()) {
                        flattened.add(
                            VODCategory(
                                category.languageId,
                                category.languageImages,
                                index,
                                category.languageName,
                                category.languageSearch,
                                seriesVariants,
                                MediaType.Serie
                            )
                        )
                    }

                    if (moviesVariants.isNotEmpty()) {
                        flattened.add(
                            VODCategory(
                                category.languageId,
                                category.languageImages,
                                index,
                                category.languageName,
                                category.languageSearch,
                                moviesVariants,
                                MediaType.Movie
                            )
                        )
                    }
                }

                // The list is spread into the vararg insert; an empty list inserts nothing and
                // leaves the store empty after the clear above.
                categoryStore.insertCategories(*flattened.toTypedArray())

                // Returns the store's contents rather than the freshly built list, so success and
                // error results both come from the same source.
                Resource(Resource.Status.SUCCESS, categoryStore.getCategories(), null)
            }

            is ApiResult.NetworkError -> {
                // On network failure the previously cached categories are still returned, so
                // callers can show stale data with the message.
                val message = response.error.toString()
                Resource(Resource.Status.ERROR, categoryStore.getCategories(), message)
            }

            is ApiResult.ApiError -> {
                val message = response.body?.message ?: "Unknown error"
                Resource(Resource.Status.ERROR, categoryStore.getCategories(), message)
            }

            else -> Resource(
                Resource.Status.ERROR,
                categoryStore.getCategories(),
                "Unknown error"
            )
        }
    }

    override suspend fun fetchNewReleases(type: MediaType): Resource<List<NewRelease>> {
        return when (val result = remoteSource.getLatestReleaseMovies(type.type)) {
            is ApiResult.Success -> {
                // onEach sets the requested type on every release in place. This tagging is what
                // lets deleteByType and getByType find these rows later.
                val releases = result.body.data.onEach { release -> release.type = type }
                // Only rows of this type are replaced; releases cached for other media types stay
                // untouched.
                releaseStore.deleteByType(type)
                releaseStore.insertAll(*releases.toTypedArray())
                // As with categories, the result is read back from the store after the insert.
                Resource(Resource.Status.SUCCESS, releaseStore.getByType(type), null)
            }

            is ApiResult.NetworkError -> {
                val message = result.error.toString()
                Resource(Resource.Status.ERROR, releaseStore.getByType(type), message)
            }

            is ApiResult.ApiError -> {
                val message = result.body?.message ?: "Unknown error"
                Resource(Resource.Status.ERROR, releaseStore.getByType(type), message)
            }

            else -> Resource(
                Resource.Status.ERROR,
                releaseStore.getByType(type),
                "Unknown error"
            )
        }
    }

    override suspend fun fetchMovie(
        movieId: String,
        language: String
    ): Resource<MovieDetailsResponse> {
        // Movie details are not cached, so every non-success result carries null data.
        return when (val result = remoteSource.getVODMovie(movieId, language)) {
            is ApiResult.Success -> {
                Resource(Resource.Status.SUCCESS, result.body, null)
            }

            is ApiResult.NetworkError -> {
                Resource(Resource.Status.ERROR, null, result.error.toString())
            }

            is ApiResult.ApiError -> {
                Resource(Resource.Status.ERROR, null, result.body?.message ?: "Unknown error")
            }

            else -> Resource(Resource.Status.ERROR, null, "Unknown error")
        }
    }

    override suspend fun fetchDetails(
        seriesId: String,
        language: String
    ): Resource<SerieDetailsResponse> {
        // Calls getVODSeries with an id and language, which is a different call from the paged one
        // in fetchItems.
        return when (val result = remoteSource.getVODSeries(seriesId, language)) {
            is ApiResult.Success -> {
                Resource(Resource.Status.SUCCESS, result.body, null)
            }

            is ApiResult.NetworkError -> {
                Resource(Resource.Status.ERROR, null, result.error.toString())
            }

            is ApiResult.ApiError -> {
                Resource(Resource.Status.ERROR, null, result.body?.message ?: "Unknown error")
            }

            else -> Resource(Resource.Status.ERROR, null, "Unknown error")
        }
    }

    override suspend fun fetchItems(
        tab: TabVariant,
        pageIndex: Int,
        activeFilter: String?,
        activeSortBy: String?,
        query: String?
    ): Resource<MovieListPage<Serie>> {
        // Fetches one page of series for the tab's slug, passing the optional filter, sort and
        // query through unchanged.
        return when (val result = remoteSource.getVODSeries(tab.slug, pageIndex, activeFilter, activeSortBy, query)) {
            is ApiResult.Success -> {
                val response = result.body
                Resource(
                    Resource.Status.SUCCESS,
                    MovieListPage(
                        data = response.data,
                        hasNext = pageIndex < (response.to ?: pageIndex) // past the last page "to" is null: no next page
                    ),
                    null
                )
            }

            is ApiResult.NetworkError -> {
                Resource(Resource.Status.ERROR, null, result.error.toString())
            }

            is ApiResult.ApiError -> {
                Resource(Resource.Status.ERROR, null, result.body?.message ?: "Unknown error")
            }

            else -> Resource(Resource.Status.ERROR, null, "Unknown error")
        }
    }

    override suspend fun fetchEpisodes(
        tab: TabVariant,
        pageIndex: Int,
        activeFilter: String?,
        activeSortBy: String?,
        query: String?
    ): Resource<MovieListPage<Movie>> {
        // Same paging rule as fetchItems, but fetches movies through getVODMovies and yields a
        // page of Movie items.
        return when (val result = remoteSource.getVODMovies(tab.slug, pageIndex, activeFilter, activeSortBy, query)) {
            is ApiResult.Success -> {
                val response = result.body
                Resource(
                    Resource.Status.SUCCESS,
                    MovieListPage(
                        data = response.data,
                        hasNext = pageIndex < (response.to ?: pageIndex) // past the last page "to" is null: no next page
                    ),
                    null
                )
            }

            is ApiResult.NetworkError -> {
                Resource(Resource.Status.ERROR, null, result.error.toString())
            }

            is ApiResult.ApiError -> {
                Resource(Resource.Status.ERROR, null, result.body?.message ?: "Unknown error")
            }

            else -> Resource(Resource.Status.ERROR, null, "Unknown error")
        }
    }
}

/*
 * Declares the data calls behind the vod screens as Kotlin-style suspending methods. Every method
 * takes a Continuation as its last parameter and returns Object, so Kotlin callers see a suspend
 * function whose result is the Resource wrapper named in the continuation type. Categories, paged
 * lists, single-item details and new releases all arrive this way.
 */
package app.data.vod;

import app.model.MediaType;
import app.model.Movie;
import app.model.Serie;
import app.model.TabVariant;
import paging.MovieListPage;
import app.resource.Resource;
import app.response2.MovieDetailsResponse;
import app.response2.SerieDetailsResponse;

import com.weltaren.app.model.orca.vod.NewRelease;
import com.weltaren.app.model.orca.vod.VODCategory;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface VodApi {

    Object fetchCategories(
            Continuation<? super Resource<? extends List<VODCategory>>> continuation
    );

    /**
     * Takes the same paging, sort, category and query inputs as fetchItems. The two differ only in
     * the element type of the returned page: Movie here, Serie there.
     */
    Object fetchEpisodes(
            TabVariant variant,
            int page,
            String sortCategory,
            String category,
            String query,
            Continuation<? super Resource<MovieListPage<Movie>>> continuation
    );

    Object fetchItems(
            TabVariant variant,
            int page,
            String sortCategory,
            String category,
            String query,
            Continuation<? super Resource<MovieListPage<Serie>>> continuation
    );

    Object fetchMovie(
            String category,
            String episodeId,
            Continuation<? super Resource<MovieDetailsResponse>> continuation
    );

    Object fetchNewReleases(
            MediaType type,
            Continuation<? super Resource<? extends List<NewRelease>>> continuation
    );

    Object fetchDetails(
            String category,
            String serieId,
            Continuation<? super Resource<SerieDetailsResponse>> continuation
    );
}

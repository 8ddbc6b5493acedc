/*
 * Declares storage for movie and series playback progress, keyed by showId for movies and by
 * serieId, saison and episode for series. The two deletes are blocking calls. The upserts and
 * reads take a Kotlin Continuation and return Object, which is how suspend functions look from
 * Java.
 */
package app.data.dao;

import com.weltaren.app.model.orca.vod.MoviePlayProgress;
import com.weltaren.app.model.orca.vod.SeriePlayProgress;

public interface PlayProgressDao {

    void deleteMovieProgress(String showId);

    void deleteSerieProgress(String serieId, String saison, String episode);

    Object upsertMovieProgress(MoviePlayProgress progress, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    Object upsertSerieProgress(SeriePlayProgress progress, kotlin.coroutines.Continuation<? super kotlin.Unit> $completion);

    Object getMovieProgress(String showId, kotlin.coroutines.Continuation<? super MoviePlayProgress> $completion);

    Object getSerieProgress(String serieId, String saison, String episode, kotlin.coroutines.Continuation<? super SeriePlayProgress> $completion);

}

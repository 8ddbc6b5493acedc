package app.data.dao;

import com.weltaren.app.model.orca.vod.MoviePlayProgress;
import com.weltaren.app.model.orca.vod.SeriePlayProgress;

public interface PlayProgressDao {

    void deleteMovieProgress(String showId);

    void deleteSerieProgress(String serieId, String saison, String episode);

    Object upsertMovieProgress(MoviePlayProgress progress, na.d_2<? super ka.j_2> $completion);

    Object upsertSerieProgress(SeriePlayProgress progress, na.d_2<? super ka.j_2> $completion);

    /**
     * Completes with null when no row matches. A null argument never matches, since SQL "= NULL"
     * is never true.
     */
    Object getMovieProgress(String showId, na.d_2<? super MoviePlayProgress> $completion);

    Object getSerieProgress(String serieId, String saison, String episode, na.d_2<? super SeriePlayProgress> $completion);

}

/*
 * Looks up the movie details screen's views by id under a given root and keeps them in final
 * fields. bind is the only way to create one, because the constructor is private. Several fields
 * are second names for views already found, so either name reaches the same widget.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.weltaren.promaxlite.R;

/** Binding of movie_details_fragment: the views the movie details screen fills. */
public final class MovieDetailsBinding {
    public final View root;
    public final TextView movieName;
    public final TextView categories;
    public final ImageView movieCover;
    public final TextView movieDescription;
    public final TextView movieDuration;
    public final TextView movieRating;
    public final TextView movieYear;
    public final Button playMovieBtn;
    // The Java helpers' names (ListenerDispatcher kind 18, MovieDetailsObserver): the same views, plus the genres line,
    // the My List button (labelled by favoriteButton, toggling through restartButton) and the trailer button.
    public final View rootView;
    public final ImageView cover;
    public final TextView genres, description, runtime, year, rating;
    public final Button playButton, favoriteButton, restartButton, trailerButton;

    /**
     * Each findViewById searches root's subtree; a missing id yields null rather than an
     * exception, and a view of a class other than the field's type fails with ClassCastException
     * at the assignment.
     */
    private MovieDetailsBinding(View root) {
        this.root = root;
        movieName = root.findViewById(R.id.movie_name);
        categories = root.findViewById(R.id.categories);
        movieCover = root.findViewById(R.id.movie_cover);
        movieDescription = root.findViewById(R.id.movie_description);
        movieDuration = root.findViewById(R.id.movie_duration);
        movieRating = root.findViewById(R.id.movie_rating);
        movieYear = root.findViewById(R.id.movie_year);
        playMovieBtn = root.findViewById(R.id.play_movie_btn);
        // From here the second set of names reuses views already found, so only genres,
        // favorite_button and trailer_button need new lookups.
        rootView = root;
        cover = movieCover;
        genres = root.findViewById(R.id.genres);
        description = movieDescription;
        runtime = movieDuration;
        year = movieYear;
        rating = movieRating;
        playButton = playMovieBtn;
        // favoriteButton and restartButton hold the same Button, so a listener or label set
        // through one name shows through the other.
        favoriteButton = restartButton = root.findViewById(R.id.favorite_button);
        trailerButton = root.findViewById(R.id.trailer_button);
    }

    /**
     * Builds a fresh binding on every call; nothing is cached, so repeated calls repeat every
     * lookup.
     */
    public static MovieDetailsBinding bind(View root) {
        return new MovieDetailsBinding(root);
    }

    public View getRoot() {
        return root;
    }
}

/*
 * Binds the views of the movie list item layout. The static inflate method inflates the layout,
 * looks up each required child by ID in a fixed order, and builds the binding through the first
 * constructor, which sets layoutType to 0. The second constructor wraps a different layout whose
 * cover and rating group are TextViews, and sets layoutType to 1. movieCover and ratingGroup are
 * typed Object because their class differs between the two constructors.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.weltaren.promaxlite.R;

public final class MovieItemBinding {
    // Tells which constructor filled the binding: 0 for the movie list item, 1 for the other layout.
    public final int layoutType;
    @NonNull
    public final Object movieCover;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Object ratingGroup;
    @NonNull
    public final RoundCornerProgressBar progressHorizontal;
    @NonNull
    public final TextView movieRating;
    @NonNull
    public final TextView movieTitle;
    @NonNull
    public final TextView movieYear;

    public MovieItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView movieCover, @NonNull TextView movieRating, @NonNull TextView movieTitle, @NonNull TextView movieYear, @NonNull RoundCornerProgressBar progressHorizontal,
            @NonNull LinearLayout ratingGroup) {
        this.layoutType = 0;
        this.rootView = rootView;
        this.movieCover = movieCover;
        this.movieRating = movieRating;
        this.movieTitle = movieTitle;
        this.movieYear = movieYear;
        this.progressHorizontal = progressHorizontal;
        this.ratingGroup = ratingGroup;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated with attachToRoot false and added to the parent by hand
        // afterwards. As a result, rootView is the item view itself rather than the parent, which
        // the ConstraintLayout cast below relies on.
        View rootView = inflater.inflate(R.layout.movies_list_item, parent, false);
        if (attachToParent) {
            parent.addView(rootView);
        }
        // id is updated before each lookup. When a lookup gives null and the code breaks out of
        // the labeled block, id still holds the ID of the view that was not found.
        int id;
        missingId: {
            id = R.id.movie_cover;
            ImageView movieCover = (ImageView) k_2.o(rootView, id);
            if (movieCover == null) {
                break missingId;
            }

            id = R.id.movie_rating;
            TextView movieRating = (TextView) k_2.o(rootView, id);
            if (movieRating == null) {
                break missingId;
            }

            id = R.id.movie_title;
            TextView movieTitle = (TextView) k_2.o(rootView, id);
            if (movieTitle == null) {
                break missingId;
            }

            id = R.id.movie_year;
            TextView movieYear = (TextView) k_2.o(rootView, id);
            if (movieYear == null) {
                break missingId;
            }

            id = R.id.progress_horizontal;
            RoundCornerProgressBar progressHorizontal = (RoundCornerProgressBar) k_2.o(rootView, id);
            if (progressHorizontal == null) {
                break missingId;
            }

            id = R.id.rating_group;
            LinearLayout ratingGroup = (LinearLayout) k_2.o(rootView, id);
            if (ratingGroup == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The root is cast to ConstraintLayout,
            // which assumes the top element of movies_list_item is one.
            return new MovieItemBinding((ConstraintLayout) rootView, movieCover, movieRating,
                    movieTitle, movieYear, progressHorizontal, ratingGroup);
        }
        // Turns the failing numeric ID into its resource name, so a missing movie_year yields a
        // message ending with id/movie_year rather than a raw number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public MovieItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView movieRating, @NonNull TextView movieTitle, @NonNull TextView movieYear,
            @NonNull RoundCornerProgressBar progressHorizontal, @NonNull TextView movieCover, @NonNull TextView ratingGroup) {
        this.layoutType = 1;
        this.rootView = rootView;
        this.movieRating = movieRating;
        this.movieTitle = movieTitle;
        this.movieYear = movieYear;
        this.progressHorizontal = progressHorizontal;
        this.movieCover = movieCover;
        this.ratingGroup = ratingGroup;
    }
}

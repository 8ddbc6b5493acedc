/*
 * Keeps the root and the movies grid from the views passed in, and finds the empty view itself
 * inside root.
 */
package binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;

import com.weltaren.promaxlite.R;

/** Binding of favorite_movies_list_fragment. */
public final class FavoriteMoviesListBinding {
    public final ConstraintLayout root;
    public final VerticalGridView moviesListRecyclerview;
    /** Shown while the favourites are empty (ListenerDispatcher kind 19). */
    public final View emptyView;

    public FavoriteMoviesListBinding(ConstraintLayout root, ImageView header, Guideline headerBottom, ImageView hr, ImageView logo,
            VerticalGridView moviesListRecyclerview) {
        this.root = root;
        this.moviesListRecyclerview = moviesListRecyclerview;
        // Looked up by id rather than passed in, so root must contain a view with id empty_view;
        // otherwise findViewById returns null and emptyView stays null.
        this.emptyView = root.findViewById(R.id.empty_view);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

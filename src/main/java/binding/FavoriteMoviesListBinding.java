package binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;

/** Binding of favorite_movies_list_fragment. */
public final class FavoriteMoviesListBinding {
    public final ConstraintLayout root;
    public final VerticalGridView moviesListRecyclerview;

    public FavoriteMoviesListBinding(ConstraintLayout root, ImageView header, Guideline headerBottom, ImageView hr, ImageView logo,
            VerticalGridView moviesListRecyclerview) {
        this.root = root;
        this.moviesListRecyclerview = moviesListRecyclerview;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

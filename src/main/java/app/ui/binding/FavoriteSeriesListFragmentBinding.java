/*
 * Keeps the views of favorite_series_list_fragment. The header pieces and the series grid come in
 * through the constructor, while emptyImage is looked up by id from the root.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.leanback.widget.VerticalGridView;

import com.weltaren.promaxlite.R;

/** Binding of favorite_series_list_fragment; emptyImage is shown while My List holds no series. */
public final class FavoriteSeriesListFragmentBinding {
    public final ConstraintLayout root;
    public final ImageView header;
    public final Guideline headerBottom;
    public final ImageView hr;
    public final ImageView logo;
    public final VerticalGridView seriesListRecyclerview;
    public final ImageView emptyImage;

    public FavoriteSeriesListFragmentBinding(ConstraintLayout root, ImageView header, Guideline headerBottom, ImageView hr, ImageView logo,
            VerticalGridView seriesListRecyclerview) {
        this.root = root;
        this.header = header;
        this.headerBottom = headerBottom;
        this.hr = hr;
        this.logo = logo;
        this.seriesListRecyclerview = seriesListRecyclerview;
        // Found by id rather than passed in, so it is null if the layout has no empty_image view.
        // The lookup runs once, when the binding is built.
        this.emptyImage = root.findViewById(R.id.empty_image);
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

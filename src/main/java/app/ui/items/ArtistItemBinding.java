/*
 * Holds one category item's root LinearLayout and its categoryName TextView, and returns the root
 * from getRoot.
 */
package app.ui.items;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

/** Binding of live_player_category_item (root LinearLayout, category_name). */
public final class ArtistItemBinding {
    @NonNull
    public final LinearLayout rootView;
    @NonNull
    public final TextView categoryName;

    /**
     * Only rootView becomes the layout that getRoot returns.
     */
    public ArtistItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout root, @NonNull TextView categoryName, int kind) {
        this.rootView = rootView;
        this.categoryName = categoryName;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }
}

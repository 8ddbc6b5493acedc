/*
 * Keeps only the root ConstraintLayout of an image card, in the field id, and returns it from
 * getRoot along with the layout type the caller passed in.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageCardBinding {
    // Tells which layout filled the binding.
    public final int layoutType;
    @NonNull
    public final ConstraintLayout id;

    public ImageCardBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView giData, int layoutType) {
        this.layoutType = layoutType;
        this.id = rootView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return id;
    }
}

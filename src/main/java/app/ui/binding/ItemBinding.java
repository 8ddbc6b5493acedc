/*
 * Holds one list item's ConstraintLayout root, three child views and an integer kind, all final
 * and set once by the constructor; getRoot hands back the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/** Binding of settings_category_item (kind 3): first the logo, second the toggle, third the name. */
public final class ItemBinding {
    /**
     * Stored exactly as passed; the constructor does not check it against any range.
     */
    public final int kind;
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Typed as plain View, so any view subclass can fill each slot and type-specific calls need a
     * cast.
     */
    public final View first;
    public final View second;
    public final View third;

    public ItemBinding(@NonNull ConstraintLayout rootView, View first, View second, View third, int kind) {
        this.kind = kind;
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

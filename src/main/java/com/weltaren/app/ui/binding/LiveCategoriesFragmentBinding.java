/*
 * Holds the live categories screen's root, the carousel and the guidelines that frame it, four
 * around the categories area and one for the logo's start; getRoot returns the root.
 */
package com.weltaren.app.ui.binding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.gtomato.android.ui.widget.CarouselView;

/** Binding of live_categories_fragment. */
public final class LiveCategoriesFragmentBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Guideline categoriesBottom;
    @NonNull
    public final Guideline categoriesEnd;
    @NonNull
    public final Guideline categoriesStart;
    @NonNull
    public final Guideline categoriesTop;
    @NonNull
    public final CarouselView liveCarouselView;
    @NonNull
    public final Guideline logoStart;

    /**
     * The NonNull marks are annotations only; nothing here checks them, so a null passed in is
     * stored as is. The four category guidelines share one type, so their order, bottom, end,
     * start, top, must be followed.
     */
    public LiveCategoriesFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline categoriesBottom,
            @NonNull Guideline categoriesEnd, @NonNull Guideline categoriesStart, @NonNull Guideline categoriesTop,
            @NonNull CarouselView liveCarouselView, @NonNull Guideline logoStart) {
        this.rootView = rootView;
        this.categoriesBottom = categoriesBottom;
        this.categoriesEnd = categoriesEnd;
        this.categoriesStart = categoriesStart;
        this.categoriesTop = categoriesTop;
        this.liveCarouselView = liveCarouselView;
        this.logoStart = logoStart;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

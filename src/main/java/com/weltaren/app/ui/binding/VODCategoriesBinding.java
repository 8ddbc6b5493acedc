/*
 * The constructor receives the layout's views and keeps the root, the carousel, the New label and
 * seven tile slots, each slot being an image, a title value and a series decorator. Slot n uses
 * the fields ending in n: slot 3 is newRelease3, titleValue3 and serieOnlyDecorator3.
 */
package com.weltaren.app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.gtomato.android.ui.widget.CarouselView;

/** Binding of vod_categories_fragment (the VOD categories carousel and the seven new-release tiles): the views the screen uses. */
public final class VODCategoriesBinding {
    /**
     * The same object the caller passes first; getRoot returns it.
     */
    public final ConstraintLayout root;
    /**
     * The carousel of VOD categories, stored from the sixth argument.
     */
    public final CarouselView categoriesView;
    public final TextView newLabel;
    /**
     * The seven images are separate fields, not an array, so code that loops over the tiles must
     * list them by name; an eighth tile would need a new field, argument and assignment.
     */
    public final ImageView newRelease1;
    public final ImageView newRelease2;
    public final ImageView newRelease3;
    public final ImageView newRelease4;
    public final ImageView newRelease5;
    public final ImageView newRelease6;
    public final ImageView newRelease7;
    /**
     * Each titleValue field is stored from its titleValue argument, not from the titleN argument
     * before it; both are TextViews, so swapping them still compiles and puts the other view in
     * this field.
     */
    public final TextView titleValue1;
    public final TextView titleValue2;
    public final TextView titleValue3;
    public final TextView titleValue4;
    public final TextView titleValue5;
    public final TextView titleValue6;
    public final TextView titleValue7;
    /**
     * A slot's decorator is stored beside its image and title value; nothing here sets its
     * visibility, so callers show or hide it slot by slot.
     */
    public final View serieOnlyDecorator1;
    public final View serieOnlyDecorator2;
    public final View serieOnlyDecorator3;
    public final View serieOnlyDecorator4;
    public final View serieOnlyDecorator5;
    public final View serieOnlyDecorator6;
    public final View serieOnlyDecorator7;

    /**
     * Arguments follow alphabetical view id order, so the groups interleave: all seven
     * episodeContainer views come before the episodeValue views, and title1 to title7 come before
     * titleValue1 to titleValue7. Callers must match that order exactly.
     */
    public VODCategoriesBinding(ConstraintLayout root, View categoriesBottom, View categoriesEnd, View categoriesStart, View categoriesTop, CarouselView categoriesView, View episodeContainer1, View episodeContainer2, View episodeContainer3, View episodeContainer4, View episodeContainer5, View episodeContainer6, View episodeContainer7, TextView episodeValue1, TextView episodeValue2, TextView episodeValue3, TextView episodeValue4, TextView episodeValue5, TextView episodeValue6, TextView episodeValue7, View hr, View logoStart, TextView newLabel, ImageView newRelease1, ImageView newRelease2, ImageView newRelease3, ImageView newRelease4, ImageView newRelease5, ImageView newRelease6, ImageView newRelease7, View newReleaseBottom, View newReleaseLine, View newReleaseStart, View newReleaseWrapper, View seasonContainer1, View seasonContainer2, View seasonContainer3, View seasonContainer4, View seasonContainer5, View seasonContainer6, View seasonContainer7, TextView seasonValue1, TextView seasonValue2, TextView seasonValue3, TextView seasonValue4, TextView seasonValue5, TextView seasonValue6, TextView seasonValue7, View serieOnlyDecorator1, View serieOnlyDecorator2, View serieOnlyDecorator3, View serieOnlyDecorator4, View serieOnlyDecorator5, View serieOnlyDecorator6, View serieOnlyDecorator7, TextView title1, TextView title2, TextView title3, TextView title4, TextView title5, TextView title6, TextView title7, TextView titleValue1, TextView titleValue2, TextView titleValue3, TextView titleValue4, TextView titleValue5, TextView titleValue6, TextView titleValue7, View vodDecorator1, View vodDecorator2, View vodDecorator3, View vodDecorator4, View vodDecorator5, View vodDecorator6, View vodDecorator7) {
        this.root = root;
        this.categoriesView = categoriesView;
        this.newLabel = newLabel;
        this.newRelease1 = newRelease1;
        this.newRelease2 = newRelease2;
        this.newRelease3 = newRelease3;
        this.newRelease4 = newRelease4;
        this.newRelease5 = newRelease5;
        this.newRelease6 = newRelease6;
        this.newRelease7 = newRelease7;
        this.titleValue1 = titleValue1;
        this.titleValue2 = titleValue2;
        this.titleValue3 = titleValue3;
        this.titleValue4 = titleValue4;
        this.titleValue5 = titleValue5;
        this.titleValue6 = titleValue6;
        this.titleValue7 = titleValue7;
        this.serieOnlyDecorator1 = serieOnlyDecorator1;
        this.serieOnlyDecorator2 = serieOnlyDecorator2;
        this.serieOnlyDecorator3 = serieOnlyDecorator3;
        this.serieOnlyDecorator4 = serieOnlyDecorator4;
        this.serieOnlyDecorator5 = serieOnlyDecorator5;
        this.serieOnlyDecorator6 = serieOnlyDecorator6;
        this.serieOnlyDecorator7 = serieOnlyDecorator7;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

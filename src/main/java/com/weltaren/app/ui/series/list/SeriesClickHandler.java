/*
 * Handles a tap on a series item in the series list: it is called with the tapped Serie and its
 * view holder and opens the details screen from the owning fragment. The holder's cover view is
 * paired with the "serie_cover" transition name to build navigator extras for a shared-element
 * animation. The navigation bundle carries the serie itself, the slug of the view model's selected
 * tab variant and the language name of its selected category, and each of the last two is null
 * when nothing is selected.
 */
package com.weltaren.app.ui.series.list;

import android.os.Bundle;

import androidx.activity.k_2;
import androidx.navigation.fragment.NavHostFragment;

import app.series.list.SeriesAdapter;

import cb.Intrinsics;

import com.weltaren.app.model.orca.vod.VODCategory;
import com.weltaren.promaxlite.R;

import kotlin.Pair;
import kotlin.Unit;

import app.model.Serie;
import app.model.TabVariant;

import kotlin.jvm.functions.Function2;

import ua.Lambda;

public final class SeriesClickHandler extends ua.Lambda<Unit> implements Function2<Serie, SeriesAdapter.SeriesViewHolder, Unit> {
public final SeriesListFragment fragment;

public SeriesClickHandler(final SeriesListFragment seriesListFragment) {
    // The arity passed up is 2, matching the two arguments of Function2.
    super(2);
    this.fragment = seriesListFragment;
}

@Override
public Unit invoke(final Serie serie, final SeriesAdapter.SeriesViewHolder seriesViewHolder) {
    // The invoke entry point only delegates, and it returns Unit so the handler can be used as a
    // Kotlin lambda.
    openSerieDetails(serie, seriesViewHolder);
    return Unit.INSTANCE;
}

// Opens the serie details screen with a shared cover transition.
public final void openSerieDetails(final Serie serie, final SeriesAdapter.SeriesViewHolder seriesViewHolder) {
    cb.Intrinsics.m(serie, "serie");
    cb.Intrinsics.m(seriesViewHolder, "holder");
    final i0.c_2[] sharedElements = new i0.c_2[1];
    sharedElements[0] = new i0.c_2<>(seriesViewHolder.cover, "serie_cover");
    final androidx.navigation.ActivityNavigator.Extras transitionExtras = k_2.a(z.b_2.a(this.fragment.X(), sharedElements), 0, 2);
    final Pair[] pairArr = new Pair[3];
    pairArr[0] = new Pair("serie", serie);
    // The selection may be absent, so each value is null-checked before its field is read.
    final TabVariant selectedTabVariant = this.fragment.getViewModel().selectedSeries.d();
    pairArr[1] = new Pair("variantSlug", selectedTabVariant != null ? selectedTabVariant.getSlug() : null);
    final VODCategory selectedCategory = this.fragment.getViewModel().selectedCategory.d();
    pairArr[2] = new Pair("category", selectedCategory != null ? selectedCategory.getLanguageName() : null);
    final Bundle bundleF = k_2.f(pairArr);
    // The extras are passed as the last argument, so the cover view animates into the matching
    // view of the details screen.
    NavHostFragment.findNavController(this.fragment).navigate(R.id.action_seriesListBodyFragment2_to_serieDetailsActivity2, bundleF, null, transitionExtras);
}
}

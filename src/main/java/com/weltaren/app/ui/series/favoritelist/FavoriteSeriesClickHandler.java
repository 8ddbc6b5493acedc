/*
 * Opens the series details activity when a favourite series row is clicked. It passes the series,
 * variant slug and category stored in the FavoriteShow, and animates the row cover as the
 * serie_cover shared element.
 */
package com.weltaren.app.ui.series.favoritelist;

import android.os.Bundle;

import androidx.activity.k_2;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import cb.b0_2;

import com.weltaren.app.model.orca.vod.FavoriteShow;

import serieslist.SeriesListAdapter;

import ta.p_2;

import ua.g_2;
import kotlin.Pair;

public final class FavoriteSeriesClickHandler extends g_2 implements p_2 {
    public final FavoriteSeriesListFragment fragment;

    public FavoriteSeriesClickHandler(FavoriteSeriesListFragment favoriteSeriesListFragment) {
        super(2);
        this.fragment = favoriteSeriesListFragment;
    }

    @Override
    public Object i(Object item, Object viewHolder) {
        FavoriteShow serie = (FavoriteShow) item;
        // The holder is cast to SeriesListAdapter.SeriesViewHolder; any other holder type throws
        // ClassCastException before navigation starts.
        SeriesListAdapter.SeriesViewHolder holder = (SeriesListAdapter.SeriesViewHolder) viewHolder;
        b0_2.m(serie, "favoriteShow");
        b0_2.m(holder, "holder");
        FragmentActivity parentActivity = this.fragment.X();
        androidx.navigation.ActivityNavigator.Extras options = k_2.a(
                z.b_2.a(
                        parentActivity,
                        new i0.c_2<>(holder.cover, "serie_cover")
                ), 0, 2
        );
        // The movie key used by the movie handlers becomes serie here, holding serie.serie; the
        // variantSlug and category keys are the same.
        Bundle bundle = k_2.f(
                new Pair<>("serie", serie.serie),
                new Pair<>("variantSlug", serie.variantSlug),
                new Pair<>("category", serie.category)
        );
        NavHostFragment.findNavController(this.fragment).navigate(com.weltaren.promaxlite.R.id.action_favoriteSeriesListFragment_to_serieDetailsActivity3, bundle, null, options);
        return ka.j_2.a;
    }
}

/*
 * Reacts to a season being picked in the series details screen by asking the fragment's
 * SerieDetailsViewModel to load that season. Unlike the other handlers, it navigates nowhere and
 * does not use the view holder.
 */
package com.weltaren.app.ui.series.details;

import androidx.activity.k_2;

import cb.b0_2;
import cb.j0_2;

import series.Season;

import app.ui.series.SaisonAdapter;
import app.ui.series.SerieDetailsViewModel;

import ta.p_2;

import ua.g_2;

public final class SeasonSelectHandler extends g_2 implements p_2 {

    public final SerieDetailsFragment fragment;

    public SeasonSelectHandler(SerieDetailsFragment serieDetailsFragment) {
        super(2);
        this.fragment = serieDetailsFragment;
    }

    @Override
    public Object i(Object item, Object viewHolder) {
        Season saison = (Season) item;
        SaisonAdapter.SaisonViewHolder holder = (SaisonAdapter.SaisonViewHolder) viewHolder;
        b0_2.m(saison, "saison");
        b0_2.m(holder, "<anonymous parameter 1>");
        int i = fragment.DEFAULT_POSITION;
        SerieDetailsViewModel viewModel = fragment.getViewModel();
        // Called on every selection, including a repeat of the season already shown.
        viewModel.loadSeason(saison);
        return ka.j_2.a;
    }
}

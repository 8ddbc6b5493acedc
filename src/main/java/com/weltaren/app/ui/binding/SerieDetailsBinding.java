/*
 * The constructor is private, so instances come from inflate, which inflates
 * serie_details_fragment and looks each view up once by id. Some fields hold the very same view
 * object as another field, so a change made through one name shows through the other.
 */
package com.weltaren.app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.weltaren.promaxlite.R;

/**
 * Binding of serie_details_fragment. The fragment and its observers name some views twice:
 * title = serieName, seasonTitle = currentSaison, addToListButton = playTrailerBtn; contentView is
 * the season list (shown while the selector is expanded), loadingView the episode list.
 */
public final class SerieDetailsBinding {
    private final View rootView;
    public final ImageView serieCover;
    public final TextView serieName;
    public final TextView title;
    public final TextView serieCategory;
    public final TextView categories;
    public final TextView rating;
    public final TextView description;
    public final Button playTrailerBtn;
    public final Button addToListButton;
    public final Button trailerButton;
    public final LinearLayout changeSaisonBtn;
    public final TextView currentSaison;
    public final TextView seasonTitle;
    public final RecyclerView saisonsList;
    public final RecyclerView episodesList;
    public final View contentView;
    public final View loadingView;

    /**
     * findViewById returns null when an id is missing from the layout, and that null is stored
     * without a check.
     */
    private SerieDetailsBinding(View root) {
        rootView = root;
        serieCover = root.findViewById(R.id.serie_cover);
        // One lookup assigned to both names: setting text on title changes serieName.
        serieName = title = root.findViewById(R.id.serie_name);
        serieCategory = root.findViewById(R.id.serie_category);
        categories = root.findViewById(R.id.serie_categories);
        rating = root.findViewById(R.id.serie_rating);
        description = root.findViewById(R.id.serie_description);
        playTrailerBtn = addToListButton = root.findViewById(R.id.add_to_list_btn);
        trailerButton = root.findViewById(R.id.trailer_btn);
        changeSaisonBtn = root.findViewById(R.id.change_saison_btn);
        currentSaison = seasonTitle = root.findViewById(R.id.current_saison);
        saisonsList = root.findViewById(R.id.saisons_list);
        episodesList = root.findViewById(R.id.episodes_list);
        // These are aliases, not new views: showing or hiding contentView toggles saisonsList, and
        // loadingView likewise toggles episodesList.
        contentView = saisonsList;
        loadingView = episodesList;
    }

    public View getRoot() {
        return rootView;
    }

    /**
     * With attachToParent true, LayoutInflater returns the parent instead of the inflated layout,
     * so rootView becomes the parent and every lookup searches all of it.
     */
    public static SerieDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new SerieDetailsBinding(inflater.inflate(R.layout.serie_details_fragment, parent, attachToParent));
    }
}

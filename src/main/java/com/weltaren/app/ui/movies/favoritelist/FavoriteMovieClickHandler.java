/*
 * Handles a click on a favourite movie row by opening the movie details activity through the
 * navigation controller of the owning FavoriteMoviesListFragment. The row's cover image is
 * animated as a shared element named movie_cover.
 */
package com.weltaren.app.ui.movies.favoritelist;

import android.os.Bundle;

import androidx.activity.k_2;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import cb.b0_2;

import com.weltaren.app.model.orca.vod.FavoriteShow;

import favoritemovies.FavoriteMovieListAdapter;

import ta.p_2;

import ua.g_2;
import kotlin.Pair;

public final class FavoriteMovieClickHandler extends g_2 implements p_2 {

    public final FavoriteMoviesListFragment fragment;

    public FavoriteMovieClickHandler(FavoriteMoviesListFragment favoriteMoviesListFragment) {
        super(2);
        this.fragment = favoriteMoviesListFragment;
    }

    @Override
    public Object i(Object item, Object viewHolder) {
        // The casts throw ClassCastException if any other item or holder type is passed in.
        FavoriteShow movie = (FavoriteShow) item;
        FavoriteMovieListAdapter.FavoriteMovieViewHolder holder = (FavoriteMovieListAdapter.FavoriteMovieViewHolder) viewHolder;
        b0_2.m(movie, "movie");
        b0_2.m(holder, "holder");
        FragmentActivity parentActivity = fragment.X();
        // Shared element transition on the cover image
        androidx.navigation.ActivityNavigator.Extras options = k_2.a(z.b_2.a(
                parentActivity,
                new i0.c_2<>(holder.cover, "movie_cover"
                )
        ), 0, 2);
        // All three values come from the FavoriteShow itself, so no view model is read; the keys
        // match those MovieClickHandler sends.
        Bundle b = k_2.f(new Pair<>("movie", movie.movie),
                new Pair<>("variantSlug", movie.variantSlug),
                new Pair<>("category", movie.category)
        );
        // The bundle is sent as the action's arguments and the extras carry the cover transition.
        NavHostFragment.findNavController(fragment).navigate(com.weltaren.promaxlite.R.id.action_favoriteMoviesListFragment2_to_movieDetailsActivity3, b, null, options);
        return ka.j_2.a;
    }
}

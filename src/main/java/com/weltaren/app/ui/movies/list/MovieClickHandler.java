/*
 * Opens movie details when a row in the movies list is clicked, animating the row's cover as the
 * movie_cover shared element. Unlike the favourites handler, it reads the variant slug and
 * category name from the fragment's view model at click time.
 */
package com.weltaren.app.ui.movies.list;

import android.os.Bundle;

import androidx.activity.k_2;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import cb.b0_2;

import com.weltaren.app.model.orca.vod.VODCategory;

import app.model.Movie;
import app.model.TabVariant;

import movieslist.MovieListAdapter;

import ta.p_2;

import ua.g_2;
import kotlin.Pair;

public final class MovieClickHandler extends g_2 implements p_2 {

    public final MoviesListFragment fragment;

    public MovieClickHandler(MoviesListFragment moviesListFragment) {
        super(2);
        this.fragment = moviesListFragment;
    }

    @Override
    public Object i(Object item, Object viewHolder) {
        Movie movie = (Movie) item;
        MovieListAdapter.MovieViewHolder holder = (MovieListAdapter.MovieViewHolder) viewHolder;
        b0_2.m(movie, "movie");
        b0_2.m(holder, "holder");
        FragmentActivity parentActivity = fragment.X();
        androidx.navigation.ActivityNavigator.Extras options = k_2.a(z.b_2.a(
                parentActivity,
                new i0.c_2<>(holder.cover, "movie_cover")
        ), 0, 2);
        // Either value may be absent; the bundle then carries null for variantSlug or category
        // rather than leaving the key out.
        TabVariant variant = fragment.getViewModel().selectedItem.d();
        String variantSlug = variant != null ? variant.getSlug() : null;
        VODCategory category = fragment.getViewModel().category.d();
        // The category is passed by its language name, not as the VODCategory object.
        String categoryName = category != null ? category.getLanguageName() : null;
        Bundle b = k_2.f(
                new Pair<>("movie", movie),
                new Pair<>("variantSlug", variantSlug),
                new Pair<>("category", categoryName)
        );
        // The destination gets the same three keys as from the favourites list.
        NavHostFragment.findNavController(fragment).navigate(com.weltaren.promaxlite.R.id.action_moviesListBodyFragment2_to_movieDetailsActivity2, b, null, options);
        return ka.j_2.a;
    }
}

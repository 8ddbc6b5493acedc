/*
 * On every back stack change, reads the nav host's primary navigation fragment and stores it as
 * the activity's currentFragment. Any kind other than 0 takes the movies list path, and a kind
 * that doesn't match the activity passed in throws ClassCastException.
 */
package movies;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.common.BaseKeyFragment;
import app.common.LocaleActivity;

import com.weltaren.app.ui.movies.favoritelist.FavoriteMoviesListActivity;
import com.weltaren.app.ui.movies.list.MoviesListActivity;

/** Keeps a movie list activity's currentFragment on the fragment its nav host shows: kind 0 favourites, 1 the movies list. */
public final class DestinationChangedListener implements FragmentManager.OnBackStackChangedListener {
    private final LocaleActivity activity;
    private final NavHostFragment navHost;
    private final int kind;

    public DestinationChangedListener(LocaleActivity activity, NavHostFragment navHost, int kind) {
        this.activity = activity;
        this.navHost = navHost;
        this.kind = kind;
    }

    @Override
    public void onBackStackChanged() {
        // The shown fragment must extend BaseKeyFragment. When no primary fragment is set, the
        // cast of null passes and null is stored.
        BaseKeyFragment fragment = (BaseKeyFragment) navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        if (kind == 0) ((FavoriteMoviesListActivity) activity).currentFragment = fragment;
        else ((MoviesListActivity) activity).currentFragment = fragment;
    }
}

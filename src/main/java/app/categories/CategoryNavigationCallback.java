/*
 * Keeps an activity's currentFragment in step with its navigation host. On every back-stack change
 * it reads the child fragment manager's primary navigation fragment and stores it, cast to
 * BaseKeyFragment, into the target activity. type picks the activity class that target is cast to,
 * and the five branches differ only in that class. The constructor accepts any LocaleActivity, so
 * a target whose class does not match type throws ClassCastException at the first back-stack
 * change, not at registration.
 */
package app.categories;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.common.BaseKeyFragment;
import app.common.LocaleActivity;

import cb.b0_2;

import com.weltaren.app.ui.live.categories.LiveCategoriesActivity;
import com.weltaren.app.ui.movies.categories.MoviesCategoriesActivity;
import com.weltaren.app.ui.series.categories.SeriesCategoriesActivity;
import com.weltaren.app.ui.series.favoritelist.FavoriteSeriesListActivity;
import com.weltaren.app.ui.series.list.SeriesListActivity;

// Stores the navigation host's fragment as the current fragment of the activity selected by type.
public final class CategoryNavigationCallback implements FragmentManager.OnBackStackChangedListener {
    /**
     * 0 selects live categories, 1 movie categories, 2 series categories and 3 the favorite series
     * list; any other value selects the series list activity.
     */
    public final int type;
    /**
     * Held as Object and cast inside onBackStackChanged, so its real class must be the one that
     * type names.
     */
    public final Object target;
    public final NavHostFragment navHostFragment;

    public CategoryNavigationCallback(LocaleActivity target, NavHostFragment navHostFragment, int type) {
        this.type = type;
        this.target = target;
        this.navHostFragment = navHostFragment;
    }

    @Override
    public final void onBackStackChanged() {
        switch (this.type) {
            case 0: {
                LiveCategoriesActivity activity = (LiveCategoriesActivity) this.target;
                NavHostFragment navHostFragment = this.navHostFragment;
                int defaultIndex = LiveCategoriesActivity.defaultIndex;
                b0_2.m(activity, "this$0");
                b0_2.m(navHostFragment, "$navHostFragment");
                // The fragment the NavHostFragment has marked as primary; it must be a
                // BaseKeyFragment, or the cast two steps below throws.
                Fragment fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                b0_2.j(fragment);
                // Overwrites the previous value, so the field follows whichever fragment is
                // primary after the most recent change.
                activity.currentFragment = (BaseKeyFragment) fragment;
                return;
            }
            case 1: {
                MoviesCategoriesActivity activity = (MoviesCategoriesActivity) this.target;
                NavHostFragment navHostFragment = this.navHostFragment;
                int defaultCode = MoviesCategoriesActivity.DEFAULT_CODE;
                b0_2.m(activity, "this$0");
                b0_2.m(navHostFragment, "$navHostFragment");
                Fragment fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                b0_2.j(fragment);
                activity.currentFragment = (BaseKeyFragment) fragment;
                return;
            }
            case 2: {
                SeriesCategoriesActivity activity = (SeriesCategoriesActivity) this.target;
                NavHostFragment navHostFragment = this.navHostFragment;
                int defaultPosition = SeriesCategoriesActivity.DEFAULT_POSITION;
                b0_2.m(activity, "this$0");
                b0_2.m(navHostFragment, "$navHostFragment");
                Fragment fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                b0_2.j(fragment);
                activity.currentFragment = (BaseKeyFragment) fragment;
                return;
            }
            case 3: {
                FavoriteSeriesListActivity activity = (FavoriteSeriesListActivity) this.target;
                NavHostFragment navHostFragment = this.navHostFragment;
                int zero = FavoriteSeriesListActivity.ZERO;
                b0_2.m(activity, "this$0");
                b0_2.m(navHostFragment, "$navHostFragment");
                Fragment fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                b0_2.j(fragment);
                activity.currentFragment = (BaseKeyFragment) fragment;
                return;
            }
            // Reached for every type outside 0 to 3, such as 4 or -1.
            default: {
                SeriesListActivity activity = (SeriesListActivity) this.target;
                NavHostFragment navHostFragment = this.navHostFragment;
                int zero = SeriesListActivity.ZERO;
                b0_2.m(activity, "this$0");
                b0_2.m(navHostFragment, "$navHostFragment");
                Fragment fragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                b0_2.j(fragment);
                activity.currentFragment = (BaseKeyFragment) fragment;
                return;
            }
        }
    }
}

/*
 * On a click, navigates to the destination that helper maps from the clicked view's id, using the
 * NavOptions given at construction.
 */
package app.songs;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.NavOptions;

import app.ui.quran.QuranNavigationHelper;

/** Side-menu click (kinds 1 and 10, as ItemClickListener2's navigation branches): goes to the destination mapped to the clicked view. */
public final class NavigationClickListener implements View.OnClickListener {
    private final NavController navController;
    private final QuranNavigationHelper helper;
    private final NavOptions options;

    public NavigationClickListener(NavController navController, QuranNavigationHelper helper, NavOptions options, int kind) {
        this.navController = navController;
        this.helper = helper;
        this.options = options;
    }

    @Override
    public void onClick(View view) {
        // The clicked view's id must have an entry in helper.viewToDestination. That entry is read
        // as a Number, and its int value is passed to navigate with no arguments and no extras.
        Object destination = helper.viewToDestination.get(view.getId());
        navController.navigate(((Number) destination).intValue(), null, options, null);
    }
}

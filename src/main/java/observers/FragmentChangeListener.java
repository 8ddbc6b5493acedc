/*
 * Runs each time the back stack of the nav host's child fragment manager changes. It reads the
 * destination now shown and hands it to the settings activity. The listener only hears those
 * changes once it is registered with that manager.
 */
package observers;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import app.common.BaseKeyFragment;

import com.weltaren.app.ui.settings.SettingsActivity;

/** Keeps SettingsActivity's currentFragment on the fragment its nav host shows (null when that is no BaseKeyFragment). */
public final class FragmentChangeListener implements FragmentManager.OnBackStackChangedListener {
    private final NavHostFragment navHost;
    private final SettingsActivity activity;

    public FragmentChangeListener(NavHostFragment navHost, SettingsActivity activity) {
        this.navHost = navHost;
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // Before the first navigation there may be no primary fragment. A null result fails the
        // instanceof check, so the activity's fragment is set to null.
        Object fragment = navHost.getChildFragmentManager().getPrimaryNavigationFragment();
        activity.setCurrentFragment(fragment instanceof BaseKeyFragment ? (BaseKeyFragment) fragment : null);
    }
}

/*
 * Back-stack listener that keeps LivePlayerActivity.currentFragment in step with navigation. On
 * each back-stack change it takes the primary navigation fragment of the nav host's child fragment
 * manager and stores it, cast to BaseKeyFragment, so later key handling reaches the screen now
 * shown.
 */
package app.liveplayer.ui;

import androidx.fragment.app.FragmentManager;

import app.common.BaseKeyFragment;

import com.weltaren.app.ui.live.player.LivePlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class LivePlayerBackStackListener
        implements FragmentManager.OnBackStackChangedListener {

    public final LivePlayerActivity activity;

    @Override
    public final void onBackStackChanged() {
        val livePlayerActivity = activity;
        int defaultIndex = LivePlayerActivity.defaultIndex;
        Intrinsics.checkNotNullParameter(livePlayerActivity, "this$0");
        val fragment = livePlayerActivity.navHostFragment;
        if (fragment != null) {
            // checkNotNull throws if the nav host has no primary navigation fragment, and the cast
            // throws ClassCastException if that fragment is not a BaseKeyFragment.
            val it = fragment.getChildFragmentManager().getPrimaryNavigationFragment();
            Intrinsics.checkNotNull(it);
            livePlayerActivity.currentFragment = ((BaseKeyFragment) it);
            return;
        }
        // Reached only if a back-stack change arrives before navHostFragment is set; this throws
        // Kotlin's uninitialized-property exception.
        Intrinsics.throwUninitializedPropertyAccessException("navHostFragment");
        throw null;
    }

    public LivePlayerBackStackListener(LivePlayerActivity livePlayerActivity) {
        this.activity = livePlayerActivity;
    }
}

/*
 * Posts steps for the series list screen, picked by mode. Mode 0 animates the guideline to 5% over
 * 500 ms, and any other mode re-runs the cover prefetch for the rows now visible in the grid.
 */
package app.series.list;

import android.transition.ChangeBounds;
import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintSet;

import cb.Intrinsics;

import com.weltaren.app.ui.series.list.SeriesListFragment;

import app.common.VisibleItemFinder;
import app.ui.binding.HomeBinding;

public final class SeriesListRunnable implements Runnable {
    public final int mode;
    public final SeriesListFragment fragment;

    public SeriesListRunnable(SeriesListFragment seriesListFragment, int mode) {
        this.mode = mode;
        this.fragment = seriesListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0: {
                SeriesListFragment fragment = this.fragment;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                // The cloned set copies the root's current constraints, so only the guideline
                // moves. ChangeBounds limits the transition to bounds changes and sets its length
                // to 500 ms, and SearchLayoutRunnable moves the guideline back to 0.5.
                ConstraintSet constraintSet = new ConstraintSet();
                HomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                constraintSet.clone(binding.getRoot());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                constraintSet.setGuidelinePercent(binding.guideline.getId(), 0.05f);
                ChangeBounds changeBounds = new ChangeBounds();
                changeBounds.setDuration(500L);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                TransitionManager.beginDelayedTransition(binding.getRoot(), changeBounds);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                constraintSet.applyTo(binding.getRoot());
                return;
            }
            default: {
                SeriesListFragment fragment = this.fragment;
                Intrinsics.m(fragment, "this$0");
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                // Both ends are read from the grid helper when this runs. Example: visible rows
                // 24..35 give a window of 12..47 and rebind rows 24..35.
                fragment.getSeriesAdapter().prefetchRange(((VisibleItemFinder) fragment.gridHelper.getValue()).getFirstVisiblePosition(), ((VisibleItemFinder) fragment.gridHelper.getValue()).getLastVisiblePosition());
                return;
            }
        }
    }
}

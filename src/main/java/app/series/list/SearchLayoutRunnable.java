/*
 * Posts layout steps for the series list screen, picked by mode: 0 removes the overlay view, and
 * any other mode returns the screen from its search layout to the header layout. The restore path
 * swaps which group is visible, then moves the guideline back to 50% with an animated transition.
 */
package app.series.list;

import android.transition.TransitionManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cb.Intrinsics;

import com.weltaren.app.ui.series.list.SeriesListFragment;

import app.ui.binding.HomeBinding;

public final class SearchLayoutRunnable implements Runnable {
    public final int mode;
    public final SeriesListFragment fragment;

    public SearchLayoutRunnable(SeriesListFragment seriesListFragment, int mode) {
        this.mode = mode;
        this.fragment = seriesListFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Both branches read fragment.binding when they run, so the runnable must run while the
        // view still exists.
        switch (this.mode) {
            case 0: {
                SeriesListFragment fragment = this.fragment;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                HomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((View) binding.overlayView).setVisibility(View.GONE);
                return;
            }
            default: {
                SeriesListFragment fragment = this.fragment;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                HomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((Group) binding.headerGroup).setVisibility(View.VISIBLE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                ((Group) binding.searchGroup).setVisibility(View.INVISIBLE);
                ConstraintSet constraintSet = new ConstraintSet();
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Cloning the root copies its current constraints, so only the guideline changes
                // when the set is applied.
                constraintSet.clone(binding.getRoot());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                constraintSet.setGuidelinePercent(binding.guideline.getId(), 0.5f);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // beginDelayedTransition must come before applyTo so that the bounds change is
                // captured and animated with the default transition. SeriesListRunnable moves the
                // same guideline to 0.05 with a 500 ms ChangeBounds.
                TransitionManager.beginDelayedTransition(binding.getRoot());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                constraintSet.applyTo(binding.getRoot());
                return;
            }
        }
    }
}

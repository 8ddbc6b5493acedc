/*
 * Performs one of two jobs for the movies screen, chosen by kind. Kind 0, posted when the search
 * panel opens, animates the layout guideline to 5 percent of the screen over 500 ms. Any other
 * kind sets the grid adapter's prefetch window around the rows the fragment's list scroller
 * reports as visible. The binding is read again from the fragment at each step.
 */
package movieslist;

import android.transition.ChangeBounds;
import android.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintSet;

import cb.Intrinsics;
import app.common.VisibleItemFinder;
import app.ui.binding.HomeBinding;

import com.weltaren.app.ui.movies.list.MoviesListFragment;

public final class TransitionRunnable implements Runnable {
    public final int kind;
    public final MoviesListFragment fragment;

    public TransitionRunnable(MoviesListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                MoviesListFragment fragment = this.fragment;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(fragment, "this$0");

                // Cloning the root's constraints keeps all other constraints, and only the
                // guideline fraction changes: 0.05 here against the 0.5 that LayoutRunnable
                // restores.
                ConstraintSet set = new ConstraintSet();
                HomeBinding binding = fragment.binding;
                Intrinsics.j(binding);
                set.clone(binding.getRoot());
                HomeBinding binding2 = fragment.binding;
                Intrinsics.j(binding2);
                set.setGuidelinePercent(binding2.guideline.getId(), 0.05f);

                // ChangeBounds runs for 500 ms. beginDelayedTransition has to come before applyTo
                // for the change to animate.
                ChangeBounds t = new ChangeBounds();
                t.setDuration(500L);
                HomeBinding binding3 = fragment.binding;
                Intrinsics.j(binding3);
                TransitionManager.beginDelayedTransition(binding3.getRoot(), t);
                HomeBinding binding4 = fragment.binding;
                Intrinsics.j(binding4);
                set.applyTo(binding4.getRoot());
                return;
            }
            default: {
                MoviesListFragment fragment = this.fragment;
                Intrinsics.m(fragment, "this$0");
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;

                // The scroller comes from the fragment's Lazy holder. prefetchRange adds 12 rows
                // on each side of the visible range and rebinds the visible rows.
                MovieListAdapter moviesListAdapter = fragment.getMoviesAdapter();
                VisibleItemFinder visibleItemFinder = (VisibleItemFinder) fragment.moviesListScrollerLazy.getValue();
                int i = visibleItemFinder.getFirstVisiblePosition();
                VisibleItemFinder visibleItemFinder2 = (VisibleItemFinder) fragment.moviesListScrollerLazy.getValue();
                int e2 = visibleItemFinder2.getLastVisiblePosition();
                moviesListAdapter.prefetchRange(i, e2);
                return;
            }
        }
    }

}

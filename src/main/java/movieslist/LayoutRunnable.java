/*
 * Runs one of two layout changes on the movies screen's HomeBinding, chosen by kind, and is posted
 * to the root view. Kind 0 hides the dim overlay. Any other kind restores the default group, hides
 * the search group and animates the guideline back to the middle of the screen. The binding is
 * read again from the fragment at each step rather than captured when the runnable is built.
 */
package movieslist;

import android.transition.TransitionManager;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.constraintlayout.widget.Group;

import cb.Intrinsics;
import app.ui.binding.HomeBinding;

import com.weltaren.app.ui.movies.list.MoviesListFragment;

public final class LayoutRunnable implements Runnable {
    /**
     * 0 hides dimView, and every other value runs the search-close layout.
     */
    public final int kind;
    public final MoviesListFragment fragment;

    public LayoutRunnable(MoviesListFragment fragment, int kind) {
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
                HomeBinding binding = fragment.binding;
                Intrinsics.j(binding);
                ((View) binding.dimView).setVisibility(View.GONE);
                return;
            }
            default: {
                MoviesListFragment fragment = this.fragment;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(fragment, "this$0");

                HomeBinding binding = fragment.binding;
                Intrinsics.j(binding);
                ((Group) binding.defaultGroup).setVisibility(View.VISIBLE);
                // The search group becomes INVISIBLE rather than GONE, so its views keep their
                // space in the layout.
                HomeBinding binding2 = fragment.binding;
                Intrinsics.j(binding2);
                ((Group) binding2.searchGroup).setVisibility(View.INVISIBLE);

                // The set is cloned from the root's current constraints, so only the guideline
                // moves. 0.5 places it half-way, undoing the 0.05 that TransitionRunnable sets
                // when search opens.
                ConstraintSet set = new ConstraintSet();
                HomeBinding binding3 = fragment.binding;
                Intrinsics.j(binding3);
                set.clone(binding3.getRoot());
                HomeBinding binding4 = fragment.binding;
                Intrinsics.j(binding4);
                set.setGuidelinePercent(binding4.guideline.getId(), 0.5f);

                HomeBinding binding5 = fragment.binding;
                Intrinsics.j(binding5);
                // beginDelayedTransition must come before applyTo so the constraint change is
                // animated instead of jumping.
                TransitionManager.beginDelayedTransition(binding5.getRoot());
                HomeBinding binding6 = fragment.binding;
                Intrinsics.j(binding6);
                set.applyTo(binding6.getRoot());
                return;
            }
        }
    }

}

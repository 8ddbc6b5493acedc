/*
 * Runnable that moves focus onto one child of a leanback grid. When run, it calls w on the layout
 * manager with the saved state's h value and requests focus on the returned view.
 * HorizontalGridFocusListener posts it to the main looper, so the lookup runs after the layout
 * pass that is in progress.
 */
package focus;

import android.view.View;

import androidx.leanback.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GridFocusRunnable implements Runnable {

    public final int branch;
    public final GridLayoutManager layoutManager;
    public final GridLayoutManager.f_2 state;

    public GridFocusRunnable(GridLayoutManager manager, GridLayoutManager.f_2 savedState, int branch) {
        this.branch = branch;
        this.layoutManager = manager;
        this.state = savedState;
    }

    @Override
    public void run() {
        // Every branch value runs the same lookup-and-focus steps; HorizontalGridFocusListener
        // passes 0.
        switch (branch) {
            case 0:
                RecyclerView.LayoutManager layoutManager = this.layoutManager;
                GridLayoutManager.f_2 state = this.state;
                Intrinsics.checkNotNullParameter(layoutManager, "$layoutManager");
                Intrinsics.checkNotNullParameter(state, "$state");
                View child = layoutManager.w(state.h);
                // If w returns no view there is nothing to focus, so the request is skipped rather
                // than throwing.
                if (child != null) {
                    child.requestFocus();
                }
                break;
            default:
                RecyclerView.LayoutManager layoutManager2 = this.layoutManager;
                GridLayoutManager.f_2 state2 = this.state;
                Intrinsics.checkNotNullParameter(layoutManager2, "$layoutManager");
                Intrinsics.checkNotNullParameter(state2, "$state");
                View child2 = layoutManager2.w(state2.h);
                if (child2 != null) {
                    child2.requestFocus();
                }
                break;
        }

    }

}

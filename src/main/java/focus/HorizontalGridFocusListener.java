/*
 * One-shot layout callback for a horizontal grid. On its call it switches the grid to item-based
 * focus scrolling and posts a GridFocusRunnable built from the same manager and state. It then
 * removes itself from the manager's F listener list so that later layout passes don't repeat the
 * restore.
 */
package focus;

import android.os.Handler;
import android.os.Looper;

import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HorizontalGridFocusListener implements androidx.leanback.widget.a_2.c_2 {

    public final HorizontalGridView view;
    public final GridLayoutManager manager;
    public final GridLayoutManager.f_2 state;

    public HorizontalGridFocusListener(HorizontalGridView v, GridLayoutManager m, GridLayoutManager.f_2 s) {
        this.view = v;
        this.manager = m;
        this.state = s;
    }

    @Override
    public void a(RecyclerView.State state2) {
        Intrinsics.checkNotNullParameter(state2, "rcState");
        view.setFocusScrollStrategy(HorizontalGridView.FOCUS_SCROLL_ITEM);
        // Restore focus after this layout pass, then stop listening.
        new Handler(Looper.getMainLooper()).post(new GridFocusRunnable(manager, state, 0));
        // If F is null there is no list to detach from, and the removal is skipped.
        ArrayList<androidx.leanback.widget.a_2.c_2> listeners = manager.F;
        if (listeners != null) {
            listeners.remove(this);
        }
    }

}

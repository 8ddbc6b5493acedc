/*
 * Runs a one-time focus setup on a HorizontalGridView when the layout manager calls a. It sets
 * focus scroll strategy 1, posts a GridFocusRunnable built from the manager and the selected
 * listener to the main looper, and then removes itself from the manager's F list.
 */
package app.quran.search;

import android.os.Handler;
import android.os.Looper;

import androidx.leanback.widget.GridLayoutManager;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import cb.b0_2;

import focus.GridFocusRunnable;

import java.util.ArrayList;

public final class ScrollFocusListener implements androidx.leanback.widget.a_2.c_2 {
    public final GridLayoutManager.f_2 listener;
    public final GridLayoutManager manager;
    public final HorizontalGridView view;

    @Override // androidx.leanback.widget.a_2.c_2
    public void a(RecyclerView.State rcState) {
        b0_2.m(rcState, "rcState");
        this.view.setFocusScrollStrategy(1);
        // Posting to the main looper runs the runnable after this callback has returned, not
        // inside it.
        new Handler(Looper.getMainLooper()).post(new GridFocusRunnable(this.manager, this.listener, 1));
        // Runs once: the listener unregisters itself after the first completed layout
        ArrayList<androidx.leanback.widget.a_2.c_2> arrayList = this.manager.F;
        // When F is null there is nothing to remove from.
        if (arrayList != null) {
            arrayList.remove(this);
        }
    }

    public ScrollFocusListener(HorizontalGridView horizontalGridView, GridLayoutManager gridLayoutManager, GridLayoutManager.f_2 selectedListener) {
        this.view = horizontalGridView;
        this.manager = gridLayoutManager;
        this.listener = selectedListener;
    }
}

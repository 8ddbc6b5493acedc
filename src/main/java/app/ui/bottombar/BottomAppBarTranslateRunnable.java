/*
 * Sets an ActionMenuView's horizontal translation to the value the bar's C computes from that
 * view, cutoutMode and userScrollable.
 */
package app.ui.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarTranslateRunnable implements Runnable {

    public final BottomAppBar bar;
    public final ActionMenuView actionMenuView;
    public final int cutoutMode;
    public final boolean userScrollable;

    public BottomAppBarTranslateRunnable(BottomAppBar this$0, ActionMenuView actionMenuView, int cutoutMode, boolean userScrollable) {
        this.bar = this$0;
        this.actionMenuView = actionMenuView;
        this.cutoutMode = cutoutMode;
        this.userScrollable = userScrollable;
    }

    @Override // java.lang.Runnable
    public void run() {
        ActionMenuView actionMenuView = this.actionMenuView;
        // The value is computed when run executes, not at construction, so a posted instance uses
        // the bar as it is at that later moment.
        actionMenuView.setTranslationX(this.bar.C(actionMenuView, this.cutoutMode, this.userScrollable));
    }
}

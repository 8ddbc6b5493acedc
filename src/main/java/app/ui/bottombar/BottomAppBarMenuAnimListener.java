/*
 * Finishes a menu animation on BottomAppBar. Unless the animation was cancelled, it applies any
 * menu stored in the bar's f0 field, then sets the ActionMenuView's horizontal translation through
 * BottomAppBarTranslateRunnable.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarMenuAnimListener extends AnimatorListenerAdapter {

    public final int menuIndex;
    public final boolean userScrollable;
    public final ActionMenuView actionMenuView;
    public final BottomAppBar bar;
    /**
     * Set by onAnimationCancel. Android calls onAnimationEnd after a cancel as well, so this flag
     * makes a cancelled animation skip both the menu swap and the repositioning.
     */
    public boolean cancelled;

    public BottomAppBarMenuAnimListener(BottomAppBar bar, ActionMenuView actionMenuView, int menuIndex, boolean userScrollable) {
        this.actionMenuView = actionMenuView;
        this.menuIndex = menuIndex;
        this.userScrollable = userScrollable;
        this.bar = bar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        this.cancelled = true;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        if (this.cancelled) {
            return;
        }
        BottomAppBar bar = this.bar;
        // Captured before f0 is reset below. After the reset f0 is 0 either way and could no
        // longer show whether a menu was swapped.
        boolean iExists = bar.f0 != 0;
        int storedMenu = bar.f0;
        // Apply a pending menu first; the menu view is then repositioned, deferred when the menu was replaced
        if (storedMenu != 0) {
            // f0 is cleared before p is called, so the stored menu is applied once even if another
            // end callback follows.
            bar.f0 = 0;
            bar.getMenu().clear();
            bar.p(storedMenu);
        }
        BottomAppBarTranslateRunnable translateRunnable =
                new BottomAppBarTranslateRunnable(bar, this.actionMenuView, this.menuIndex, this.userScrollable);
        if (iExists) {
            this.actionMenuView.post(translateRunnable);
        } else {
            translateRunnable.run();
        }
    }
}

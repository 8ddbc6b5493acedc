/*
 * Uses the same pattern as BottomAppBarFabListener for a second animation. Each start increments
 * the bar's e0 field, and each end calls BottomAppBar.z and then sets the bar's a0 field to null.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarSlideListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarSlideListener(BottomAppBar this$0) {
        this.bar = this$0;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        BottomAppBar bottomAppBar = this.bar;
        BottomAppBar.z(bottomAppBar);
        // Only a0 is cleared here and W is left to BottomAppBarFabListener, so each listener
        // resets its own field.
        bottomAppBar.a0 = null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.bar.e0++;
    }
}

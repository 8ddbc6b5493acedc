/*
 * Follows one animation on BottomAppBar. Each start increments the bar's e0 field, and each end
 * calls BottomAppBar.z on the bar and then sets its W field to null.
 */
package app.ui.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarFabListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    public BottomAppBarFabListener(BottomAppBar this$0) {
        this.bar = this$0;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        BottomAppBar bottomAppBar = this.bar;
        // z runs before W is cleared, so during that call W still holds the value it had while the
        // animation ran.
        BottomAppBar.z(bottomAppBar);
        bottomAppBar.W = null;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        this.bar.e0++;
    }
}

/*
 * When a is called with a FloatingActionButton, moves the button horizontally to the offset the
 * bar's D returns for alignmentMode. It then registers, through fab.m, a second listener whose b
 * calls BottomAppBar.z on the same bar.
 */
package app.ui.bottombar;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class BottomAppBarTranslateListener extends FloatingActionButton.a_2 {

    public final BottomAppBar bar;
    /**
     * Passed unchanged to D on every call to a, so the offset is computed again each time instead
     * of being stored.
     */
    public final int alignmentMode;

    public BottomAppBarTranslateListener(BottomAppBar this$0, int alignmentMode) {
        this.bar = this$0;
        this.alignmentMode = alignmentMode;
    }

    @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
    public void a(FloatingActionButton fab) {
        fab.setTranslationX(this.bar.D(this.alignmentMode));
        fab.m(new FloatingActionButton.a_2() {
            @Override // com.google.android.material.floatingactionbutton.FloatingActionButton.a_2
            public void b(FloatingActionButton fab2) {
                BottomAppBar.z(BottomAppBarTranslateListener.this.bar);
            }
        }, true);
    }
}

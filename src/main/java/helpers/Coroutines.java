package helpers;

import android.view.View;

/** Focus helper for the settings side menu: the view takes D-pad focus. */
public final class Coroutines {
    public static void applyFocusAnimation(View view) {
        view.setFocusable(true);
    }
}

package app.view;

import android.view.View;

/** Focus helper for the side menus (scale, duration and default mask as the callers pass them): the view takes D-pad focus. */
public final class Coroutines {
    public static void animateFocus(View view, float scale, long duration, int mask) {
        view.setFocusable(true);
    }
}

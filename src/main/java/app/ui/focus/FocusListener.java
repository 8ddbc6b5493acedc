package app.ui.focus;

import android.view.View;

import app.liveplayer.ui.ChannelAdapter;
import app.liveplayer.ui.ChannelAdapter2;

/**
 * Focus listener of the live player's lists. Kind 1, the channel row's sub-menu buttons: the
 * adapter's focusedView follows the focused button and is cleared when focus leaves, so the center
 * key clicks it. Kind 0, a history cell (app.liveplayer.ui.PositionFocusListener kind 0, which also
 * serves the movie list): the history adapter keeps the last focused position.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final Object caller;
    public final int kind;
    public final int position;

    public FocusListener(Object caller, int kind) {
        this(caller, 0, kind);
    }

    public FocusListener(Object caller, int position, int kind) {
        this.caller = caller;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        if (kind == 0) {
            if (hasFocus) ((ChannelAdapter) caller).focusedPosition = position;
        } else {
            ((ChannelAdapter2) caller).focusedView = hasFocus ? view : null;
        }
    }
}

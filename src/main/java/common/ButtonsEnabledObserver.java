/*
 * Applies each emitted Boolean to every button in the list at once, so they switch on or off
 * together.
 */
package common;

import android.widget.Button;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import java.util.List;

/** Enables or disables a screen's buttons together (kind 11: the subscription screen's). */
public final class ButtonsEnabledObserver implements Observer<Boolean> {
    public final Fragment fragment;
    /**
     * The list is held by reference, so a button added to it later is also toggled on the next
     * change.
     */
    public final List<? extends Button> buttons;
    public final int kind;

    public ButtonsEnabledObserver(Fragment fragment, List<? extends Button> buttons, int kind) {
        this.fragment = fragment;
        this.buttons = buttons;
        this.kind = kind;
    }

    @Override
    public void onChanged(Boolean enabled) {
        for (Button button : buttons) {
            button.setEnabled(enabled);
        }
    }
}

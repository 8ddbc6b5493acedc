/*
 * Base fragment whose subclasses must handle key events, while onKeyEvent itself reports every key
 * as consumed by returning true.
 */
package app.common;

import android.view.KeyEvent;

import androidx.fragment.app.p_2;

public abstract class BaseKeyFragment extends p_2 {

    public abstract boolean handleKeyEvent(int keyCode, KeyEvent keyEvent);

    public boolean onKeyEvent(int keyCode, KeyEvent keyEvent) {
        return true;
    }
}

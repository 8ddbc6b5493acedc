/*
 * Tells the PasswordView's listener that input is complete when the digit this listener watches is
 * the last one. With getPasswordCount 4, only the listener for digitIndex 3 fires, and a null
 * listener is skipped.
 */
package app.ui.password;

import app.ui.password.digit.DigitInput;

import com.weltaren.app.ui.common.passwordview.PasswordView;

public final class LastDigitListener implements DigitInput.Listener {
    public final int digitIndex;
    public final PasswordView passwordView;

    @Override
    public void onDigitAdded() {
        if (digitIndex == passwordView.getPasswordCount() - 1) {
            PasswordListener listener = passwordView.listener;
            if (listener != null) {
                listener.onPasswordComplete();
            }
        }
    }

    public LastDigitListener(int digitIndex, PasswordView passwordView) {
        this.digitIndex = digitIndex;
        this.passwordView = passwordView;
    }
}

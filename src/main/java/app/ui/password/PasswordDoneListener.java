package app.ui.password;

import app.ui.password.digit.DigitInput;

import com.weltaren.app.ui.common.passwordview.PasswordView;

/**
 * Listener for the last digit being entered. Triggers onPasswordComplete as a result.
 *
 * @param digitIndex   the index of this digit in the input view
 * @param passwordView the [PasswordView] this digit is part of
 */
public final class PasswordDoneListener implements DigitInput.Listener {
    public final int digitIndex;
    public final PasswordView passwordView;

    @Override
    public void onDigitAdded() {
        // Compare with total digit count
        if (digitIndex == passwordView.getPasswordCount() - 1) {
            // The listener is read when the event happens, so one set after construction still
            // gets the call. A null listener means nobody is told.
            PasswordListener listener = passwordView.listener;
            if (listener != null) {
                listener.onPasswordComplete();
            }
        }
    }

    public PasswordDoneListener(int digitIndex, PasswordView passwordView) {
        this.digitIndex = digitIndex;
        this.passwordView = passwordView;
    }
}

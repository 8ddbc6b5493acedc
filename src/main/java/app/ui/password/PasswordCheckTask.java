/*
 * Through e, forwards the view's enteredText to its listener only when the stored password is
 * exactly as long as the view's digits list. With 4 digits, "123" sends nothing and "1234" sends
 * enteredText. A null listener is skipped.
 */
package app.ui.password;

import com.weltaren.app.ui.common.passwordview.PasswordView;

import ka.j_2;

import ua.g_2;

public final class PasswordCheckTask extends g_2 implements ta.a_2 {
    public final String password;
    public final PasswordView passwordView;

    /**
     * Passes the entered text to the listener once its length equals the number of digits.
     */
    @Override
    public Object e() {
        if (password.length() == passwordView.digits.size()) {
            PasswordView view = passwordView;
            PasswordListener listener = view.listener;
            if (listener != null) {
                listener.onDigitEntered(view.enteredText);
            }
        }
        return j_2.a;
    }

    public PasswordCheckTask(String password, PasswordView passwordView) {
        super(0);
        this.password = password;
        this.passwordView = passwordView;
    }
}

package app.ui.password;

// Receives events from a PasswordView.
public interface PasswordListener {

    // Receives the entered text once its length matches the number of digits
    void onDigitEntered(String enteredText);

    // Called when the last digit reports new input
    void onPasswordComplete();
}

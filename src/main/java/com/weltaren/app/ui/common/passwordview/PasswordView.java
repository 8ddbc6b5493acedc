/*
 * Tracks a PIN as a string and mirrors its length in a row of four digit cells. addDigit appends a
 * digit and fills the next cell, deleteDigit empties the last cell and trims the text, and clear
 * repeats that until the text is empty. Each accepted digit starts a PasswordCheckTask on the text
 * so far. Input stops once the text is as long as the cell list.
 */
package com.weltaren.app.ui.common.passwordview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import app.ui.password.PasswordCheckTask;
import app.ui.password.PasswordDoneListener;
import app.ui.password.PasswordListener;
import app.ui.password.digit.DigitInput;

import java.util.ArrayList;
import java.util.List;

/** The PIN display: a row of digit cells (the keypad of the layout below it) filled by addDigit; a full entry goes to the listener. */
public final class PasswordView extends LinearLayout {
    public PasswordListener listener;
    public final List<DigitInput> digits = new ArrayList<>();
    public String enteredText = "";

    public PasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout row = new LinearLayout(context);
        // The number of cells made here sets the PIN length, since addDigit and getPasswordCount
        // both read digits.size().
        for (int i = 0; i < 4; i++) {
            DigitInput digit = new DigitInput(context);
            digit.listener = new PasswordDoneListener(i, this);
            digits.add(digit);
            row.addView(digit);
        }
        addView(row);
    }

    public int getPasswordCount() {
        return digits.size();
    }

    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    public void addDigit(String digit) {
        if (enteredText.length() >= digits.size()) return;
        enteredText = enteredText + digit;
        // The new length minus one is the index of the cell just used: after the second digit,
        // cell 1 is filled.
        digits.get(enteredText.length() - 1).setFilled(true);
        new PasswordCheckTask(enteredText, this).e();
    }

    public void append(String digit) {
        addDigit(digit);
    }

    public void deleteDigit() {
        if (enteredText.isEmpty()) return;
        digits.get(enteredText.length() - 1).setFilled(false);
        enteredText = enteredText.substring(0, enteredText.length() - 1);
    }

    public void clear() {
        while (!enteredText.isEmpty()) deleteDigit();
    }
}

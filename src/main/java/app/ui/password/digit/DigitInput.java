package app.ui.password.digit;

import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/** One cell of the PIN keypad's display: shows a dot once its digit is entered. */
public final class DigitInput extends AppCompatTextView {
    public Listener listener;

    public DigitInput(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinWidth(48);
    }

    public void setFilled(boolean filled) {
        setText(filled ? "\u25CF" : "");
        if (filled && listener != null) listener.onDigitAdded();
    }

    /** Told when this cell receives its digit. */
    public interface Listener {
        void onDigitAdded();
    }
}

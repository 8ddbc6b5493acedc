/*
 * Holds references to the views of one inflated form layout so callers can reach them without
 * repeated lookups. Two constructors fill the same fields from different sets of views, and
 * layoutType records which one ran. Callers must check layoutType before casting the Object-typed
 * fields: for example, panel is a LinearLayout after the first constructor but a TextView after
 * the second.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

public final class GuidedFormBinding {
    // Tells which constructor filled the binding: 2 for the second one, else the value passed in.
    public final int layoutType;
    /**
     * Typed Object because the first constructor stores an EditText here and the second stores a
     * Button.
     */
    @NonNull
    public final Object input;
    @NonNull
    public final Object logo;
    @NonNull
    public final Object panel;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Button submitButton;

    public GuidedFormBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout panel, @NonNull Guideline panelPaddingLeft,
            @NonNull Guideline panelPaddingRight, @NonNull Guideline panelWidth, @NonNull ImageView logo, @NonNull EditText input,
            @NonNull Button submitButton, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.panel = panel;
        this.logo = logo;
        this.input = input;
        this.submitButton = submitButton;
        // Both names refer to the same EditText as input. The second constructor never assigns
        // them, so they stay null there; check layoutType before reading them.
        this.editText = input;
        this.playlistNameInput = input;
    }

    /** The same field as music_create_playlist_fragment's playlist_name_input. */
    public EditText playlistNameInput;

    /** The text field of the playlist-creation form (quran_create_playlist_fragment's playlist_name_input). */
    public EditText editText;

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public GuidedFormBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineStart, @NonNull Guideline guidelineEnd,
            @NonNull Button submitButton, @NonNull TextView title, @NonNull TextView message, @NonNull Button firstButton,
            @NonNull Button secondButton) {
        this.layoutType = 2;
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.panel = title;
        this.logo = firstButton;
        this.input = secondButton;
    }
}

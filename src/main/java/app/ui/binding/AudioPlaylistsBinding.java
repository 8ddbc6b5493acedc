package app.ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

/** Binding shared by several layouts; the last constructor argument says which (2: home_expiration_dialog). */
public final class AudioPlaylistsBinding {
    public final int layoutType;
    @NonNull
    public final ConstraintLayout rootView;
    /** The expiry dialog's OK button. */
    public final Object okButton;
    public final Object message;

    public AudioPlaylistsBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline endGuideline, @NonNull Guideline startGuideline,
            @NonNull TextView message, @NonNull Button okButton, int layoutType) {
        this.layoutType = layoutType;
        this.rootView = rootView;
        this.message = message;
        this.okButton = okButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

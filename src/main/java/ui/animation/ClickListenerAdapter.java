package ui.animation;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Click listener chosen by kind: 8 opens the device's settings from the settings side menu; 3 closes the
 * delete-playlist dialog (its cancel button); 4 deletes the selected playlist (the dialog's confirmed delete).
 */
public final class ClickListenerAdapter implements View.OnClickListener {
    private final Object target;
    private final int kind;

    public ClickListenerAdapter(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 8) {
            ((Fragment) target).startActivity(new Intent(Settings.ACTION_SETTINGS));
        } else if (kind == 3) {
            ((androidx.fragment.app.DialogFragment) target).dismiss();
        } else if (kind == 4) {
            ((app.ui.base.MediaActivity) ((Fragment) target).requireActivity()).getViewModel().deletePlaylist();
        }
    }
}

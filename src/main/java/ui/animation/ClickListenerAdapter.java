package ui.animation;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

/** Click listener chosen by kind: 8 opens the device's settings from the settings side menu. */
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
        }
    }
}

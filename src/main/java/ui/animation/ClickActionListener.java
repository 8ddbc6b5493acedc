package ui.animation;

import android.view.View;

import app.ui.playlist.DeletePlaylistDialog;

/** The delete-playlist dialog's delete button (kind 4): runs the dialog's listener, then closes it. */
public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickActionListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        DeletePlaylistDialog dialog = (DeletePlaylistDialog) target;
        dialog.clickListener.onClick(view);
        dialog.dismiss();
    }
}

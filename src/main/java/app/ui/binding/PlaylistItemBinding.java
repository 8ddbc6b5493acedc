/*
 * Holds one playlist item's ConstraintLayout root and its two TextViews, message and playlistName,
 * and returns the root from getRoot.
 */
package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of audio_song_playlist_item (kind 0) and audio_song_card_playlist_item (kind 1). */
public final class PlaylistItemBinding {
    public final ConstraintLayout root;
    public final TextView message, playlistName;

    public PlaylistItemBinding(ConstraintLayout root, TextView message, TextView playlistName, int kind) {
        this.root = root;
        this.message = message;
        this.playlistName = playlistName;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

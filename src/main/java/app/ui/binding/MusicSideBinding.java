/*
 * Holds the music side screen's views: the root ConstraintLayout, a nested MusicNavigationBinding
 * for the menu, one PlayerControlView under two names, and the song and artist texts with the
 * cover image.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import binding.MusicNavigationBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;

/** View binding of music_side_fragment: the side menu and the player (read as playerView and playerControls). */
public final class MusicSideBinding {
    public final ConstraintLayout root;
    /**
     * A whole binding rather than a view, so menu entries are reached one level down through its
     * own fields.
     */
    public final MusicNavigationBinding navigation;
    public final PlayerControlView playerView, playerControls;
    public final TextView songName, artistName;
    public final ImageView audioCover;

    public MusicSideBinding(ConstraintLayout root, MusicNavigationBinding navigation, PlayerControlView playerView,
            TextView songName, TextView artistName, ImageView audioCover) {
        this.root = root;
        this.navigation = navigation;
        // playerView and playerControls are the same object, set by one chained assignment.
        this.playerView = this.playerControls = playerView;
        this.songName = songName;
        this.artistName = artistName;
        this.audioCover = audioCover;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

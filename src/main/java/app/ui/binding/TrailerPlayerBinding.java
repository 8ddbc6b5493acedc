/*
 * Holds the trailer player screen's views: a FrameLayout root, a controls LinearLayout, a debug
 * TextView, a loading LinearLayout and the StyledPlayerView, all final and set once by the
 * constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.StyledPlayerView;

/** Binding of trailer_player_fragment (the trailer player). */
public final class TrailerPlayerBinding {
    public final FrameLayout root;
    public final LinearLayout controlsRoot;
    public final TextView debugTextView;
    public final LinearLayout loading;
    public final StyledPlayerView playerView;

    /**
     * Stores each kept view under the field of the same name, with no null checks.
     */
    public TrailerPlayerBinding(FrameLayout root, LinearLayout controlsRoot, TextView debugTextView, LinearLayout loading,
            StyledPlayerView playerView, FrameLayout rootLayout) {
        this.root = root;
        this.controlsRoot = controlsRoot;
        this.debugTextView = debugTextView;
        this.loading = loading;
        this.playerView = playerView;
    }
}

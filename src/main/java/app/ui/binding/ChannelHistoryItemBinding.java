/*
 * Binds a row layout made of an image and a name, and stores the two views under the channel names
 * or the playlist names depending on kind.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding shared (R8-merged) by rows of the same shape: kind 1 live_player_channel_history_item
 * (channelLogo, channelName), kind 0 the playlist row (playlistCover, playlistName).
 */
public final class ChannelHistoryItemBinding {
    @NonNull
    public final ConstraintLayout rootView;
    public final ImageView channelLogo;
    public final TextView channelName;
    public final ImageView playlistCover;
    public final TextView playlistName;

    public ChannelHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView image, @NonNull TextView name, int kind) {
        this.rootView = rootView;
        // Kind 1 fills only the channel fields and kind 0 only the playlist fields. Any other
        // kind, such as 2, leaves all four null, while rootView is still set.
        this.channelLogo = kind == 1 ? image : null;
        this.channelName = kind == 1 ? name : null;
        this.playlistCover = kind == 0 ? image : null;
        this.playlistName = kind == 0 ? name : null;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

/*
 * Holds the views of one album row so an adapter can reach the cover and both name labels without
 * looking them up again. The constructor takes every view, and getRoot returns the row's layout.
 */
package album;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of audio_album_item. */
public final class AlbumItemBinding {
    public final ConstraintLayout root;
    public final ImageView albumCover;
    public final TextView albumName, artistName;

    public AlbumItemBinding(ConstraintLayout root, ImageView albumCover, TextView albumName, TextView artistName) {
        this.root = root;
        this.albumCover = albumCover;
        this.albumName = albumName;
        this.artistName = artistName;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

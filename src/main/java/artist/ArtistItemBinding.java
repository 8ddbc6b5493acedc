/*
 * Holds an artist row's root layout and its image and name views as final fields that an adapter
 * fills per item; getRoot returns that same root.
 */
package artist;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of audio_artist_item. */
public final class ArtistItemBinding {
    public final ConstraintLayout root;
    public final ImageView artistImage;
    public final TextView artistName;

    public ArtistItemBinding(ConstraintLayout root, ImageView artistImage, TextView artistName, int kind) {
        this.root = root;
        this.artistImage = artistImage;
        this.artistName = artistName;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}

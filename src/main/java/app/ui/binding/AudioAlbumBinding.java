package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.weltaren.promaxlite.R;

/**
 * View binding of audio_album_fragment (one album): the songs list, the album's cover, name and
 * figures, its artist's name (twice), summary and picture, the loading view and the content around them.
 */
public final class AudioAlbumBinding {
    public final ConstraintLayout root;
    public final RecyclerView songsRc;
    public final TextView albumInfo, albumName, artistName, artistHeader, artistSummary;
    public final ImageView albumArt, artistArt;
    public final ViewGroup loadingView;
    public final View content;

    private AudioAlbumBinding(View view) {
        root = (ConstraintLayout) view;
        songsRc = view.findViewById(R.id.songs_rc);
        albumInfo = view.findViewById(R.id.album_info);
        albumName = view.findViewById(R.id.album_name);
        artistName = view.findViewById(R.id.artist_name);
        artistHeader = view.findViewById(R.id.artist_header);
        artistSummary = view.findViewById(R.id.artist_summary);
        albumArt = view.findViewById(R.id.album_art);
        artistArt = view.findViewById(R.id.artist_art);
        loadingView = view.findViewById(R.id.loading_view);
        content = view.findViewById(R.id.content);
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AudioAlbumBinding bind(View view) {
        return new AudioAlbumBinding(view);
    }
}

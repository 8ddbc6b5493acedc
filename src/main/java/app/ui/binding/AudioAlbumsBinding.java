package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;

import com.weltaren.promaxlite.R;

/**
 * View binding of audio_albums_fragment (the albums grid; the artists grids use it too): the grid
 * (albumsList, also read as grid), the loading view (loadingView, loadingContainer) and the content
 * around the grid (content, contentView).
 */
public final class AudioAlbumsBinding {
    public final ConstraintLayout root;
    public final VerticalGridView albumsList, grid;
    public final ViewGroup loadingView, loadingContainer;
    public final View content, contentView;

    public AudioAlbumsBinding(ConstraintLayout root, VerticalGridView albumsList, ViewGroup loadingView, View content) {
        this.root = root;
        this.albumsList = this.grid = albumsList;
        this.loadingView = this.loadingContainer = loadingView;
        this.content = this.contentView = content;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public static AudioAlbumsBinding bind(View view) {
        return new AudioAlbumsBinding((ConstraintLayout) view, view.findViewById(R.id.albums_list),
                view.findViewById(R.id.loading_view), view.findViewById(R.id.content_view));
    }

    public static AudioAlbumsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.audio_albums_fragment, parent, attachToParent));
    }
}

/*
 * Shows playlists behind an extra first tile that starts creating a new playlist, delegating the
 * real playlist rows to PlaylistAdapter. Position 0 gets view type 0 and a create holder whose
 * layout depends on whether the media category is Music. Every other position gets type 1, is
 * shifted back by one into the differ list, gets a long-press listener that forwards its playlist
 * to playlistActions, and is then bound by the parent. getItemCount adds one slot for the tile.
 */
package app.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.song.MediaCategory;
import app.song.Playlist;
import app.ui.base.ServiceHolder;
import app.ui.binding.ImageCardBinding;

import com.weltaren.promaxlite.R;

import org.jetbrains.annotations.NotNull;

public final class CreatePlaylistAdapter extends PlaylistAdapter {

    /**
     * Final, so the holder built in onCreateViewHolder and the cast in onBindViewHolder always
     * test the same category and agree.
     */
    public final MediaCategory type;
    public final ServiceHolder playlistActions;
    /**
     * Attached to the create tile's root each time position 0 is bound.
     */
    public final View.OnClickListener createClickListener;

    public CreatePlaylistAdapter(MediaCategory type, ServiceHolder playlistActions, ServiceHolder bindMusicActions, View.OnClickListener createClickListener) {
        super(bindMusicActions);
        this.type = type;
        this.playlistActions = playlistActions;
        this.createClickListener = createClickListener;
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        // Position 0 holds the item that creates a new playlist
        if (viewType == 0) {
            if (type == MediaCategory.Music) {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.music_playlist_create_item, parent, false);
                // A null result for playlist_cover stops creation with an exception naming that
                // id's resource.
                ImageView playlistCover = (ImageView) androidx.activity.k_2.o(view, R.id.playlist_cover);
                if (playlistCover == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.playlist_cover));
                    throw new NullPointerException(message);
                }
                // The cast assumes the layout's root view is a ConstraintLayout.
                ConstraintLayout layout = (ConstraintLayout) view;
                return new MusicCreateViewHolder(new ImageCardBinding(layout, playlistCover, 0));
            } else {
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.quran_playlist_create_item, parent, false);
                ImageView playlistCover = (ImageView) androidx.activity.k_2.o(view, R.id.playlist_cover);
                if (playlistCover == null) {
                    String message = "Missing required view with ID: "
                            .concat(view.getResources().getResourceName(R.id.playlist_cover));
                    throw new NullPointerException(message);
                }
                ConstraintLayout layout = (ConstraintLayout) view;
                return new QuranCreateViewHolder(new ImageCardBinding(layout, playlistCover, 1));
            }
        } else {
            // Type 1 rows are created by the parent as its own playlist holders.
            return super.onCreateViewHolder(parent, viewType);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the first position is the create tile; no playlist row ever gets type 0.
        return position == 0 ? 0 : 1;
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            (type == MediaCategory.Music ? ((MusicCreateViewHolder) holder).root : ((QuranCreateViewHolder) holder).root).setOnClickListener(createClickListener);
        } else {
            PlaylistViewHolder holder1 = (PlaylistViewHolder) holder;
            // Subtracting one maps adapter positions to list indices: position 3 shows the
            // playlist at index 2.
            Playlist playlist = differ.getCurrentList().get(position - 1);
            // The listener captures this playlist and holder, so a new one is set on every bind to
            // match what the recycled row now shows.
            holder1.root.setOnLongClickListener(new PlaylistLongClickListener(this, playlist, holder));
            super.onBindViewHolder(holder, position - 1);
        }
    }

    @Override
    public int getItemCount() {
        // One extra slot for the tile: if the parent reports 4 playlists, 5 items are shown.
        return super.getItemCount() + 1;
    }

    /**
     * Keeps only the root so onBindViewHolder can attach createClickListener to it.
     */
    public final class MusicCreateViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout root;

        public MusicCreateViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            ConstraintLayout root = binding.getRoot();
            this.root = root;
        }
    }

    /**
     * Same shape as MusicCreateViewHolder, built from the Quran layout.
     */
    public final class QuranCreateViewHolder extends RecyclerView.ViewHolder {

        public final ConstraintLayout root;

        public QuranCreateViewHolder(ImageCardBinding binding) {
            super(binding.getRoot());
            ConstraintLayout root = binding.getRoot();
            this.root = root;
        }
    }
}

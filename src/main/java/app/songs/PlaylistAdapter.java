/*
 * Shows a list of Playlist objects in a RecyclerView. Each row is inflated from
 * audio_playlist_item and bound with the playlist's cover and name. Each row also gets an
 * ItemClickListener of type 1, which tags the row with its position and forwards the playlist and
 * holder to controller.provider. The playlists come from an AsyncListDiffer, so count, binding and
 * ids all read its current list. Each cover load started on bind is cleared when the row is
 * recycled.
 */
package app.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ServiceHolder;

import app.ui.binding.ChannelHistoryItemBinding;

import cb.b0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weltaren.promaxlite.R;

import app.song.Playlist;

/**
 * Not final, and typed on RecyclerView.ViewHolder, so the bind and recycle methods receive a plain
 * holder and cast it themselves.
 */
public class PlaylistAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ServiceHolder controller;
    /**
     * Holds the shown playlists and dispatches the changes each diff finds to this adapter.
     */
    public final AsyncListDiffer<Playlist> differ;

    /**
     * DiffUtil calls areContentsTheSame only after areItemsTheSame matched the pair, so a playlist
     * with the same id and new contents is redrawn rather than removed and reinserted.
     */
    public final class PlaylistDiffCallback extends DiffUtil.ItemCallback {
        public PlaylistDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            Playlist oldPlaylist = (Playlist) o;
            Playlist newPlaylist = (Playlist) o1;
            b0_2.m(oldPlaylist, "oldItem");
            b0_2.m(newPlaylist, "newItem");
            return b0_2.h(oldPlaylist, newPlaylist);
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            Playlist oldPlaylist = (Playlist) o;
            Playlist newPlaylist = (Playlist) o1;
            b0_2.m(oldPlaylist, "oldItem");
            b0_2.m(newPlaylist, "newItem");
            // Only the ids are compared, so a renamed playlist keeps its row identity.
            return b0_2.h(oldPlaylist.getId(), newPlaylist.getId());
        }
    }

    /**
     * Stores the cover, name and root views from the binding so each bind only sets values.
     */
    public final class PlaylistViewHolder extends RecyclerView.ViewHolder {
        public final ImageView playlistCover;
        public final TextView playlistName;
        public final ConstraintLayout root;

        public PlaylistViewHolder(ChannelHistoryItemBinding channelHistoryItemBinding) {
            super(channelHistoryItemBinding.getRoot());
            ImageView imageView = channelHistoryItemBinding.playlistCover;
            b0_2.l(imageView, "binding.playlistCover");
            this.playlistCover = imageView;
            TextView textView = channelHistoryItemBinding.playlistName;
            b0_2.l(textView, "binding.playlistName");
            this.playlistName = textView;
            ConstraintLayout root = channelHistoryItemBinding.getRoot();
            b0_2.l(root, "binding.root");
            this.root = root;
        }
    }

    /** Kotlin callers hand the click function itself. */
    public PlaylistAdapter(kotlin.jvm.functions.Function2<app.song.Playlist, PlaylistViewHolder, kotlin.Unit> onClick) {
        this(new ServiceHolder(onClick, 1));
    }

    /**
     * Sets controller before creating the differ; every row's click listener reads this same
     * controller.
     */
    public PlaylistAdapter(ServiceHolder controller) {
        this.controller = controller;
        this.differ = new AsyncListDiffer<>(this, new PlaylistDiffCallback());
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b0_2.m(parent, "parent");
        // attachToRoot is false so that RecyclerView can add the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_playlist_item, parent, false);
        // missingId is moved forward before each lookup, so the thrown message names the first
        // view missing from the layout, for example playlist_name when only the cover is found.
        int missingId = R.id.playlist_cover;
        ImageView imageView = (ImageView) androidx.activity.k_2.o(inflate, R.id.playlist_cover);
        if (imageView != null) {
            missingId = R.id.playlist_name;
            TextView textView = (TextView) androidx.activity.k_2.o(inflate, R.id.playlist_name);
            if (textView != null) {
                return new PlaylistViewHolder(new ChannelHistoryItemBinding((ConstraintLayout) inflate, imageView, textView, 0));
            }
        }
        // Reached only if playlist_cover or playlist_name was not found.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        b0_2.m(holder, "holder");
        // Every holder this adapter creates is a PlaylistViewHolder, so the cast holds for rows it
        // created.
        PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
        Playlist playlist = this.differ.getCurrentList().get(position);
        // Passes the untyped holder together with listener type 1; that case casts it back to
        // PlaylistViewHolder when the row is clicked.
        playlistViewHolder.root.setOnClickListener(new ItemClickListener(holder, position, this, playlist, 1));
        // The placeholder shows during loading and remains if the load fails.
        Glide.with(playlistViewHolder.playlistCover).load(playlist.getArt()).placeholder(R.drawable.audio_cover_placeholder).error(R.drawable.audio_cover_placeholder).into(playlistViewHolder.playlistCover);
        playlistViewHolder.playlistName.setText(playlist.getName());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        b0_2.m(holder, "holder");
        // Only a PlaylistViewHolder has a cover to clear; any other holder is left as it is.
        if (holder instanceof PlaylistViewHolder) {
            PlaylistViewHolder playlistViewHolder = (PlaylistViewHolder) holder;
            // Cancels the pending load for this ImageView, so an earlier playlist's cover cannot
            // arrive on the reused row.
            Glide.with(playlistViewHolder.playlistCover).clear(playlistViewHolder.playlistCover);
        }
    }

    @Override
    public long getItemId(int position) {
        String id = this.differ.getCurrentList().get(position).getId();
        b0_2.j(id);
        // The id string must parse as a decimal long, for example "12" gives 12L; otherwise
        // Long.parseLong throws NumberFormatException.
        return Long.parseLong(id);
    }
}

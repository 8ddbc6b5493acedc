/*
 * Shows a list of Album objects in a RecyclerView. Each row is inflated from audio_album_item and
 * bound with the album's cover, name and artist name. Each row also gets an ItemClickListener of
 * type 0, which tags the row with its position and forwards the album and holder to
 * controller.provider. The list lives in an AsyncListDiffer: setAlbums hands it a new list, and
 * getItemCount, onBindViewHolder and getItemId all read the differ's current list rather than a
 * field of their own. Cover loads start with Glide on bind and are cleared on recycle, so the two
 * calls form a pair for each row.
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

import album.AlbumItemBinding;

import app.ui.base.ServiceHolder;

import cb.b0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weltaren.promaxlite.R;

import app.song.Album;
import app.song.Artist;

public final class AlbumAdapter extends RecyclerView.Adapter {
    /**
     * Its provider receives the album and its holder on each row click, through case 0 of
     * ItemClickListener.
     */
    public final ServiceHolder controller;
    /**
     * Owns the displayed list; because this adapter is passed to it, the differ sends the insert,
     * remove, move and change notifications itself after each diff.
     */
    public final AsyncListDiffer<Album> differ;

    /**
     * DiffUtil asks areItemsTheSame first and calls areContentsTheSame only for pairs it has
     * matched, so a kept id with changed fields gives a change notification instead of a remove
     * plus insert.
     */
    public final class AlbumDiffCallback extends DiffUtil.ItemCallback {
        public AlbumDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            Album oldAlbum = (Album) o;
            Album newAlbum = (Album) o1;
            b0_2.m(oldAlbum, "oldItem");
            b0_2.m(newAlbum, "newItem");
            return b0_2.h(oldAlbum, newAlbum);
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            Album oldAlbum = (Album) o;
            Album newAlbum = (Album) o1;
            b0_2.m(oldAlbum, "oldItem");
            b0_2.m(newAlbum, "newItem");
            // Matches on id alone, so the same album with a new name or cover still counts as the
            // same item and is redrawn in place.
            return b0_2.h(oldAlbum.getId(), newAlbum.getId());
        }
    }

    /**
     * Looks up the row's views once per inflated layout, so each bind only sets values.
     */
    public final class AlbumViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final ImageView albumCover;
        public final TextView albumName;
        public final TextView artistName;

        public AlbumViewHolder(AlbumItemBinding albumItemBinding) {
            super((ConstraintLayout) albumItemBinding.root);
            ConstraintLayout constraintLayout = (ConstraintLayout) albumItemBinding.root;
            b0_2.l(constraintLayout, "binding.root");
            this.root = constraintLayout;
            ImageView imageView = (ImageView) albumItemBinding.albumCover;
            b0_2.l(imageView, "binding.albumCover");
            this.albumCover = imageView;
            TextView textView = (TextView) albumItemBinding.albumName;
            b0_2.l(textView, "binding.albumName");
            this.albumName = textView;
            TextView textView2 = (TextView) albumItemBinding.artistName;
            b0_2.l(textView2, "binding.artistName");
            this.artistName = textView2;
        }
    }

    /** Kotlin callers hand the click function itself. */
    public AlbumAdapter(kotlin.jvm.functions.Function2<app.song.Album, AlbumViewHolder, kotlin.Unit> onClick) {
        this(new ServiceHolder(onClick, 1));
    }

    /**
     * The differ is built after controller is set; both are final and shared by every row of this
     * adapter.
     */
    public AlbumAdapter(ServiceHolder controller) {
        this.controller = controller;
        this.differ = new AsyncListDiffer<>(this, new AlbumDiffCallback());
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b0_2.m(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_album_item, parent, false);
        // missingId always holds the id about to be looked up, so the exception names the first
        // view not found; for example, if album_cover is found but album_name is not, the message
        // names album_name.
        int missingId = R.id.album_cover;
        ImageView imageView = (ImageView) androidx.activity.k_2.o(inflate, R.id.album_cover);
        if (imageView != null) {
            missingId = R.id.album_name;
            TextView textView = (TextView) androidx.activity.k_2.o(inflate, R.id.album_name);
            if (textView != null) {
                missingId = R.id.artist_name;
                TextView textView2 = (TextView) androidx.activity.k_2.o(inflate, R.id.artist_name);
                if (textView2 != null) {
                    return new AlbumViewHolder(new AlbumItemBinding((ConstraintLayout) inflate, imageView, textView, textView2));
                }
            }
        }
        // Reached only when one of the three lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        b0_2.m(albumViewHolder, "holder");
        // The position indexes the differ's current list, which is the list the last diff
        // dispatched.
        Album album = this.differ.getCurrentList().get(position);
        // A new listener on every bind captures this position and album and replaces the listener
        // left from an earlier bind of this recycled view.
        albumViewHolder.root.setOnClickListener(new ItemClickListener(albumViewHolder, position, this, album, 0));
        // The same placeholder drawable shows while loading and stays in place if the load fails.
        Glide.with(albumViewHolder.albumCover).load(album.getArt()).placeholder(R.drawable.audio_cover_placeholder).error(R.drawable.audio_cover_placeholder).into(albumViewHolder.albumCover);
        albumViewHolder.albumName.setText(album.getName());
        TextView textView = albumViewHolder.artistName;
        Artist artist = album.getArtist();
        // An album without an artist sets null, clearing the text rather than leaving a previous
        // album's artist on the reused row.
        textView.setText(artist == null ? null : artist.getName());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        AlbumViewHolder albumViewHolder = (AlbumViewHolder) holder;
        b0_2.m(albumViewHolder, "holder");
        // Clearing cancels any pending load for this ImageView, so a late result for an old album
        // cannot land on the reused row.
        Glide.with(albumViewHolder.albumCover).clear(albumViewHolder.albumCover);
    }

    @Override
    public long getItemId(int position) {
        String id = this.differ.getCurrentList().get(position).getId();
        b0_2.j(id);
        // The id is kept as a string; for example "42" gives 42L, while an id that is not a
        // decimal long makes Long.parseLong throw NumberFormatException.
        return Long.parseLong(id);
    }

    /** Shows the albums (the grid of AudioAlbumsFragment). */
    public void setAlbums(java.util.List<Album> albums) {
        // AsyncListDiffer computes the diff on a background thread and swaps its current list when
        // done, so getItemCount reports the old size until then. Submitting the same list instance
        // again is ignored, and null empties the adapter.
        differ.submitList(albums);
    }
}

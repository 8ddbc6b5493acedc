/*
 * Shows a list of Artist objects in a RecyclerView. Each row is inflated from audio_artist_item
 * and bound with the artist's image and name. A click on a row goes through an ArtistClickListener
 * to controller.provider. The rows come from an AsyncListDiffer's current list, so item count,
 * binding and ids always agree with the last diff it dispatched. Glide starts each image load on
 * bind and clears it when the row is recycled.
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

import artist.ArtistItemBinding;

import app.ui.base.ServiceHolder;

import cb.b0_2;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.weltaren.promaxlite.R;

import app.song.Artist;

public final class ArtistAdapter extends RecyclerView.Adapter {
    /**
     * Its provider is invoked with the artist and its holder by ArtistClickListener on each row
     * click.
     */
    public final ServiceHolder controller;
    /**
     * Holds the displayed artists and notifies this adapter of the changes each diff finds.
     */
    public final AsyncListDiffer<Artist> differ;

    /**
     * areContentsTheSame runs only for pairs that areItemsTheSame matched, so an artist kept by id
     * but changed in any field is redrawn in place.
     */
    public final class ArtistDiffCallback extends DiffUtil.ItemCallback {
        public ArtistDiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(Object o, Object o1) {
            Artist oldArtist = (Artist) o;
            Artist newArtist = (Artist) o1;
            b0_2.m(oldArtist, "oldItem");
            b0_2.m(newArtist, "newItem");
            return b0_2.h(oldArtist, newArtist);
        }

        @Override
        public boolean areItemsTheSame(Object o, Object o1) {
            Artist oldArtist = (Artist) o;
            Artist newArtist = (Artist) o1;
            b0_2.m(oldArtist, "oldItem");
            b0_2.m(newArtist, "newItem");
            // Identity is the id alone; two artists with equal ids and different names are the
            // same item, with changed contents.
            return b0_2.h(oldArtist.getId(), newArtist.getId());
        }
    }

    /**
     * Holds the row's root, image and name views, found once when the row is created.
     */
    public final class ArtistViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final ImageView artistImage;
        public final TextView artistName;

        public ArtistViewHolder(ArtistItemBinding artistItemBinding) {
            super((ConstraintLayout) artistItemBinding.root);
            ConstraintLayout constraintLayout = (ConstraintLayout) artistItemBinding.root;
            b0_2.l(constraintLayout, "binding.root");
            this.root = constraintLayout;
            ImageView imageView = (ImageView) artistItemBinding.artistImage;
            b0_2.l(imageView, "binding.artistImage");
            this.artistImage = imageView;
            TextView textView = (TextView) artistItemBinding.artistName;
            b0_2.l(textView, "binding.artistName");
            this.artistName = textView;
        }
    }

    /** Kotlin callers hand the click function itself. */
    public ArtistAdapter(kotlin.jvm.functions.Function2<app.song.Artist, ArtistViewHolder, kotlin.Unit> onClick) {
        this(new ServiceHolder(onClick, 1));
    }

    /**
     * Builds the differ after storing controller, and every row click reads that same controller.
     */
    public ArtistAdapter(ServiceHolder controller) {
        this.controller = controller;
        this.differ = new AsyncListDiffer<>(this, new ArtistDiffCallback());
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        b0_2.m(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.audio_artist_item, parent, false);
        // missingId tracks the lookup in progress, so a layout without artist_name, for example,
        // throws with artist_name's resource name in the message.
        int missingId = R.id.artist_image;
        ImageView imageView = (ImageView) androidx.activity.k_2.o(inflate, R.id.artist_image);
        if (imageView != null) {
            missingId = R.id.artist_name;
            TextView textView = (TextView) androidx.activity.k_2.o(inflate, R.id.artist_name);
            if (textView != null) {
                return new ArtistViewHolder(new ArtistItemBinding((ConstraintLayout) inflate, imageView, textView, 3));
            }
        }
        // Reached only when artist_image or artist_name could not be found in the inflated row.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        b0_2.m(artistViewHolder, "holder");
        Artist artist = this.differ.getCurrentList().get(position);
        // The listener captures the bind-time position and artist and replaces any listener from
        // an earlier bind of this view.
        artistViewHolder.root.setOnClickListener(new ArtistClickListener(artistViewHolder, position, this, artist));
        // The placeholder shows while loading and also stays if the load fails.
        Glide.with(artistViewHolder.artistImage).load(artist.getArt()).placeholder(R.drawable.audio_cover_placeholder).error(R.drawable.audio_cover_placeholder).into(artistViewHolder.artistImage);
        artistViewHolder.artistName.setText(artist.getName());
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        ArtistViewHolder artistViewHolder = (ArtistViewHolder) holder;
        b0_2.m(artistViewHolder, "holder");
        // Cancels this view's pending Glide load, so an image requested for an earlier artist
        // cannot appear on the reused row.
        Glide.with(artistViewHolder.artistImage).clear(artistViewHolder.artistImage);
    }

    @Override
    public long getItemId(int position) {
        String id = this.differ.getCurrentList().get(position).getId();
        b0_2.j(id);
        // The id must be a decimal number string, for example "7" gives 7L; any other text makes
        // Long.parseLong throw NumberFormatException.
        return Long.parseLong(id);
    }
}

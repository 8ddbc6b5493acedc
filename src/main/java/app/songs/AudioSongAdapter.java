/*
 * Shows songs in a RecyclerView backed by an AsyncListDiffer, whose current list drives the count,
 * the ids and the binding. Each bound row loads its cover with Glide, fills in the names, and gets
 * a new SongPlaylistAdapter for its nested playlist grid. All of these grids share one
 * RecycledViewPool. A long press stores the row's position in selectedPosition through
 * LongPressListener, and on the next bind only the row at that position shows its menu. Choosing a
 * playlist in that menu reaches PlaylistSelectAction, which passes the song and the playlist to
 * playAction and clears the selection.
 */
package app.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.song.Artist;
import app.song.Playlist;
import app.song.Song;
import app.ui.base.ServiceHolder;
import app.ui.binding.QuranHomeBinding;

import cb.b0_2;

import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.List;

public final class AudioSongAdapter extends RecyclerView.Adapter {
    /**
     * Receives a Song and a Playlist when a playlist is chosen in a row's menu.
     */
    public final ServiceHolder playAction;
    /**
     * Read at every bind to fill that row's playlist grid; it starts empty.
     */
    public List<Playlist> playlists;
    /**
     * The only store of the shown songs. The positions used by selectedPosition and by the
     * listeners index its current list.
     */
    public final androidx.recyclerview.widget.AsyncListDiffer<Song> differ;
    /**
     * Receives the Song and its SongViewHolder from ActionClickListener variant 0.
     */
    public final ServiceHolder songAction;
    /**
     * Null when no menu is open; otherwise it is the adapter position whose menu is shown.
     * LongPressListener sets it and PlaylistSelectAction clears it.
     */
    public Integer selectedPosition = null;
    /**
     * One pool serves every nested grid, so playlist rows that scroll out of one song row can be
     * reused by another.
     */
    public final RecyclerView.RecycledViewPool recycledViewPool = new RecyclerView.RecycledViewPool();

    /**
     * areContentsTheSame compares the two songs themselves, while areItemsTheSame compares only their ids.
     */
    public final class SongDiffCallback extends androidx.recyclerview.widget.DiffUtil.ItemCallback {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            Song oldItem = (Song) obj;
            Song newItem = (Song) obj2;
            b0_2.m(oldItem, "oldItem");
            b0_2.m(newItem, "newItem");
            return b0_2.h(oldItem, newItem);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            Song oldItem = (Song) obj;
            Song newItem = (Song) obj2;
            b0_2.m(oldItem, "oldItem");
            b0_2.m(newItem, "newItem");
            // Matching ids tell the differ that both items are the same song, so a changed song is
            // rebound in place rather than removed and inserted.
            return b0_2.h(oldItem.getId(), newItem.getId());
        }
    }

    /**
     * Keeps the row's views taken from the binding, so each bind reaches them without further
     * lookups.
     */
    public final class SongViewHolder extends RecyclerView.ViewHolder {
        public final VerticalGridView addToPlaylistList;
        public final ImageView albumCover;
        public final TextView artistName;
        public final ConstraintLayout longClickMenu;
        public final TextView longClickArtistName;
        public final TextView longClickSongName;
        public final ConstraintLayout root;
        public final TextView songName;

        public SongViewHolder(QuranHomeBinding quranHomeBinding) {
            super(quranHomeBinding.getRoot());
            ConstraintLayout root = quranHomeBinding.getRoot();
            b0_2.l(root, "binding.root");
            this.root = root;
            ImageView albumCover = (ImageView) quranHomeBinding.albumCover;
            b0_2.l(albumCover, "binding.albumCover");
            this.albumCover = albumCover;
            TextView songName = (TextView) quranHomeBinding.songName;
            b0_2.l(songName, "binding.songName");
            this.songName = songName;
            TextView artistName = (TextView) quranHomeBinding.artistName;
            b0_2.l(artistName, "binding.artistName");
            this.artistName = artistName;
            VerticalGridView addToPlaylistRc = (VerticalGridView) quranHomeBinding.addToPlaylistRc;
            b0_2.l(addToPlaylistRc, "binding.addToPlaylistRc");
            this.addToPlaylistList = addToPlaylistRc;
            ConstraintLayout longClickMenu = (ConstraintLayout) quranHomeBinding.longClickMenu;
            b0_2.l(longClickMenu, "binding.longClickMenu");
            this.longClickMenu = longClickMenu;
            TextView longClickSongName = (TextView) quranHomeBinding.longClickSongName;
            b0_2.l(longClickSongName, "binding.longClickSongName");
            this.longClickSongName = longClickSongName;
            TextView longClickArtistName = (TextView) quranHomeBinding.longClickArtistName;
            b0_2.l(longClickArtistName, "binding.longClickArtistName");
            this.longClickArtistName = longClickArtistName;
        }
    }

    /** Kotlin callers hand the click function itself. */
    public AudioSongAdapter(kotlin.jvm.functions.Function2<app.song.Song, SongViewHolder, kotlin.Unit> onClick, kotlin.jvm.functions.Function2<app.song.Song, app.song.Playlist, kotlin.Unit> onToggle) {
        // onClick becomes songAction and onToggle becomes playAction, following the parameter
        // order of the other constructor.
        this(new ServiceHolder(onClick, 1), new ServiceHolder(onToggle, 0));
    }

    public AudioSongAdapter(ServiceHolder serviceHolder, ServiceHolder serviceHolder2) {
        this.songAction = serviceHolder;
        this.playAction = serviceHolder2;
        // The differ is tied to this adapter, so the list updates it computes are dispatched here
        // as item changes.
        this.differ = new androidx.recyclerview.widget.AsyncListDiffer<>(this, new SongDiffCallback());
        this.playlists = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        // The count follows the differ's current list, so it matches whichever update the differ
        // last dispatched.
        return this.differ.getCurrentList().size();
    }

    @Override
    public final long getItemId(int i) {
        String id = this.differ.getCurrentList().get(i).getId();
        b0_2.j(id);
        // The id must be a decimal string: "42" becomes 42L, while text such as "a1" makes
        // Long.parseLong throw NumberFormatException.
        return Long.parseLong(id);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b0_2.m(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_song_item, viewGroup, false);
        // i2 holds the id being looked up, so if a lookup returns null the exception names that
        // first missing view. Each lookup runs only after the previous one has succeeded.
        int i2 = R.id.add_to_playlist_rc;
        VerticalGridView verticalGridView = (VerticalGridView) androidx.activity.k_2.o(inflate, R.id.add_to_playlist_rc);
        if (verticalGridView != null) {
            i2 = R.id.album_cover;
            ImageView imageView = (ImageView) androidx.activity.k_2.o(inflate, R.id.album_cover);
            if (imageView != null) {
                i2 = R.id.artist_name;
                TextView textView = (TextView) androidx.activity.k_2.o(inflate, R.id.artist_name);
                if (textView != null) {
                    i2 = R.id.long_click_artist_name;
                    TextView textView2 = (TextView) androidx.activity.k_2.o(inflate, R.id.long_click_artist_name);
                    if (textView2 != null) {
                        i2 = R.id.long_click_details;
                        LinearLayout linearLayout = (LinearLayout) androidx.activity.k_2.o(inflate, R.id.long_click_details);
                        if (linearLayout != null) {
                            i2 = R.id.long_click_menu;
                            ConstraintLayout constraintLayout = (ConstraintLayout) androidx.activity.k_2.o(inflate, R.id.long_click_menu);
                            if (constraintLayout != null) {
                                i2 = R.id.long_click_song_name;
                                TextView textView3 = (TextView) androidx.activity.k_2.o(inflate, R.id.long_click_song_name);
                                if (textView3 != null) {
                                    i2 = R.id.song_name;
                                    TextView textView4 = (TextView) androidx.activity.k_2.o(inflate, R.id.song_name);
                                    if (textView4 != null) {
                                        // All eight views were found, so the binding and the
                                        // holder can be built.
                                        QuranHomeBinding binding = new QuranHomeBinding((ConstraintLayout) inflate, verticalGridView, imageView, textView, textView2, linearLayout, constraintLayout, textView3, textView4);
                                        return new SongViewHolder(binding);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        SongViewHolder viewHolder = (SongViewHolder) holder;
        b0_2.m(viewHolder, "holder");
        // Clears the pending or shown Glide load for the cover, so a late result does not land in
        // a holder that is rebound to another song.
        com.bumptech.glide.Glide.with(viewHolder.albumCover).clear(viewHolder.albumCover);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        SongViewHolder viewHolder = (SongViewHolder) holder;
        b0_2.m(viewHolder, "holder");
        Song song = this.differ.getCurrentList().get(i);
        viewHolder.root.setOnClickListener(new ActionClickListener(this, song, viewHolder, 0));
        // The same placeholder drawable is shown while the cover loads and when the load fails.
        com.bumptech.glide.Glide.with(viewHolder.albumCover).load(song.getArt()).placeholder(R.drawable.audio_cover_placeholder).error(R.drawable.audio_cover_placeholder).into(viewHolder.albumCover);
        viewHolder.songName.setText(song.getName());
        TextView textView = viewHolder.artistName;
        Artist artist = song.getArtist();
        // A song without an artist clears the text, so a recycled holder does not keep an earlier
        // artist's name.
        textView.setText(artist != null ? artist.getName() : null);
        // A new nested adapter on each bind ties the grid to this song. Its clicks reach a
        // PlaylistSelectAction that holds this adapter.
        SongPlaylistAdapter songPlaylistAdapter = new SongPlaylistAdapter(song, new ServiceHolder(new PlaylistSelectAction(this), 1));
        List<Playlist> playlist = this.playlists;
        b0_2.m(playlist, "playlist");
        songPlaylistAdapter.playlists = la.k_2.V(playlist);
        // The nested adapter gets no other signal that its list was replaced.
        songPlaylistAdapter.notifyDataSetChanged();
        viewHolder.root.setOnClickListener(v -> {
            int pos = viewHolder.getAdapterPosition();
            // A row that is being removed or is not yet laid out reports NO_POSITION, and the
            // click is then ignored.
            if (pos != RecyclerView.NO_POSITION) {
                new ItemClickListener(pos, this, song, viewHolder, 2).onClick(v);
            }
        });
        // The position is read from the holder when the row is pressed, and the long press uses that value.
        viewHolder.root.setOnLongClickListener(v -> {
            int pos = viewHolder.getAdapterPosition();
            return pos != RecyclerView.NO_POSITION && new LongPressListener(this, pos, 0).onLongClick(v);
        });
        VerticalGridView verticalGridView = viewHolder.addToPlaylistList;
        verticalGridView.setAdapter(songPlaylistAdapter);
        verticalGridView.setRecycledViewPool(this.recycledViewPool);
        Integer num = this.selectedPosition;
        // Holders are recycled, so any row other than the selected one must hide the menu
        // explicitly. Otherwise a menu from an earlier binding would stay visible.
        if (num == null || num.intValue() != i) {
            viewHolder.longClickMenu.setVisibility(View.GONE);
            return;
        }
        // Only the selected row gets this far, and its menu copies the song and artist names.
        TextView textView2 = viewHolder.longClickArtistName;
        Artist artist2 = song.getArtist();
        textView2.setText(artist2 != null ? artist2.getName() : null);
        viewHolder.longClickSongName.setText(song.getName());
        viewHolder.longClickMenu.setVisibility(View.VISIBLE);
        // A new layout listener is registered on the playlist grid each time the selected row is
        // bound.
        viewHolder.addToPlaylistList.getViewTreeObserver().addOnGlobalLayoutListener(new SongMenuLayoutListener(viewHolder));
    }

    /** The differ tells the adapter which rows it inserted, so no further notice is given here. */
    public final void submitSongs(List<Song> list) {
        // Passing null clears the list. Otherwise the diff is computed off the main thread and the
        // updates are applied afterward.
        this.differ.submitList(list);
    }
}

/*
 * Fills the playlist grid inside each AudioSongAdapter row, with one row per playlist. A row is
 * labelled to remove the song when the search below finds it among the playlist's songs, and to
 * add it otherwise. Clicks go through ItemClickListener2 variant 0 to playAction, which
 * AudioSongAdapter backs with a PlaylistSelectAction. The adapter inflates its own card layout and
 * builds a new listener on every bind.
 */
package app.songs;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.song.Playlist;
import app.song.Song;
import app.ui.base.ServiceHolder;
import app.ui.binding.PlaylistItemBinding;

import cb.b0_2;

import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SongPlaylistAdapter extends RecyclerView.Adapter {
    /**
     * Called with the clicked playlist and its holder.
     */
    public final ServiceHolder playAction;
    /**
     * AudioSongAdapter replaces this list at bind time and then calls notifyDataSetChanged. It
     * starts empty, so the grid shows nothing until then.
     */
    public List<Playlist> playlists;
    /**
     * The row's song, fixed at construction. AudioSongAdapter makes a new adapter on each bind, so
     * each song gets its own adapter.
     */
    public final Song song;

    public final class PlaylistToggleViewHolder extends RecyclerView.ViewHolder {
        public final ConstraintLayout root;
        public final TextView label;
        public final TextView playlistName;

        public PlaylistToggleViewHolder(PlaylistItemBinding playlistItemBinding) {
            super(playlistItemBinding.getRoot());
            ConstraintLayout root = playlistItemBinding.getRoot();
            b0_2.l(root, "binding.root");
            this.root = root;
            TextView textView = playlistItemBinding.message;
            b0_2.l(textView, "binding.message");
            this.label = textView;
            TextView textView2 = playlistItemBinding.playlistName;
            b0_2.l(textView2, "binding.playlistName");
            this.playlistName = textView2;
        }
    }

    public SongPlaylistAdapter(Song song, ServiceHolder serviceHolder) {
        this.song = song;
        this.playAction = serviceHolder;
        this.playlists = new ArrayList<>();
    }

    @Override
    public final int getItemCount() {
        return this.playlists.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        b0_2.m(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.audio_song_card_playlist_item, viewGroup, false);
        // i2 follows the id being looked up, so the exception names whichever view was found
        // missing first.
        int i2 = R.id.message;
        TextView textView = (TextView) androidx.activity.k_2.o(inflate, R.id.message);
        if (textView != null) {
            i2 = R.id.playlist_name;
            TextView textView2 = (TextView) androidx.activity.k_2.o(inflate, R.id.playlist_name);
            if (textView2 != null) {
                return new PlaylistToggleViewHolder(new PlaylistItemBinding((ConstraintLayout) inflate, textView, textView2, 0));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i2)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        PlaylistToggleViewHolder holder = (PlaylistToggleViewHolder) viewHolder;
        b0_2.m(holder, "holder");
        Playlist playlist = this.playlists.get(i);
        // The song list is walked to its end when the song is absent, so a bind costs one pass
        // over the playlist; a 50-song playlist without a match means 50 comparisons.
        Iterable songs = playlist.songs;
        b0_2.j(songs);
        Iterator it = songs.iterator();
        // Look for this adapter's song in the playlist.
        Object obj;
        while (true) {
            if (!it.hasNext()) {
                obj = null;
                break;
            }
            obj = it.next();
            Song song = (Song) obj;
            if (b0_2.h(song.getId(), this.song.getId())) {
                break;
            }
        }
        // obj is non-null only when the loop stopped on a match. A playlist with no songs shows
        // the add label.
        if (obj != null) {
            holder.label.setText(R.string.remove_from_playlist);
        } else {
            holder.label.setText(R.string.add_to_playlist);
        }
        // A new listener on each bind captures this row's playlist and holder, so a recycled
        // holder cannot send an older playlist.
        holder.root.setOnClickListener(new ItemClickListener2(this, playlist, holder, 0));
        holder.playlistName.setText(playlist.getName());
    }
}

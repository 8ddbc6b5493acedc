/*
 * Handles row clicks for four adapters through one View.OnClickListener, picking the branch by
 * listenerType. Types 0 and 1 tag the row root with its bound position and pass the album or
 * playlist with its holder to the adapter's controller.provider. Type 2 and the default work as a
 * toggle on the adapter's selectedPosition or expandedPosition. A click on the marked row clears
 * the mark and redraws that row; a click elsewhere clears and redraws any earlier mark, then
 * passes the song and holder to the adapter's action holder. The two constructors store their
 * arguments in different fields, so each type depends on which constructor built it.
 */
package app.songs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ServiceHolder;

import cb.b0_2;

import app.song.Album;
import app.song.Playlist;
import app.song.Song;

public final class ItemClickListener implements View.OnClickListener {
    // Selects the click handling: 0 album, 1 playlist, 2 AudioSongAdapter, anything else SongAdapter.
    public final int listenerType;
    /**
     * The view holder when built by the first constructor, the adapter when built by the second.
     */
    public final Object holder;
    /**
     * The album or playlist with the first constructor, the view holder with the second.
     */
    public final Object item;
    /**
     * The adapter with the first constructor, the song with the second.
     */
    public final Object owner;
    /**
     * The adapter position captured when the row was bound.
     */
    public final int position;

    /**
     * Types 0 and 1 must be built with this constructor, because their cases cast holder to a view
     * holder and owner to an adapter.
     */
    public ItemClickListener(RecyclerView.ViewHolder viewHolder, int position, RecyclerView.Adapter adapter, Object item, int listenerType) {
        this.listenerType = listenerType;
        this.holder = viewHolder;
        this.position = position;
        this.owner = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.listenerType) {
            case 0:
                AlbumAdapter.AlbumViewHolder albumViewHolder = (AlbumAdapter.AlbumViewHolder) this.holder;
                int albumPosition = this.position;
                AlbumAdapter albumAdapter = (AlbumAdapter) this.owner;
                Album album = (Album) this.item;
                b0_2.m(albumViewHolder, "$holder");
                b0_2.m(albumAdapter, "this$0");
                // The tag lets code handling the click read the row position from the view.
                albumViewHolder.root.setTag(Integer.valueOf(albumPosition));
                ServiceHolder serviceHolder = albumAdapter.controller;
                b0_2.l(album, "album");
                serviceHolder.provider.invoke(album, albumViewHolder);
                return;
            case 1:
                RecyclerView.ViewHolder playlistViewHolder = (RecyclerView.ViewHolder) this.holder;
                int playlistPosition = this.position;
                PlaylistAdapter playlistAdapter = (PlaylistAdapter) this.owner;
                Playlist playlist = (Playlist) this.item;
                b0_2.m(playlistViewHolder, "$holder");
                b0_2.m(playlistAdapter, "this$0");
                ((PlaylistAdapter.PlaylistViewHolder) playlistViewHolder).root.setTag(Integer.valueOf(playlistPosition));
                ServiceHolder serviceHolder2 = playlistAdapter.controller;
                b0_2.l(playlist, "playlist");
                serviceHolder2.provider.invoke(playlist, playlistViewHolder);
                return;
            case 2:
                int songPosition = this.position;
                AudioSongAdapter audioSongAdapter = (AudioSongAdapter) this.holder;
                Song song = (Song) this.owner;
                AudioSongAdapter.SongViewHolder songViewHolder = (AudioSongAdapter.SongViewHolder) this.item;
                b0_2.m(audioSongAdapter, "this$0");
                b0_2.m(songViewHolder, "$holder");
                // Worked case: with selectedPosition 3, a click on row 5 clears the mark, redraws
                // row 3 and runs songAction. A later click on row 3 while it is still marked only
                // clears and redraws it, without running songAction.
                Integer selected = audioSongAdapter.selectedPosition;
                if (selected == null || songPosition != selected.intValue()) {
                    Integer previous = audioSongAdapter.selectedPosition;
                    if (previous != null) {
                        int previousPosition = previous.intValue();
                        // The field is set to null before the old row is notified, so any rebind
                        // it triggers reads the cleared value.
                        audioSongAdapter.selectedPosition = null;
                        audioSongAdapter.notifyItemChanged(previousPosition);
                    }
                    ServiceHolder serviceHolder3 = audioSongAdapter.songAction;
                    b0_2.l(song, "song");
                    // This branch never stores songPosition itself; selectedPosition stays null
                    // here unless the invoked action sets it.
                    serviceHolder3.provider.invoke(song, songViewHolder);
                    return;
                }
                Integer current = audioSongAdapter.selectedPosition;
                // Non-null here, since this point is reached only when selected matched
                // songPosition.
                b0_2.j(current);
                int currentPosition = current.intValue();
                audioSongAdapter.selectedPosition = null;
                audioSongAdapter.notifyItemChanged(currentPosition);
                return;
            default:
                // The same toggle as case 2, applied to SongAdapter's expandedPosition and run
                // through its songActions.
                int rowPosition = this.position;
                SongAdapter songAdapter = (SongAdapter) this.holder;
                Song rowSong = (Song) this.owner;
                SongAdapter.SongViewHolder rowViewHolder = (SongAdapter.SongViewHolder) this.item;
                b0_2.m(songAdapter, "this$0");
                b0_2.m(rowViewHolder, "$holder");
                Integer expanded = songAdapter.expandedPosition;
                if (expanded == null || rowPosition != expanded.intValue()) {
                    Integer previousExpanded = songAdapter.expandedPosition;
                    if (previousExpanded != null) {
                        int previousExpandedPosition = previousExpanded.intValue();
                        songAdapter.expandedPosition = null;
                        songAdapter.notifyItemChanged(previousExpandedPosition);
                    }
                    ServiceHolder serviceHolder4 = songAdapter.songActions;
                    b0_2.l(rowSong, "song");
                    serviceHolder4.provider.invoke(rowSong, rowViewHolder);
                    return;
                }
                // Reached only when the clicked row is the expanded one, so the value read here is
                // non-null.
                Integer currentExpanded = songAdapter.expandedPosition;
                b0_2.j(currentExpanded);
                int currentExpandedPosition = currentExpanded.intValue();
                songAdapter.expandedPosition = null;
                songAdapter.notifyItemChanged(currentExpandedPosition);
                return;
        }
    }

    /**
     * Type 2 and every type other than 0 and 1 must be built with this constructor. It puts the
     * adapter in holder, the song in owner and the view holder in item, which is the layout those
     * cases cast from.
     */
    public ItemClickListener(int position, RecyclerView.Adapter adapter, Song song, RecyclerView.ViewHolder viewHolder, int listenerType) {
        this.listenerType = listenerType;
        this.position = position;
        this.holder = adapter;
        this.owner = song;
        this.item = viewHolder;
    }
}

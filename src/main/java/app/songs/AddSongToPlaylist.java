/*
 * Handles a playlist chosen in an expanded song row's nested list: it passes that row's song and
 * the playlist to songActions, then collapses the row and rebinds it.
 */
package app.songs;

import app.song.Playlist;
import app.song.Song;
import app.ui.base.ServiceHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class AddSongToPlaylist extends Lambda<Unit> implements Function2<Playlist, PlaylistAdapter2.PlaylistItemViewHolder, Unit> {

    public final SongAdapter adapter;

    public AddSongToPlaylist(SongAdapter adapter) {
        super(2);
        this.adapter = adapter;
    }

    @Override
    public Unit invoke(Playlist playlist, PlaylistAdapter2.PlaylistItemViewHolder anonymousParameter1) {
        // Relies on expandedPosition being set; SongAdapter shows the nested list only for the row
        // at that position.
        Song currentSong = this.adapter.differ.getCurrentList().get(this.adapter.expandedPosition);
        ServiceHolder songActions = this.adapter.songActions;
        songActions.callback.invoke(currentSong, playlist);
        Integer expandedPosition = this.adapter.expandedPosition;
        // Kept before the field is cleared so the collapsed row can still be refreshed.
        int temp = expandedPosition.intValue();
        this.adapter.expandedPosition = null;
        this.adapter.notifyItemChanged(temp);
        return Unit.INSTANCE;
    }
}

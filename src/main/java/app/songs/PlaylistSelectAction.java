/*
 * Runs when a playlist is picked in the open menu of an AudioSongAdapter row. The two-argument
 * entry point i receives the playlist and its holder and acts on the playlist alone.
 */
package app.songs;

import app.song.Playlist;
import app.song.Song;
import app.ui.base.ServiceHolder;

import cb.b0_2;

import java.util.List;
import java.util.Objects;

// Hands the selected song and the chosen playlist to playAction, then closes the song's menu.
public final class PlaylistSelectAction extends ua.g_2 implements ta.p_2 {
    /**
     * The adapter whose selected row and playAction are used.
     */
    public final AudioSongAdapter adapter;

    @Override
    public Object i(Object o, Object o1) {
        Playlist playlist = (Playlist) o;
        SongPlaylistAdapter.PlaylistToggleViewHolder playlistToggleViewHolder = (SongPlaylistAdapter.PlaylistToggleViewHolder) o1;
        b0_2.m(playlist, "playlist");
        b0_2.m(playlistToggleViewHolder, "<anonymous parameter 1>");
        AudioSongAdapter audioSongAdapter = this.adapter;
        List<Song> currentList = audioSongAdapter.differ.getCurrentList();
        Integer num = audioSongAdapter.selectedPosition;
        b0_2.j(num);
        // The song is taken from selectedPosition, so a menu must be open when this runs; that
        // position indexes the differ's current list.
        Song song = currentList.get(num);
        ServiceHolder serviceHolder = this.adapter.playAction;
        b0_2.l(song, "currentSong");
        Objects.requireNonNull(serviceHolder);
        serviceHolder.provider.invoke(song, playlist);
        Integer num2 = this.adapter.selectedPosition;
        b0_2.j(num2);
        int intValue = num2;
        AudioSongAdapter audioSongAdapter2 = this.adapter;
        // Clearing the selection before notifying makes the rebind see no selection and hide the
        // row's menu.
        audioSongAdapter2.selectedPosition = null;
        audioSongAdapter2.notifyItemChanged(intValue);
        return ka.j_2.a;
    }

    public PlaylistSelectAction(AudioSongAdapter audioSongAdapter) {
        super(2);
        this.adapter = audioSongAdapter;
    }
}

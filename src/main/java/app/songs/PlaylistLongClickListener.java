/*
 * Forwards a long press on a playlist row to the owning adapter's playlistActions callback,
 * passing the playlist and view holder captured when the row was bound.
 */
package app.songs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.song.Playlist;
import app.ui.base.ServiceHolder;

public final class PlaylistLongClickListener implements View.OnLongClickListener {
    public final CreatePlaylistAdapter adapter;
    public final Playlist playlist;
    public final RecyclerView.ViewHolder holder;

    public PlaylistLongClickListener(CreatePlaylistAdapter adapter, Playlist playlist, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.playlist = playlist;
        this.holder = holder;
    }

    @Override
    public final boolean onLongClick(View view) {
        CreatePlaylistAdapter adapter = this.adapter;
        Playlist playlist = this.playlist;
        RecyclerView.ViewHolder holder = this.holder;
        ServiceHolder serviceHolder = adapter.playlistActions;
        serviceHolder.callback.invoke(playlist, holder);
        // Returning true consumes the long press, so the view does not also handle it as a click.
        return true;
    }
}

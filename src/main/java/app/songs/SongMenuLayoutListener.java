package app.songs;

import android.view.ViewTreeObserver;

/** Once the long-press menu of a song card is laid out, its playlist list takes the focus; runs once. */
public final class SongMenuLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final AudioSongAdapter.SongViewHolder holder;

    public SongMenuLayoutListener(AudioSongAdapter.SongViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onGlobalLayout() {
        holder.addToPlaylistList.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        holder.addToPlaylistList.requestFocus();
    }
}

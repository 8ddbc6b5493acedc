/*
 * Serves two adapters with the same steps. Variant 0 works on AudioSongAdapter's selectedPosition,
 * and any other value works on SongAdapter's expandedPosition.
 */
package app.songs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cb.b0_2;

// Long press marks the pressed position as selected and refreshes the old and new rows.
public final class LongPressListener implements android.view.View.OnLongClickListener {
    public final int variant;
    public final Object adapter;
    /**
     * The adapter position captured when the listener was made. AudioSongAdapter builds a new
     * listener on each long press from the holder's current position.
     */
    public final int position;

    public LongPressListener(RecyclerView.Adapter adapter, int position, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.position = position;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        switch (this.variant) {
            case 0:
                AudioSongAdapter audioSongAdapter = (AudioSongAdapter) this.adapter;
                int i = this.position;
                b0_2.m(audioSongAdapter, "this$0");
                Integer num = audioSongAdapter.selectedPosition;
                if (num != null) {
                    // The old row is refreshed before the field is overwritten, because its
                    // position would otherwise be lost. Pressing the same row again just refreshes
                    // it twice.
                    audioSongAdapter.notifyItemChanged(num);
                }
                audioSongAdapter.selectedPosition = Integer.valueOf(i);
                audioSongAdapter.notifyItemRangeChanged(i, 1, null);
                // Returning true consumes the press, so Android does not also deliver a click to
                // the row.
                return true;
            default:
                SongAdapter songAdapter = (SongAdapter) this.adapter;
                int i2 = this.position;
                b0_2.m(songAdapter, "this$0");
                Integer num2 = songAdapter.expandedPosition;
                if (num2 != null) {
                    songAdapter.notifyItemChanged(num2);
                }
                songAdapter.expandedPosition = Integer.valueOf(i2);
                songAdapter.notifyItemRangeChanged(i2, 1, null);
                return true;
        }
    }
}

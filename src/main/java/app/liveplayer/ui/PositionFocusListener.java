/*
 * Focus listener shared by two adapters that records which row last gained focus. The adapter is
 * stored as a plain Object and cast back in onFocusChange according to kind, so the kind given to
 * the constructor must match the adapter passed in. Kind 0 writes ChannelAdapter.focusedPosition,
 * and any other kind writes MovieListAdapter.focusPosition.
 */
package app.liveplayer.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import movieslist.MovieListAdapter;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class PositionFocusListener implements View.OnFocusChangeListener {

    /**
     * Cast to ChannelAdapter for kind 0 and to MovieListAdapter otherwise; a mismatch throws
     * ClassCastException on the first focus change.
     */
    public final Object owner;

    /**
     * The position at bind time; it is not updated if the row later moves.
     */
    public final int position;
    public final int kind;

    public PositionFocusListener(
            final RecyclerView.Adapter adapter,
            final int position,
            int kind) {

        this.kind = kind;
        this.owner = adapter;
        this.position = position;
    }

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        // kind 0 tracks focus for the channel history list, any other kind for the movie list
        switch (kind) {
            case 0: {
                val channelAdapter = (ChannelAdapter) owner;
                val pos = position;
                Intrinsics.checkNotNullParameter(channelAdapter, "this$0");
                // Only gaining focus writes the position; losing focus keeps the last value.
                if (hasFocus) {
                    channelAdapter.focusedPosition = pos;
                }
                break;
            }
            default: {
                val movieListAdapter = (MovieListAdapter) owner;
                val pos = position;
                Intrinsics.checkNotNullParameter(movieListAdapter, "this$0");
                if (hasFocus) {
                    movieListAdapter.focusPosition = pos;
                }
                break;
            }

        }
    }
}

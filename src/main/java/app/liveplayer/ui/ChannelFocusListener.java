/*
 * Focus listener for a ChannelAdapter2 row. When the row gains focus, it stores the row's
 * bind-time position as the adapter's focusedPosition. On every focus change, it also sets the row
 * name's selected state to match the focus.
 */
package app.liveplayer.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class ChannelFocusListener implements View.OnFocusChangeListener {
    public final ChannelAdapter2 adapter;
    public final int position;
    public final ChannelAdapter2.ChannelViewHolder holder;

    @Override
    public final void onFocusChange(final View v, final boolean hasFocus) {
        val channelAdapter = adapter;
        val pos = position;
        val holder = this.holder;
        Intrinsics.checkNotNullParameter(channelAdapter, "this$0");
        Intrinsics.checkNotNullParameter(holder, "$holder");
        if (hasFocus) {
            // Losing focus leaves focusedPosition as it is, so it keeps the last row that had
            // focus.
            channelAdapter.focusedPosition = pos;
        }
        // Set in both directions, so the name is selected exactly while its row has focus.
        holder.channelName.setSelected(hasFocus);
    }

    public ChannelFocusListener(final ChannelAdapter2 channelAdapter2, final int position,
                                final ChannelAdapter2.ChannelViewHolder holder) {
        this.adapter = channelAdapter2;
        this.position = position;
        this.holder = holder;
    }
}

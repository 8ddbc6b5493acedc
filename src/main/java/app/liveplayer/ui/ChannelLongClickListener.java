/*
 * Long-click handler that toggles a sub-menu on one ChannelAdapter2 row by storing that row's
 * position in selectedSubMenuPosition, so at most one row has its sub-menu open.
 */
package app.liveplayer.ui;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class ChannelLongClickListener implements View.OnLongClickListener {
    public final ChannelAdapter2 adapter;
    public final int position;

    public ChannelLongClickListener(final ChannelAdapter2 adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(final View v) {
        val channelAdapter = adapter;
        val pos = this.position;
        Intrinsics.checkNotNullParameter(channelAdapter, "this$0");
        // Toggle the sub-menu on this row, closing any other open one
        val selected = channelAdapter.selectedSubMenuPosition;
        // Example: with row 2 open, a long press on row 5 rebinds row 2 to close it, stores 5 and
        // rebinds row 5. Another long press on row 5 then resets the field to null and rebinds row
        // 5 closed.
        if (selected == null || selected.intValue() != pos) {
            val previous = channelAdapter.selectedSubMenuPosition;
            if (previous != null) {
                channelAdapter.notifyItemChanged(previous.intValue());
            }
            channelAdapter.selectedSubMenuPosition = Integer.valueOf(pos);
        } else {
            channelAdapter.selectedSubMenuPosition = null;
        }
        // A null payload asks for a full rebind of this row.
        channelAdapter.notifyItemChanged(pos, null);
        // Returning true consumes the long press, so no click is delivered after it.
        return true;
    }
}

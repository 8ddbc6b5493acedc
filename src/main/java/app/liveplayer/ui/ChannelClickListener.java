/*
 * Click handler for a ChannelAdapter2 row that carries the adapter, the clicked channel and its
 * view holder, and picks its action from kind. Kind 0 passes the click to the adapter's
 * onChannelClick provider and then closes any open sub-menu. Every other kind passes the click to
 * onFavouriteClick and leaves the sub-menu alone.
 */
package app.liveplayer.ui;

import android.view.View;

import com.weltaren.app.model.orca.livetv.Channel;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class ChannelClickListener implements View.OnClickListener {
    /**
     * 0 means a channel click; any other value is handled as a favourite click.
     */
    public final int kind;

    public final ChannelAdapter2 adapter;
    public final Channel channel;
    public final ChannelAdapter2.ChannelViewHolder holder;

    public ChannelClickListener(final ChannelAdapter2 adapter, final Channel channel, final ChannelAdapter2.ChannelViewHolder holder,
                                final int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.channel = channel;
        this.holder = holder;
    }

    @Override
    public final void onClick(final View v) {
        switch (kind) {
            case 0: {
                val channelAdapter = this.adapter;
                val clickedChannel = this.channel;
                val viewHolder = this.holder;
                Intrinsics.checkNotNullParameter(channelAdapter, "this$0");
                Intrinsics.checkNotNullParameter(clickedChannel, "$channel");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                // The provider runs before the sub-menu state is cleared, so it still sees the old
                // selectedSubMenuPosition.
                channelAdapter.onChannelClick.provider.invoke(clickedChannel, viewHolder);
                // A channel click also closes any open sub-menu
                val previous = channelAdapter.selectedSubMenuPosition;
                // Cleared before notifying, so when the old row is rebound,
                // selectedSubMenuPosition is already null.
                channelAdapter.selectedSubMenuPosition = null;
                if (previous != null) {
                    channelAdapter.notifyItemChanged(previous);
                }
                break;
            }
            default: {
                val channelAdapter = this.adapter;
                val clickedChannel = this.channel;
                val viewHolder = this.holder;
                Intrinsics.checkNotNullParameter(channelAdapter, "this$0");
                Intrinsics.checkNotNullParameter(clickedChannel, "$channel");
                Intrinsics.checkNotNullParameter(viewHolder, "$holder");
                channelAdapter.onFavouriteClick.provider.invoke(clickedChannel, viewHolder);
                break;
            }

        }
    }
}

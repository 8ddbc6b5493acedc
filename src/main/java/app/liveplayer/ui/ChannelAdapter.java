/*
 * Adapter for a vertical list of channel rows, each showing a name and a logo loaded with Glide.
 * channels is a plain public list with no setter logic, so whoever replaces or edits it must also
 * call this adapter's notify methods. Each bind attaches a click listener that carries this
 * adapter, the channel and the holder, plus a focus listener that writes the row's position into
 * focusedPosition. Until any row has reported focus, binding position 0 asks for focus so the list
 * opens with its first row focused.
 */
package app.liveplayer.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ServiceHolder;
import app.ui.binding.ChannelHistoryItemBinding;
import app.songs.ActionClickListener;

import com.bumptech.glide.Glide;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import lombok.val;

public final class ChannelAdapter
        extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> {

    public final ServiceHolder callback;
    /**
     * Starts empty from the constructor; getItemCount reads its size directly, so it must never be
     * set to null.
     */
    public List<Channel> channels;
    /**
     * Position of the last row that gained focus, written by PositionFocusListener with kind 0;
     * null means no row has had focus yet.
     */
    public Integer focusedPosition;

    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView logoView;
        public TextView nameView;
        public ConstraintLayout rootLayout;

        public ChannelViewHolder(final ChannelHistoryItemBinding binding) {
            super(binding.getRoot());
            val channelLogo = binding.channelLogo;
            Intrinsics.checkNotNullExpressionValue(channelLogo, "binding.channelLogo");
            logoView = channelLogo;
            val channelName = binding.channelName;
            Intrinsics.checkNotNullExpressionValue(channelName, "binding.channelName");
            nameView = channelName;
            val root = binding.getRoot();
            Intrinsics.checkNotNullExpressionValue(root, "binding.root");
            rootLayout = root;
        }
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public final void onBindViewHolder(final ChannelViewHolder holder, final int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        val channel = channels.get(position);
        holder.nameView.setText(channel.getChannelName());
        // Glide ties the request to the row's view, so the load follows that view's lifecycle; the
        // logo drawable shows while loading and also if loading fails.
        val image = Glide.with(holder.itemView)
                .load(channel.getChannelImage());
        image.placeholder(R.drawable.logo)
                .error(R.drawable.logo).into(holder.logoView);
        // Rebuilt on every bind so the listener always refers to the channel now at this position.
        holder.rootLayout.setOnClickListener(new ActionClickListener(this, channel, holder, 3));
        // Give the first row focus until a position has been focused
        if (focusedPosition == null && position == 0) {
            holder.rootLayout.requestFocus();
        }
        // The position is captured at bind time; kind 0 makes the listener cast its owner to
        // ChannelAdapter and update focusedPosition.
        holder.rootLayout.setOnFocusChangeListener(new PositionFocusListener(this, position, 0));
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(
            final ViewGroup parent,
            final int viewType) {

        Intrinsics.checkNotNullParameter(parent, "parent");
        val view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_player_channel_history_item, parent, false);
        // missingId tracks which lookup is running, channel_logo first and then channel_name, so
        // the exception below names the view that was not found.
        int missingId = R.id.channel_logo;
        val channelLogo = androidx.activity.k_2.o(view, R.id.channel_logo);
        if (channelLogo != null) {
            missingId = R.id.channel_name;
            val channelName = androidx.activity.k_2.o(view, R.id.channel_name);
            if (channelName != null) {
                // The inflated root is cast to ConstraintLayout, so the layout's root must be one.
                return new ChannelViewHolder(new ChannelHistoryItemBinding((ConstraintLayout) view,
                        (ImageView) channelLogo, (TextView) channelName, 1));
            }
        }
        // Reached when either lookup returned null.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources()
                        .getResourceName(missingId));
    }

    public ChannelAdapter(ServiceHolder callback) {
        this.callback = callback;
        channels = new ArrayList<>();
    }
}

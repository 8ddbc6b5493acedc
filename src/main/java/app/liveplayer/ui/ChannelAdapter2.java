/*
 * Adapts a channel list into rows for a RecyclerView: each row shows a logo, a zero-padded rank, a
 * name, favourite and timeshift markers, and an expandable sub-menu with a favourite toggle and a
 * timeshift action. Row state lives in nullable position fields on the adapter. playingPosition
 * marks the activated row, selectedSubMenuPosition marks the row whose sub-menu is open, and
 * pendingFocusPosition is a one-shot focus request. Callers change these fields and then notify
 * the affected rows, so onBindViewHolder redraws them from the fields. setDataset replaces the
 * whole list, while setPlayingChannel and requestFocusAt touch single rows. Click, long-click and
 * focus events go to listener objects that are given this adapter.
 */
package app.liveplayer.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ServiceHolder;
import app.ui.binding.ListScreenBinding;
import app.songs.ItemClickListener2;
import focus.FocusChangeHandler;

import cb.Intrinsics;

import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.promaxlite.R;


import java.util.ArrayList;
import java.util.List;

public final class ChannelAdapter2 extends RecyclerView.Adapter<ChannelAdapter2.ChannelViewHolder> {
    public final ServiceHolder onFavouriteClick;
    public final ServiceHolder onChannelClick;
    public final ServiceHolder onLongClick;
    /**
     * Starts empty, so no rows show until setDataset supplies a list; setDataset stores the
     * caller's list by reference.
     */
    public List<Channel> channels = new ArrayList<>();
    /**
     * Index into channels of the playing row, or null. Only the holder at this index is drawn
     * activated with its selected marker.
     */
    public Integer playingPosition;

    /**
     * Row whose sub-menu is open, or null for none. The back-press handler clears it and rebinds
     * that row to close the sub-menu.
     */
    public Integer selectedSubMenuPosition;
    /**
     * Written both when a pending focus request is consumed and when a playing channel is set, so
     * it follows whichever happened last.
     */
    public Integer focusedPosition;
    /**
     * One-shot focus request, set by requestFocusAt and cleared by the bind that honours it.
     */
    public Integer pendingFocusPosition = null;
    public View focusedView;

    public ChannelAdapter2(ServiceHolder onFavouriteClick, ServiceHolder onChannelClick, ServiceHolder onLongClick) {
        this.onFavouriteClick = onFavouriteClick;
        this.onChannelClick = onChannelClick;
        this.onLongClick = onLongClick;
    }

    @Override
    public int getItemCount() {
        return channels.size();
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches item views itself; the parent is
        // passed only so the layout params resolve.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_player_channel_overlay_item, parent, false);
        // Each required child is looked up in turn; the first missing one is reported
        int missingId = R.id.barrier;
        Barrier barrier = (Barrier) androidx.activity.k_2.o(view, R.id.barrier);
        if (barrier != null) {
            missingId = R.id.channel_favourite;
            ImageView channelFavourite = (ImageView) androidx.activity.k_2.o(view, R.id.channel_favourite);
            if (channelFavourite != null) {
                missingId = R.id.channel_item_container;
                ConstraintLayout channelItemContainer = (ConstraintLayout) androidx.activity.k_2.o(view,
                        R.id.channel_item_container);
                if (channelItemContainer != null) {
                    missingId = R.id.channel_label_group;
                    LinearLayout channelLabelGroup = (LinearLayout) androidx.activity.k_2.o(view,
                            R.id.channel_label_group);
                    if (channelLabelGroup != null) {
                        missingId = R.id.channel_logo;
                        ImageView channelLogo = (ImageView) androidx.activity.k_2.o(view, R.id.channel_logo);
                        if (channelLogo != null) {
                            missingId = R.id.channel_name;
                            TextView channelName = (TextView) androidx.activity.k_2.o(view, R.id.channel_name);
                            if (channelName != null) {
                                missingId = R.id.channel_rank;
                                TextView channelRank = (TextView) androidx.activity.k_2.o(view, R.id.channel_rank);
                                if (channelRank != null) {
                                    missingId = R.id.channel_selected;
                                    ImageView channelSelected = (ImageView) androidx.activity.k_2.o(view,
                                            R.id.channel_selected);
                                    if (channelSelected != null) {
                                        missingId = R.id.channel_sub_menu;
                                        ConstraintLayout channelSubMenu = (ConstraintLayout) androidx.activity.k_2.o(view,
                                                R.id.channel_sub_menu);
                                        if (channelSubMenu != null) {
                                            missingId = R.id.channel_timeshift;
                                            ImageView channelTimeshift = (ImageView) androidx.activity.k_2.o(view,
                                                    R.id.channel_timeshift);
                                            if (channelTimeshift != null) {
                                                missingId = R.id.timeshift;
                                                LinearLayout timeshift = (LinearLayout) androidx.activity.k_2.o(view,
                                                        R.id.timeshift);
                                                if (timeshift != null) {
                                                    missingId = R.id.toggle_favourite;
                                                    LinearLayout toggleFavourite = (LinearLayout) androidx.activity.k_2.o(view,
                                                            R.id.toggle_favourite);
                                                    if (toggleFavourite != null) {
                                                        missingId = R.id.toggle_favourite_text;
                                                        TextView toggleFavouriteText = (TextView) androidx.activity.k_2.o(view,
                                                                R.id.toggle_favourite_text);
                                                        if (toggleFavouriteText != null) {
                                                            // The root view is cast to LinearLayout, so the
                                                            // layout's root element must be one. The binding is
                                                            // built only after every child has been found.
                                                            ListScreenBinding binding = new ListScreenBinding((LinearLayout) view,
                                                                    barrier, channelFavourite, channelItemContainer,
                                                                    channelLabelGroup, channelLogo, channelName, channelRank,
                                                                    channelSelected, channelSubMenu, channelTimeshift,
                                                                    timeshift, toggleFavourite, toggleFavouriteText);
                                                            return new ChannelViewHolder(binding);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName expands missingId, so a row
        // without channel_rank fails with a message naming that ID's full resource name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = channels.get(position);

        // The logo drawable serves as the placeholder while loading and as the fallback on error.
        // onViewRecycled cancels the load so a reused holder does not keep a previous channel's
        // image.
        com.bumptech.glide.Glide.with(holder.channelLogo)
                .load(channel.getChannelImage())
                .placeholder(R.drawable.logo)
                .error(R.drawable.logo)
                .into(holder.channelLogo);

        // A pending focus request is consumed only by the row bound at the requested position.
        // It is then cleared so later binds don't take focus. focusedPosition takes the pending
        // value, which equals position here.
        if (pendingFocusPosition != null && position == pendingFocusPosition) {
            holder.channelItemContainer.requestFocus();
            focusedPosition = pendingFocusPosition;
            pendingFocusPosition = null;
        }

        // A fresh listener is set on every bind, so it carries this row's current position rather
        // than the position the holder was last bound to.
        holder.channelItemContainer.setOnFocusChangeListener(new ChannelFocusListener(this, position, holder));

        holder.channelName.setText(channel.getChannelName());
        // Ranks are 1-based and zero-padded to the digit count of the list size. With 120
        // channels, position 4 gives "5" padded to three digits, "005."; with 9 channels it gives
        // "5.".
        holder.channelRank.setText(kotlin.text.StringsKt.padStart(String.valueOf(position + 1), String.valueOf(channels.size()).length(), '0') + ".");

        // The activated state and the selected marker are reset in every branch because holders
        // are reused and would otherwise keep another row's highlight. The match uses the holder's
        // adapter position.
        Integer integer = playingPosition;
        if (integer != null) {
            if (holder.getAdapterPosition() == integer) {
                holder.channelSelected.setVisibility(View.VISIBLE);
                holder.channelItemContainer.setActivated(true);
            } else {
                holder.channelSelected.setVisibility(View.INVISIBLE);
                holder.channelItemContainer.setActivated(false);
            }
        } else {
            holder.channelSelected.setVisibility(View.INVISIBLE);
            holder.channelItemContainer.setActivated(false);
        }

        // A null selectedSubMenuPosition hides every sub-menu. Listeners for the sub-menu buttons
        // are attached only on the row that shows the sub-menu.
        if (selectedSubMenuPosition == null || position != selectedSubMenuPosition) {
            holder.channelSubMenu.setVisibility(View.GONE);
        } else {
            holder.channelSubMenu.setVisibility(View.VISIBLE);
            // The trailing 0 distinguishes this listener on the favourite toggle from the row's
            // own click listener below, which is built with 1.
            holder.toggleFavourite.setOnClickListener(new ChannelClickListener(this, channel, holder, 0));

            // areEqual with true treats a null timeshift flag as no timeshift, so the button is
            // hidden.
            if (Intrinsics.areEqual(channel.getHaveTimeshift(), true)) {
                holder.timeshiftButton.setVisibility(View.VISIBLE);
                holder.timeshiftButton.setOnClickListener(new ItemClickListener2(this, channel, holder, 3));
            } else {
                holder.timeshiftButton.setVisibility(View.GONE);
            }

            holder.toggleFavourite.setOnFocusChangeListener(new FocusChangeHandler(this, 2));
            holder.timeshiftButton.setOnFocusChangeListener(new FocusChangeHandler(this, 2));
        }

        // The favourite marker and the toggle's label are set together, so the sub-menu offers the
        // opposite of the channel's current favourite state.
        if (channel.favorite) {
            holder.channelFavourite.setVisibility(View.VISIBLE);
            holder.toggleFavouriteText.setText(R.string.remove_from_favourite);
        } else {
            holder.channelFavourite.setVisibility(View.INVISIBLE);
            holder.toggleFavouriteText.setText(R.string.add_to_favourite);
        }

        // The timeshift indicator is shown independently of the sub-menu. It uses GONE rather than
        // INVISIBLE, so it takes no space when absent.
        holder.channelTimeshift.setVisibility(Intrinsics.areEqual(channel.getHaveTimeshift(), true) ? View.VISIBLE : View.GONE);
        holder.channelItemContainer.setOnClickListener(new ChannelClickListener(this, channel, holder, 1));

        // The long-click listener captures the position as of this bind.
        holder.channelItemContainer.setOnLongClickListener(new ChannelLongClickListener(this, position));
    }


    @Override
    public void onViewRecycled(ChannelViewHolder holder) {
        // Clearing the Glide request for the logo stops a pending load from landing on the holder
        // after it is reused.
        com.bumptech.glide.Glide.with(holder.channelLogo).clear(holder.channelLogo);
    }

    @Override
    public long getItemId(int position) {
        // Item ids come from the channel's id. A null id throws in checkNotNull; otherwise the
        // Integer is unboxed and widened to long.
        Integer id = channels.get(position).getId();
        Intrinsics.checkNotNull(id);
        return id;
    }

    /**
     * Holds the row's views taken from the binding. Each view is checked once for null here, so
     * binds can use the fields directly.
     */
    public final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ImageView channelLogo;
        public ImageView channelSelected;
        public TextView channelName;
        public TextView channelRank;
        public ConstraintLayout channelItemContainer;
        public ConstraintLayout channelSubMenu;
        public LinearLayout toggleFavourite;
        public TextView toggleFavouriteText;
        public LinearLayout timeshiftButton;
        public ImageView channelFavourite;
        public ImageView channelTimeshift;

        public ChannelViewHolder(ListScreenBinding binding) {
            // The binding's header view becomes the holder's itemView.
            super(binding.header);

            ImageView imageView = (ImageView) binding.footer;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.channelLogo");
            this.channelLogo = imageView;

            ImageView imageView2 = (ImageView) binding.results;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.channelSelected");
            this.channelSelected = imageView2;

            TextView textView = binding.label;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.channelName");
            this.channelName = textView;

            TextView textView2 = binding.subtitle;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.channelRank");
            this.channelRank = textView2;

            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "binding.channelItemContainer");
            this.channelItemContainer = root;

            ConstraintLayout constraintLayout = binding.list;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "binding.channelSubMenu");
            this.channelSubMenu = constraintLayout;

            LinearLayout linearLayout = binding.toolbar;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.toggleFavourite");
            this.toggleFavourite = linearLayout;

            TextView textView3 = (TextView) binding.search;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.toggleFavouriteText");
            this.toggleFavouriteText = textView3;

            LinearLayout linearLayout2 = binding.panelPaddingLeft;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "binding.timeshift");
            this.timeshiftButton = linearLayout2;

            ImageView imageView3 = binding.image;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.channelFavourite");
            this.channelFavourite = imageView3;

            ImageView imageView4 = (ImageView) binding.scroll;
            Intrinsics.checkNotNullExpressionValue(imageView4, "binding.channelTimeshift");
            this.channelTimeshift = imageView4;
        }
    }

    final public void setPlayingChannel(Channel channel) {
        if (channel != null) {
            if (playingPosition != null) {
                // The previously playing row is rebound first. notifyItemChanged only schedules
                // the rebind, so when it runs, playingPosition already holds the new index and the
                // old row draws without highlight. For example, if row 2 is playing and the new
                // channel is at index 7, rows 2 and 7 both rebind and only row 7 is activated.
                notifyItemChanged(playingPosition);
            }

            // indexOf relies on Channel equality. A channel that is not found leaves
            // playingPosition and focusedPosition unchanged.
            int indexOf = channels.indexOf(channel);
            if (indexOf != -1) {
                playingPosition = indexOf;
                focusedPosition = indexOf;
                notifyItemChanged(playingPosition);
            }
        } else {
            // Passing null rebinds the old row and then clears the playing index, so no row stays
            // highlighted.
            if (playingPosition != null) {
                notifyItemChanged(playingPosition);
            }
            playingPosition = null;
        }
    }

    /** Shows a new channel list (LivePlayerFragment's channels observer). */
    public final void setDataset(List<Channel> channels) {
        // A full rebind is needed because both row positions and the rank's padding width depend
        // on the list. The stored position fields are not adjusted to the new list.
        this.channels = channels;
        notifyDataSetChanged();
    }

    public final void requestFocusAt(int position) {
        // Rebinding just that row lets onBindViewHolder consume the request. If the row is not
        // currently bound, the request stays pending until the row binds.
        pendingFocusPosition = position;
        notifyItemRangeChanged(position, 1, null);
    }
}

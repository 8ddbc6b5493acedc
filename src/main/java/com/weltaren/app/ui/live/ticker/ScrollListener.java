/*
 * Highlights and records the centred item of an hour or minute ticker list. One instance is
 * attached to each list, and it uses that list's LinearSnapHelper to find the centred child. While
 * the list moves, that child's label is dimmed to transparentWhite60. Once the list settles, the
 * label turns white and the Integer at the child's adapter position is stored on the Ticker as the
 * current hour or minute.
 */
package com.weltaren.app.ui.live.ticker;

import android.content.res.Resources;
import android.os.Build;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import androidx.core.content.res.ResourcesCompat;

import com.weltaren.promaxlite.R;

import app.ui.TickerAdapter;

public final class ScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Chooses which Ticker setter receives the settled value; true for the hours list.
     */
    public final boolean isHours;

    public final LinearSnapHelper snapHelper;

    public final Ticker ticker;

    public final TickerAdapter adapter;

    public final RecyclerView recyclerView;

    public ScrollListener(boolean isHours, LinearSnapHelper snapHelper, Ticker ticker, TickerAdapter tickerAdapter, RecyclerView recyclerView) {
        this.isHours = isHours;
        this.snapHelper = snapHelper;
        this.ticker = ticker;
        this.adapter = tickerAdapter;
        this.recyclerView = recyclerView;
    }

    // Scroll state change: 0 means the list came to rest
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == 0) {
            setItemTextColor(recyclerView, R.color.white);
            // This is the same snap helper Ticker attached to this list, so it returns the view
            // the list snapped to; null means nothing is stored.
            View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
            if (centerView != null) {
                if (isHours) {
                    ticker.setCurrentlySelectedHour((Integer) adapter.getCurrentList().get(this.recyclerView.getChildAdapterPosition(centerView)));
                } else {
                    ticker.setCurrentlySelectedMinute((Integer) adapter.getCurrentList().get(this.recyclerView.getChildAdapterPosition(centerView)));
                }
                return;
            }
            return;
        }
        // Dragging and settling states both land here, so the centre label stays dimmed until the
        // list is idle again.
        setItemTextColor(recyclerView, R.color.transparentWhite60);
    }

    public final void setItemTextColor(RecyclerView recyclerView, int colorRes) {
        View centerView = snapHelper.findSnapView(recyclerView.getLayoutManager());
        if (centerView == null) {
            return;
        }
        RecyclerView.ViewHolder holder = this.recyclerView.getChildViewHolder(centerView);
        if (holder instanceof TickerAdapter.TickerViewHolder) {
            TextView label = (TextView) ((TickerAdapter.TickerViewHolder) holder).binding.i;
            Resources resources = ticker.getResources();
            // Resources.getColor without a theme is deprecated from API 23, so newer devices go
            // through ResourcesCompat with a null theme.
            label.setTextColor(Build.VERSION.SDK_INT >= 23 ? ResourcesCompat.getColor(resources, colorRes, null) : resources.getColor(colorRes));
        }
    }
}

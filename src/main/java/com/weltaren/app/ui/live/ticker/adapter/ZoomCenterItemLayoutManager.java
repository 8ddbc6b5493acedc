package com.weltaren.app.ui.live.ticker.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A vertical list that draws the item at its centre at full size and shrinks the others with their
 * distance from it, so the picked hour or minute stands out.
 */
public final class ZoomCenterItemLayoutManager extends LinearLayoutManager {

    public ZoomCenterItemLayoutManager(Context context) {
        super(context, VERTICAL, false);
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        zoom();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        zoom();
        return scrolled;
    }

    private void zoom() {
        float center = getHeight() / 2f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            float distance = Math.abs(center - (getDecoratedTop(child) + getDecoratedBottom(child)) / 2f);
            float scale = 1f - 0.5f * Math.min(1f, distance / center);
            child.setScaleX(scale);
            child.setScaleY(scale);
        }
    }
}

/*
 * Clears the Glide request on a series cover whenever a row is recycled in the list this listener
 * is attached to, using the request manager held by the fragment.
 */
package app.series.list;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import cb.Intrinsics;

import com.weltaren.app.ui.series.list.SeriesListFragment;

public final class SeriesViewRecycledListener implements RecyclerView.RecyclerListener {
    public final SeriesListFragment fragment;

    @Override // androidx.recyclerview.widget.RecyclerView.RecyclerListener
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        SeriesListFragment fragment = this.fragment;
        int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
        Intrinsics.m(fragment, "this$0");
        // The cast expects every recycled holder to be a SeriesViewHolder.
        // SeriesAdapter.onViewRecycled also clears the same cover, using the adapter's own request
        // manager.
        Intrinsics.m(holder, "holder");
        ((RequestManager) fragment.glideRequestsLazy.getValue()).clear(((SeriesAdapter.SeriesViewHolder) holder).cover);
    }

    public SeriesViewRecycledListener(SeriesListFragment seriesListFragment) {
        this.fragment = seriesListFragment;
    }
}

/*
 * Clears the Glide load on a row's cover image when the row is recycled, so a reused view does not
 * receive a stale image. The kind chooses the owner. 0 treats the fragment as the movies list
 * fragment and the holder as a movie holder. Any other value treats them as the favorite series
 * fragment and a series holder.
 */
package movieslist;

import androidx.recyclerview.widget.RecyclerView;

import cb.Intrinsics;
import app.common.BaseKeyFragment;
import serieslist.SeriesListAdapter;

import com.bumptech.glide.RequestManager;
import com.weltaren.app.ui.movies.list.MoviesListFragment;
import com.weltaren.app.ui.series.favoritelist.FavoriteSeriesListFragment;

public final class RecyclerAttachListener implements RecyclerView.RecyclerListener {
    public final int kind;
    /**
     * Stored as Object and cast at run time by kind. A fragment and kind that do not match throw
     * ClassCastException on the first recycle.
     */
    public final Object fragment;

    public RecyclerAttachListener(BaseKeyFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holder) {
        switch (kind) {
            case 0: {
                MoviesListFragment moviesListFragment = (MoviesListFragment) this.fragment;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(moviesListFragment, "this$0");
                // The Glide manager comes from the fragment's Lazy holder, which creates it on
                // first use.
                Intrinsics.m(holder, "holder");
                ((RequestManager) moviesListFragment.glideRequestManagerLazy.getValue()).clear(((MovieListAdapter.MovieViewHolder) holder).cover);
                return;
            }
            default: {
                FavoriteSeriesListFragment favoriteSeriesListFragment = (FavoriteSeriesListFragment) this.fragment;
                Intrinsics.m(favoriteSeriesListFragment, "this$0");
                Intrinsics.m(holder, "holder");
                ((RequestManager) favoriteSeriesListFragment.glideManagerLazy.getValue()).clear(((SeriesListAdapter.SeriesViewHolder) holder).cover);
                return;
            }
        }
    }
}

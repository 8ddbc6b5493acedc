package serieslist;

import androidx.recyclerview.widget.RecyclerView;

import app.common.VisibleItemFinder;
import app.series.list.SeriesListViewModel;

import com.weltaren.app.ui.series.list.SeriesListFragment;

/**
 * The series grid's scroll listener (the twin of movieslist.MoviesScrollListener): when scrolling
 * stops the cover window follows the visible rows; near the end of the list the next page loads.
 */
public final class SeriesListScrollListener extends RecyclerView.OnScrollListener {
    public final SeriesListFragment fragment;

    public SeriesListScrollListener(SeriesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            VisibleItemFinder finder = fragment.gridHelper.getValue();
            fragment.getSeriesAdapter().prefetchRange(finder.getFirstVisiblePosition(), finder.getLastVisiblePosition());
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        SeriesListViewModel viewModel = fragment.getViewModel();
        // Within 12 items of the end, with no load running and more pages to come, the next page loads.
        if (!viewModel.loading.getValue() && Boolean.TRUE.equals(viewModel.hasMore.getValue())
                && fragment.gridHelper.getValue().getLastVisiblePosition() >= fragment.getSeriesAdapter().getItemCount() - 12) {
            viewModel.page.setValue(viewModel.page.getValue() + 1);
            viewModel.getSeries();
        }
    }
}

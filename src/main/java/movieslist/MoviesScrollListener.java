/*
 * Watches the movie grid's scrolling and does two jobs. When scrolling stops, it moves the
 * adapter's cover prefetch window to the visible rows. While scrolling, it bumps the view model's
 * page and calls getMovies once the last visible row is within 12 of the end, but only when no
 * load is running and canLoadMore is true.
 */
package movieslist;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import cb.Intrinsics;

import com.weltaren.app.ui.movies.list.MoviesListFragment;

public final class MoviesScrollListener extends RecyclerView.OnScrollListener {

    public final MoviesListFragment fragment;

    public MoviesScrollListener(MoviesListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView view, int state) {
        // State 0 is SCROLL_STATE_IDLE, so covers load only once the list settles, not for every
        // row passed during a fling.
        if (state == 0) {
            MoviesListFragment fragment = this.fragment;
            int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
            fragment.getMoviesAdapter().prefetchRange(this.fragment.getMoviesListScroller().getFirstVisiblePosition(), this.fragment.getMoviesListScroller().getLastVisiblePosition());
        }
    }


    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.m(recyclerView, "recyclerView");
        MoviesListFragment fragment = this.fragment;
        int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
        Object value = fragment.getViewModel().isLoading.d();
        Intrinsics.j(value);

        // Paging is skipped while isLoading holds true.
        if (!((Boolean) value)) {
            value = this.fragment.getViewModel().canLoadMore.d();

            // Load the next page once the list is within 12 items of its end.
            if (Intrinsics.h(value, true) && this.fragment.getMoviesListScroller().getLastVisiblePosition() >= this.fragment.getMoviesAdapter().getItemCount() - 12) {
                // Example: with 100 items, a last visible position of 88 or more triggers the next
                // page. canLoadMore is checked again on the view model before page changes.
                MoviesListViewModel viewModel2 = this.fragment.getViewModel();
                if (Intrinsics.h(viewModel2.canLoadMore.d(), true)) {
                    androidx.lifecycle.t_2<Integer> live = viewModel2.page;
                    value = live.d();
                    Intrinsics.j(value);
                    int next = ((Number) value).intValue();
                    // page is raised by one before getMovies runs, so the call sees the next page
                    // number.
                    live.j(++next);
                    viewModel2.getMovies();
                }
            }
        }
    }

}

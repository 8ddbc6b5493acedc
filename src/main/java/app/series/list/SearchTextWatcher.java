/*
 * Feeds each edit of the series search box to SeriesListViewModel and starts a new first-page
 * search when the text differs from the stored query; only onTextChanged acts.
 */
package app.series.list;

import android.text.Editable;
import android.text.TextWatcher;

import cb.Intrinsics;

import com.weltaren.app.ui.series.list.SeriesListFragment;

import java.util.Objects;

public final class SearchTextWatcher implements TextWatcher {
    public final SeriesListFragment fragment;

    public SearchTextWatcher(SeriesListFragment seriesListFragment) {
        this.fragment = seriesListFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        SeriesListFragment fragment = this.fragment;
        int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
        SeriesListViewModel viewModel = fragment.getViewModel();
        String query = String.valueOf(s);
        Objects.requireNonNull(viewModel);
        // loading must already hold a value, because the assert throws if it is null.
        Object loading = viewModel.loading.d();
        Intrinsics.checkNotNull(loading);
        // Start a new search from the first page unless one is already loading
        if (!((Boolean) loading).booleanValue() && !Intrinsics.areEqual(viewModel.searchQuery.d(), query)) {
            // The loading flag, the query, hasMore and the page are all reset before getSeries
            // runs, so the fetch sees page 1 of the new query.
            viewModel.loading.j(Boolean.TRUE);
            viewModel.searchQuery.j(query);
            viewModel.hasMore.j(Boolean.FALSE);
            androidx.activity.result.d_2.c(viewModel.seriesList);
            viewModel.page.j(1);
            viewModel.getSeries();
        }
    }
}

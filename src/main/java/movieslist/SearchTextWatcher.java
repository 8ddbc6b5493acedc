/*
 * Restarts the movie query from page 1 whenever the search field's text differs from the stored
 * query.
 */
package movieslist;

import android.text.Editable;
import android.text.TextWatcher;

import cb.Intrinsics;

import com.weltaren.app.ui.movies.list.MoviesListFragment;

import java.util.Objects;

public final class SearchTextWatcher   implements TextWatcher {

    public final MoviesListFragment fragment;

    public SearchTextWatcher(MoviesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        MoviesListFragment fragment = this.fragment;
        int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
        MoviesListViewModel viewModel = fragment.getViewModel();
        String value = String.valueOf(charSequence);
        Objects.requireNonNull(viewModel);
        Object value2 = viewModel.isLoading.d();
        Intrinsics.j(value2);
        // Skipped while a load runs or when the text equals the stored query. Filling the field
        // with the saved query on panel open therefore starts no request, and text typed during a
        // load waits for a later change.
        if (!((Boolean) value2) && !Intrinsics.h(viewModel.searchQuery.d(), value)) {
            // isLoading is set first so changes during the request are skipped. Paging is switched
            // off and page set to 1 before getMovies runs.
            viewModel.isLoading.j(Boolean.TRUE);
            viewModel.searchQuery.j(value);
            viewModel.canLoadMore.j(Boolean.FALSE);
            androidx.activity.result.d_2.c(viewModel.movies);
            viewModel.page.j(1);
            viewModel.getMovies();
        }
    }

}

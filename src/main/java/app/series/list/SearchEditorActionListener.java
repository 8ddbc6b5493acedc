/*
 * Handles the keyboard action key in the series search box: the search action calls the view
 * model's toggleSortMenu and consumes the event, while any other action returns false so the
 * default handling runs.
 */
package app.series.list;

import android.view.KeyEvent;
import android.widget.TextView;

import com.weltaren.app.ui.series.list.SeriesListFragment;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SeriesListFragment fragment;

    public SearchEditorActionListener(SeriesListFragment seriesListFragment) {
        this.fragment = seriesListFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            SeriesListFragment fragment = this.fragment;
            int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
            fragment.getViewModel().toggleSortMenu();
            return true;
        }
        return false;
    }
}

/*
 * Toggles the search panel through the view model when the search field's keyboard search action
 * is pressed.
 */
package movieslist;

import android.view.KeyEvent;
import android.widget.TextView;

import com.weltaren.app.ui.movies.list.MoviesListFragment;

public final class SearchEditorActionListener  implements TextView.OnEditorActionListener {

    public final MoviesListFragment fragment;

    public SearchEditorActionListener(MoviesListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        // Action id 3 is EditorInfo.IME_ACTION_SEARCH. Returning true consumes it, and any other
        // action falls through to default handling.
        if (i == 3) {
            MoviesListFragment fragment = this.fragment;
            int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
            fragment.getViewModel().toggleSearchPanel();
            return true;
        }
        return false;
    }
}

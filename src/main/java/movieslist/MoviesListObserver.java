/*
 * Reacts to view-model values for the movies screen, with kind choosing one of six reactions. Kind
 * 0 submits movie lists to the grid adapter, and 1 fills the genre and sort key lists from a tab
 * variant. Kinds 2 and 3 open or close the filter list and the search panel, and 4 marks a sort
 * key as selected. Any other kind shows a category's name and variants. Panel changes also set the
 * grid adapter's filtersOpen flag, so row 0 does not grab focus while a panel is open.
 */
package movieslist;

import android.app.Activity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import cb.Intrinsics;
import app.model.Key;
import app.model.TabFilter;
import app.model.TabVariant;
import app.ui.binding.HomeBinding;

import com.weltaren.app.model.orca.vod.VODCategory;
import com.weltaren.app.ui.movies.list.MoviesListFragment;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class MoviesListObserver implements Observer {

    /**
     * Fixed at construction. The value type given to onChanged must match it, because each branch
     * casts obj without checking.
     */
    public final int kind;
    public final MoviesListFragment fragment;

    public MoviesListObserver(MoviesListFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        // Used only by branch 1 to hold the sortBy filter once found.
        Object sortByItem = null;
        switch (kind) {
            case 0: {
                MoviesListFragment moviesListFragment = this.fragment;
                List list = (List) obj;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(moviesListFragment, "this$0");
                MovieListAdapter moviesAdapter = moviesListFragment.getMoviesAdapter();
                Intrinsics.l(list, "it");
                Objects.requireNonNull(moviesAdapter);
                // When the adapter has no list yet, the prefetch window is stretched over the
                // whole incoming list so every cover can load. Example: 40 movies give
                // prefetchRange(0, 39) and a window of 0 to 51.
                if (moviesAdapter.differ.getCurrentList().isEmpty()) {
                    moviesAdapter.prefetchRange(0, list.size() - 1);
                }
                // submitList diffs asynchronously, so getCurrentList may still return the old list
                // right after this call.
                moviesAdapter.differ.submitList(list);
                // An empty list drops the stored focus position, which lets row 0 take focus again
                // when rows are next bound.
                if (list.isEmpty()) {
                    moviesAdapter.focusPosition = null;
                }
                return;
            }
            case 1: {
                MoviesListFragment moviesListFragment = this.fragment;
                TabVariant tabVariant = (TabVariant) obj;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(moviesListFragment, "this$0");
                // getMovies runs before the key lists are rebuilt.
                moviesListFragment.getViewModel().getMovies();
                Iterator<TabFilter> it = tabVariant.getTabFilter().iterator();
                Object genreItem;
                // Finds the first filter whose param is "genre". genreItem ends as null when none
                // matches, including when the filter list is empty.
                do {
                    if (!it.hasNext()) {
                        genreItem = null;
                        break;
                    }
                    genreItem = it.next();
                } while (!Intrinsics.h(((TabFilter) genreItem).getParam(), "genre"));
                TabFilter genreFilter = (TabFilter) genreItem;
                // A second pass finds the first "sortBy" filter, and sortByItem stays null if
                // there is none.
                Iterator<TabFilter> it2 = tabVariant.getTabFilter().iterator();
                while (it2.hasNext()) {
                    Object next = it2.next();
                    if (Intrinsics.h(((TabFilter) next).getParam(), "sortBy")) {
                        sortByItem = next;
                        break;
                    }
                }
                TabFilter sortByFilter = (TabFilter) sortByItem;
                // A missing filter leaves the matching key list as it was rather than clearing it.
                if (genreFilter != null) {
                    KeyListAdapter keyListAdapter = moviesListFragment.genresAdapter;
                    ArrayList<Key> keys = genreFilter.getKeys();
                    Objects.requireNonNull(keyListAdapter);
                    Intrinsics.m(keys, "keys");
                    // Items are replaced as a whole and every row is redrawn. selectedPosition is
                    // not reset, so an old index can now point at a different key.
                    keyListAdapter.items = la.k_2.V(keys);
                    keyListAdapter.notifyDataSetChanged();
                }
                if (sortByFilter != null) {
                    KeyListAdapter keyListAdapter2 = moviesListFragment.sortByAdapter;
                    ArrayList<Key> keys = sortByFilter.getKeys();
                    Objects.requireNonNull(keyListAdapter2);
                    Intrinsics.m(keys, "keys");
                    keyListAdapter2.items = la.k_2.V(keys);
                    keyListAdapter2.notifyDataSetChanged();
                }
                return;
            }
            case 2: {
                MoviesListFragment moviesListFragment = this.fragment;
                Boolean shown = (Boolean) obj;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(moviesListFragment, "this$0");
                Intrinsics.l(shown, "it");
                // Opening sets filtersOpen before the genre list is shown. Closing clears it and
                // moves focus to grid row 0.
                if (shown) {
                    moviesListFragment.getMoviesAdapter().filtersOpen = true;
                    HomeBinding binding = moviesListFragment.binding;
                    Intrinsics.j(binding);
                    ((LinearLayout) binding.filterBar).setAlpha(1.0F);
                    // The filter bar is drawn at full alpha while open and at 0.5 once closed.
                    HomeBinding binding2 = moviesListFragment.binding;
                    Intrinsics.j(binding2);
                    View recyclerView = (RecyclerView) binding2.genresListRecyclerview;
                    Intrinsics.l(recyclerView, "binding.genresListRecyclerview");
                    // slide_in plays only on opening, and closing hides the list at once with
                    // GONE.
                    Animation loadAnimation = AnimationUtils.loadAnimation(moviesListFragment.h(), R.anim.slide_in);
                    recyclerView.setVisibility(View.VISIBLE);
                    recyclerView.startAnimation(loadAnimation);
                } else {
                    moviesListFragment.getMoviesAdapter().filtersOpen = false;
                    RecyclerView moviesListRV = moviesListFragment.moviesListRecyclerView;
                    // A null moviesListRecyclerView ends in a throw, so this branch requires the
                    // grid view to be set.
                    if (moviesListRV == null) {
                        Intrinsics.w("moviesListRV");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = moviesListRV.getLayoutManager();
                    if (layoutManager != null) {
                        // findViewByPosition gives null when row 0 is not laid out, for example
                        // when it is scrolled off, and then no row takes focus.
                        View firstView = layoutManager.findViewByPosition(0);
                        if (firstView != null) {
                            firstView.requestFocus();
                        }
                    }
                    HomeBinding binding = moviesListFragment.binding;
                    Intrinsics.j(binding);
                    ((LinearLayout) binding.filterBar).setAlpha(0.5F);
                    HomeBinding binding2 = moviesListFragment.binding;
                    Intrinsics.j(binding2);
                    View recyclerView = (RecyclerView) binding2.genresListRecyclerview;
                    Intrinsics.l(recyclerView, "binding.genresListRecyclerview");
                    recyclerView.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                MoviesListFragment moviesListFragment = this.fragment;
                Boolean shown = (Boolean) obj;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(moviesListFragment, "this$0");
                Intrinsics.l(shown, "it");
                if (shown) {
                    moviesListFragment.getMoviesAdapter().filtersOpen = true;
                    HomeBinding binding = moviesListFragment.binding;
                    Intrinsics.j(binding);
                    ((Group) binding.defaultGroup).setVisibility(View.INVISIBLE);
                    HomeBinding binding2 = moviesListFragment.binding;
                    Intrinsics.j(binding2);
                    ((Group) binding2.searchGroup).setVisibility(View.VISIBLE);
                    // The search field is filled with the stored query before it takes focus, so
                    // reopening shows the previous search.
                    HomeBinding binding3 = moviesListFragment.binding;
                    Intrinsics.j(binding3);
                    ((EditText) binding3.searchInput).setText(moviesListFragment.getViewModel().searchQuery.d());
                    HomeBinding binding4 = moviesListFragment.binding;
                    Intrinsics.j(binding4);
                    // Posting lets the guideline change run after the group visibility changes.
                    // TransitionRunnable kind 0 moves the guideline to 0.05.
                    binding4.getRoot().post(new TransitionRunnable(moviesListFragment, 0));
                    HomeBinding binding5 = moviesListFragment.binding;
                    Intrinsics.j(binding5);
                    ((EditText) binding5.searchInput).requestFocus();
                } else {
                    moviesListFragment.getMoviesAdapter().filtersOpen = false;
                    RecyclerView moviesListRV = moviesListFragment.moviesListRecyclerView;
                    if (moviesListRV == null) {
                        Intrinsics.w("moviesListRV");
                        throw null;
                    }
                    RecyclerView.LayoutManager layoutManager = moviesListRV.getLayoutManager();
                    if (layoutManager != null) {
                        View firstView = layoutManager.findViewByPosition(0);
                        if (firstView != null) {
                            firstView.requestFocus();
                        }
                    }
                    // The keyboard is hidden through the search field's window token before the
                    // layout is reset.
                    Activity activity = moviesListFragment.X();
                    HomeBinding binding = moviesListFragment.binding;
                    Intrinsics.j(binding);
                    EditText searchInput = (EditText) binding.searchInput;
                    Intrinsics.l(searchInput, "binding.searchInput");
                    InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService("input_method");
                    Intrinsics.j(inputMethodManager);
                    inputMethodManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    HomeBinding binding2 = moviesListFragment.binding;
                    Intrinsics.j(binding2);
                    // LayoutRunnable kind 1 restores the default group and the middle guideline on
                    // a later pass of the root's queue.
                    binding2.getRoot().post(new LayoutRunnable(moviesListFragment, 1));
                }
                return;
            }
            case 4: {
                MoviesListFragment moviesListFragment = this.fragment;
                Key key = (Key) obj;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(moviesListFragment, "this$0");
                // A null key leaves the current sort selection in place.
                if (key != null) {
                    moviesListFragment.sortByAdapter.select(key);
                }
                return;
            }
            default: {
                MoviesListFragment moviesListFragment = this.fragment;
                VODCategory vODCategory = (VODCategory) obj;
                int DEFAULT_POSITION = MoviesListFragment.DEFAULT_POSITION;
                Intrinsics.m(moviesListFragment, "this$0");
                HomeBinding binding = moviesListFragment.binding;
                Intrinsics.j(binding);
                // Shows the category name and hands its variants to the variants adapter as a new
                // list, then redraws every row.
                binding.categoryName.setText(vODCategory.getLanguageName());
                SortByAdapter variantsAdapter = moviesListFragment.variantsAdapter;
                List<TabVariant> list = vODCategory.getVariants();
                Objects.requireNonNull(variantsAdapter);
                Intrinsics.m(list, "variants");
                variantsAdapter.items = la.k_2.V(list);
                variantsAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}

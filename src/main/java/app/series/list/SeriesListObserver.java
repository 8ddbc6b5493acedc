/*
 * Routes view-model updates on the series list screen to its adapters and views, with one observer
 * class serving six streams picked by type. Type 0 is the series list, 1 the selected tab variant,
 * 2 the genres panel flag, 3 the search panel flag, 4 the chosen sort key, and any other value the
 * category. Both panel branches follow the same pattern: opening sets the series adapter's
 * panelOpen so row 0 stops taking focus, and closing clears it, moves focus back to the first
 * series row and hides the panel. The search branch posts SeriesListRunnable or
 * SearchLayoutRunnable to animate the layout after the views change.
 */
package app.series.list;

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

import com.weltaren.app.model.orca.vod.VODCategory;
import com.weltaren.app.ui.series.list.SeriesListFragment;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.model.Key;
import app.model.Serie;
import app.model.TabFilter;
import app.model.TabVariant;
import app.ui.binding.HomeBinding;

public final class SeriesListObserver implements Observer {
    public final int type;
    public final SeriesListFragment fragment;

    public SeriesListObserver(SeriesListFragment seriesListFragment, int type) {
        this.type = type;
        this.fragment = seriesListFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // Any type outside 0 to 4 lands in the default branch, which casts the payload to
        // VODCategory.
        switch (this.type) {
            case 0: {
                SeriesListFragment fragment = this.fragment;
                List<Serie> it = (List) obj;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                SeriesAdapter seriesAdapter = fragment.getSeriesAdapter();
                Intrinsics.l(it, "it");
                Objects.requireNonNull(seriesAdapter);
                // The window is seeded only while the adapter holds no rows, so the first list
                // gets covers up to its last index plus 12, and later lists keep the window set by
                // scrolling. Example: a first list of 30 gives prefetchRange(0, 29), which sets
                // the window to 0..41. An empty first list gives prefetchRange(0, -1): window
                // 0..11, with zero rows notified.
                if (seriesAdapter.differ.getCurrentList().isEmpty()) {
                    seriesAdapter.prefetchRange(0, it.size() - 1);
                }
                seriesAdapter.differ.submitList(it);
                // Clearing focusedPosition on an empty list lets row 0 of the next non-empty list
                // take focus when it is bound.
                if (it.isEmpty()) {
                    seriesAdapter.focusedPosition = null;
                    return;
                }
                return;
            }
            case 1: {
                SeriesListFragment fragment = this.fragment;
                TabVariant variant = (TabVariant) obj;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                // The reload is requested before either filter list is rebuilt below.
                fragment.getViewModel().getSeries();
                // Finds the first filter whose param is "genre"; an empty filter list or no match
                // leaves genreFilter null.
                Iterator<TabFilter> genreIterator = variant.getTabFilter().iterator();
                Object genreMatch;
                do {
                    if (!genreIterator.hasNext()) {
                        genreMatch = null;
                        break;
                    }
                    genreMatch = genreIterator.next();
                } while (!Intrinsics.areEqual(((TabFilter) genreMatch).getParam(), "genre"));
                TabFilter genreFilter = (TabFilter) genreMatch;
                // A second pass finds the first "sortBy" filter the same way. The two searches are
                // independent, so a variant may have one, both or neither.
                Iterator<TabFilter> sortByIterator = variant.getTabFilter().iterator();
                Object sortByMatch = null;
                while (sortByIterator.hasNext()) {
                    Object next = sortByIterator.next();
                    if (Intrinsics.areEqual(((TabFilter) next).getParam(), "sortBy")) {
                        sortByMatch = next;
                        break;
                    }
                }
                TabFilter sortByFilter = (TabFilter) sortByMatch;
                // A missing filter leaves that adapter's old keys in place rather than clearing
                // them. The new key list is assigned straight to the adapter's field, so its
                // selectedPosition is not reset.
                if (genreFilter != null) {
                    KeyNameAdapter genresAdapter = fragment.genresAdapter;
                    ArrayList<Key> keys = genreFilter.getKeys();
                    Objects.requireNonNull(genresAdapter);
                    Intrinsics.m(keys, "keys");
                    genresAdapter.keys = la.k_2.V(keys);
                    genresAdapter.notifyDataSetChanged();
                }
                if (sortByFilter != null) {
                    KeyNameAdapter sortByAdapter = fragment.sortByAdapter;
                    ArrayList<Key> sortKeys = sortByFilter.getKeys();
                    Objects.requireNonNull(sortByAdapter);
                    Intrinsics.m(sortKeys, "keys");
                    sortByAdapter.keys = la.k_2.V(sortKeys);
                    sortByAdapter.notifyDataSetChanged();
                    return;
                }
                return;
            }
            case 2: {
                SeriesListFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                Intrinsics.l(it, "it");
                if (it.booleanValue()) {
                    // panelOpen is set before any rebind, so SeriesAdapter does not move focus to
                    // row 0 behind the open panel.
                    fragment.getSeriesAdapter().panelOpen = true;
                    HomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((LinearLayout) binding.genresLayout).setAlpha(1.0f);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView genresListRecyclerview = (RecyclerView) binding.genresListRecyclerview;
                    Intrinsics.l(genresListRecyclerview, "binding.genresListRecyclerview");
                    // The slide_in animation is loaded each time the panel opens and starts on the
                    // genres list only after the list is made visible.
                    Animation loadAnimation = AnimationUtils.loadAnimation(fragment.h(), R.anim.slide_in);
                    genresListRecyclerview.setVisibility(View.VISIBLE);
                    genresListRecyclerview.startAnimation(loadAnimation);
                    return;
                }
                // Closing undoes the open branch: focus returns to series row 0 if that row is
                // laid out, the panel is dimmed to half opacity, and the list is removed from
                // layout with GONE, with no exit animation.
                fragment.getSeriesAdapter().panelOpen = false;
                RecyclerView recyclerView = fragment.seriesListRV;
                if (recyclerView != null) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    View firstView;
                    // findViewByPosition returns null when row 0 is not laid out, for example when
                    // it has scrolled away, and then focus is not changed.
                    if (layoutManager != null && (firstView = layoutManager.findViewByPosition(0)) != null) {
                        firstView.requestFocus();
                    }
                    HomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((LinearLayout) binding.genresLayout).setAlpha(0.5f);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    RecyclerView genresListRecyclerview = (RecyclerView) binding.genresListRecyclerview;
                    Intrinsics.l(genresListRecyclerview, "binding.genresListRecyclerview");
                    genresListRecyclerview.setVisibility(View.GONE);
                    return;
                }
                // A null seriesListRV ends this branch in an exception; by then panelOpen is the
                // only state that has changed.
                Intrinsics.w("seriesListRV");
                throw null;
            }
            case 3: {
                SeriesListFragment fragment = this.fragment;
                Boolean it = (Boolean) obj;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                Intrinsics.l(it, "it");
                if (it.booleanValue()) {
                    fragment.getSeriesAdapter().panelOpen = true;
                    HomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Group) binding.headerGroup).setVisibility(View.INVISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((Group) binding.searchGroup).setVisibility(View.VISIBLE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((EditText) binding.searchInput).setText(fragment.getViewModel().searchQuery.d());
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Posted so that the guideline animation runs after this callback returns,
                    // once the group visibility change is in place; the search box gets focus
                    // straight away.
                    binding.getRoot().post(new SeriesListRunnable(fragment, 0));
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ((EditText) binding.searchInput).requestFocus();
                } else {
                    fragment.getSeriesAdapter().panelOpen = false;
                    RecyclerView recyclerView = fragment.seriesListRV;
                    if (recyclerView != null) {
                        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                        View firstView;
                        if (!(layoutManager == null || (firstView = layoutManager.findViewByPosition(0)) == null)) {
                            firstView.requestFocus();
                        }
                        // getSystemService("input_method") gives the InputMethodManager, and
                        // hiding with the search box's window token closes the keyboard for that
                        // window.
                        Activity activity = fragment.X();
                        HomeBinding binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        EditText searchInput = (EditText) binding.searchInput;
                        Intrinsics.l(searchInput, "binding.searchInput");
                        Object systemService = activity.getSystemService("input_method");
                        Intrinsics.checkNotNull(systemService);
                        ((InputMethodManager) systemService).hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        // The restore runs later from the queue, after the keyboard hide has been
                        // requested.
                        binding.getRoot().post(new SearchLayoutRunnable(fragment, 1));
                        return;
                    }
                    Intrinsics.w("seriesListRV");
                    throw null;
                }
                return;
            }
            case 4: {
                SeriesListFragment fragment = this.fragment;
                Key key = (Key) obj;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                // A null key is ignored, so the previous sort selection stays activated.
                if (key != null) {
                    // Only the sort adapter follows this stream; the genres adapter's selection is
                    // not updated here.
                    fragment.sortByAdapter.select(key);
                    return;
                }
                return;
            }
            default: {
                SeriesListFragment fragment = this.fragment;
                VODCategory category = (VODCategory) obj;
                int initialPosition = SeriesListFragment.INITIAL_SCROLL_POSITION;
                Intrinsics.m(fragment, "this$0");
                HomeBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // The title and the variant list come from the same category, and the variant
                // adapter is reset as a whole with notifyDataSetChanged.
                binding.categoryTitle.setText(category.getLanguageName());
                TabVariantAdapter variantsAdapter = fragment.variantsAdapter;
                List<TabVariant> variants = category.getVariants();
                Objects.requireNonNull(variantsAdapter);
                Intrinsics.m(variants, "variants");
                variantsAdapter.items = la.k_2.V(variants);
                variantsAdapter.notifyDataSetChanged();
                return;
            }
        }
    }
}

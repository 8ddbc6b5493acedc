package androidx.leanback.widget;

import android.os.Parcelable;

/**
 * Adapter: leanback 1.0.0's GridLayoutManager and its SavedState are package-private; this builds
 * the SavedState (its index) that GridLayoutManager.onRestoreInstanceState takes.
 */
public final class GridLayoutManagerStates {
    private GridLayoutManagerStates() {
    }

    public static Parcelable savedState(int index) {
        GridLayoutManager.SavedState state = new GridLayoutManager.SavedState();
        state.index = index;
        return state;
    }
}

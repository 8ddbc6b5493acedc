/*
 * Finds adapter positions of the first and last visible items of a RecyclerView by checking its
 * laid-out children against the layout manager's padded bounds. Each of the four position getters
 * calls findChild with a scan direction and a visibility rule. It then maps the child found to its
 * adapter position, giving -1 when no child qualifies. The layout manager is read once in the
 * constructor, so a manager set later is not seen.
 */
package app.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.OrientationHelper;

public class VisibleItemFinder {
    public static VisibleItemFinder create(RecyclerView recyclerView) {
        // A null view is rejected here with a NullPointerException before construction.
        if (recyclerView == null) {
            throw new NullPointerException("Recycler View is null");
        }
        return new VisibleItemFinder(recyclerView);
    }

    public final RecyclerView recyclerView;
    public final RecyclerView.LayoutManager layoutManager;

    public VisibleItemFinder(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        this.layoutManager = recyclerView.getLayoutManager();
    }

    // Walks the children from fromIndex towards toIndex and returns the first one inside the visible bounds
    public View findChild(int fromIndex, int toIndex, boolean completelyVisible,
                          boolean acceptPartiallyVisible) {
        // A vertical layout manager gets the vertical helper, any other the horizontal one.
        OrientationHelper orientationHelper = layoutManager.canScrollVertically() ?
                OrientationHelper.createVerticalHelper(layoutManager) : OrientationHelper.createHorizontalHelper(layoutManager);
        // start and end mark the usable area inside the padding, and a child counts as visible
        // when it overlaps that range.
        final int start = orientationHelper.getStartAfterPadding();
        final int end = orientationHelper.getEndAfterPadding();
        // toIndex is exclusive: 0 to childCount scans forward, and childCount-1 to -1 scans
        // backward.
        final int next = toIndex > fromIndex ? 1 : -1;
        View partiallyVisible = null;
        for (int i = fromIndex; i != toIndex; i += next) {
            final View child = layoutManager.getChildAt(i);
            final int childStart = orientationHelper.getDecoratedStart(child);
            final int childEnd = orientationHelper.getDecoratedEnd(child);

            // With start 0 and end 1000, a child spanning -50 to 40 overlaps because 40 > 0, while
            // one spanning 1000 to 1100 does not because 1000 is not below 1000.
            if (childStart < end && childEnd > start) {
                if (completelyVisible) {
                    if (childStart >= start && childEnd <= end) {
                        return child;
                    } else if (acceptPartiallyVisible && partiallyVisible == null) {
                        partiallyVisible = child;
                    }
                } else {
                    return child;
                }
            }
        }
        // Null when no child overlaps, or when only full visibility was accepted and no child
        // qualified.
        return partiallyVisible;
    }

    public int getFirstVisiblePosition() {
        // A forward scan that needs full visibility, so partly visible children are never
        // returned.
        View child = findChild(0, layoutManager.getChildCount(), true, false);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int getFirstPartiallyVisiblePosition() {
        // Returns the first child that overlaps at all; with completelyVisible false, the fallback
        // flag has no effect.
        View child = findChild(0, layoutManager.getChildCount(), false, true);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int getLastVisiblePosition() {
        // Scans backward from the last child, so the result is the fully visible child nearest the
        // end.
        View child = findChild(layoutManager.getChildCount() - 1, -1, true, false);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int getLastPartiallyVisiblePosition() {
        View child = findChild(layoutManager.getChildCount() - 1, -1, false, true);
        return child == null ? -1 : recyclerView.getChildAdapterPosition(child);
    }

    public int getItemCount() {
        final RecyclerView.LayoutManager layoutManager = this.layoutManager;
        // Counts adapter items, not laid-out children, and gives 0 when there is no layout
        // manager.
        return layoutManager == null ? 0 : layoutManager.getItemCount();
    }
}

package androidx.recyclerview.widget;

/** Adapter: androidx.recyclerview.widget.y is the vertical OrientationHelper (OrientationHelper.createVerticalHelper). */
public class y extends z_2 {
    public y(RecyclerView.LayoutManager layoutManager) {
        super(OrientationHelper.createVerticalHelper(layoutManager));
    }
}

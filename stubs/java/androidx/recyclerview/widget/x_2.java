package androidx.recyclerview.widget;

/** Adapter: androidx.recyclerview.widget.x_2 is the horizontal OrientationHelper (OrientationHelper.createHorizontalHelper). */
public class x_2 extends z_2 {
    public x_2(RecyclerView.LayoutManager layoutManager) {
        super(OrientationHelper.createHorizontalHelper(layoutManager));
    }
}

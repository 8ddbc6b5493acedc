package androidx.recyclerview.widget;

import android.view.View;

/** Adapter: androidx.recyclerview.widget.t_2 is LinearSnapHelper; a = attachToRecyclerView, d = findSnapView. */
public class t_2 extends LinearSnapHelper {
    public void a(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }

    public View d(RecyclerView.LayoutManager layoutManager) {
        return findSnapView(layoutManager);
    }
}

package androidx.leanback.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter: androidx.leanback.widget.a_2 is BaseGridView under its minified name; only its nested
 * listener is used. c_2 is BaseGridView.OnLayoutCompletedListener (a = onLayoutCompleted), which
 * leanback 1.0.0 on the class path does not have yet.
 */
public abstract class a_2 extends BaseGridView {
    a_2(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface c_2 {
        void a(RecyclerView.State state);
    }
}

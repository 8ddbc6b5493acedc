/**
 * Replacement: the gtomato CarouselView (com.gtomato.android.library:carouselview, served by no
 * registry), a small working stand-in under the names the code uses: a horizontal RecyclerView with
 * a current position, item selection (U0) and item click (T0) listeners, and m0 to move.
 */
package com.gtomato.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.gtomato.android.ui.manager.CarouselLayoutManager;

public class CarouselView extends RecyclerView {
    /** Infinite (wrapping) mode. */
    public boolean P0;
    public boolean S0;
    public final CarouselLayoutManager N0;
    public OnItemSelectedListener U0;
    public OnItemClickListener T0;
    public i_2 transformer;
    private int currentPosition;

    public CarouselView(Context context, AttributeSet attrs) {
        super(context, attrs);
        N0 = new CarouselLayoutManager(context);
        setLayoutManager(N0);
        addOnChildAttachStateChangeListener(new OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View child) {
                child.setOnClickListener(v -> {
                    int position = getChildAdapterPosition(v);
                    if (T0 != null && position != NO_POSITION) T0.c(getAdapter(), v, position, position);
                });
            }

            @Override
            public void onChildViewDetachedFromWindow(View child) {
            }
        });
    }

    public void setTransformer(i_2 transformer) {
        this.transformer = transformer;
        transformer.b(N0);
    }

    public int getCurrentPosition() {
        return currentPosition;
    }

    /** Moves to position (wrapping in infinite mode) and reports the selection. */
    public void m0(int position) {
        Adapter<?> adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count == 0) return;
        if (P0) position = ((position % count) + count) % count;
        else position = Math.max(0, Math.min(count - 1, position));
        currentPosition = position;
        scrollToPosition(position);
        if (U0 != null) U0.onItemSelected(this, position, position, adapter);
    }

    public interface OnItemClickListener {
        void c(Adapter<?> adapter, View view, int position, int adapterPosition);
    }

    public interface f_2 extends OnItemClickListener {
    }

    public interface OnItemSelectedListener {
        void onItemSelected(CarouselView view, int index, int position, Adapter<?> adapter);

        void onItemDeselected(CarouselView view, int index, int position, Adapter<?> adapter);
    }

    /** Selection listener under its minified name: b on selection, a on scroll state. */
    public abstract static class g_2 implements OnItemSelectedListener {
        public abstract void b(CarouselView view, int index, int position, Adapter<?> adapter);

        public abstract void a(CarouselView view, int state, int position, Adapter<?> adapter);

        @Override
        public void onItemSelected(CarouselView view, int index, int position, Adapter<?> adapter) {
            b(view, index, position, adapter);
        }

        @Override
        public void onItemDeselected(CarouselView view, int index, int position, Adapter<?> adapter) {
        }
    }

    /** Value transform (scroll direction). */
    public interface h_2 {
        float a(float x);

        int b(int x);

        int c(int y);
    }

    /** Item transformer: a places a child at its offset from the centre, b sets up the manager. */
    public interface i_2 {
        void a(View child, float position);

        void b(CarouselLayoutManager layoutManager);
    }

    /** Where the selected item is drawn. */
    public enum e_2 {
        CenterFront, CenterBack
    }
}

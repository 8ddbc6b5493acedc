/*
 * Routes ListAdapter's bind and create callbacks to abstract f and g.
 */
package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * Adapter: androidx.recyclerview.widget.u_2 is ListAdapter under its minified name;
 * f = onBindViewHolder, g = onCreateViewHolder.
 */
public abstract class u_2<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    protected u_2(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }

    public abstract void f(VH holder, int position);

    public abstract VH g(ViewGroup parent, int viewType);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        f(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return g(parent, viewType);
    }
}

package app.ui.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter: app.ui.adapter.BaseListAdapter is RecyclerView.Adapter under an invented name;
 * a = getItemCount, b = onBindViewHolder, c = onCreateViewHolder.
 */
public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public abstract int a();

    public abstract void b(VH holder, int position);

    public abstract VH c(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        b(holder, position);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        return c(parent, viewType);
    }
}

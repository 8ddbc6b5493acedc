package app.ui.adapter;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter: app.ui.adapter.BaseListAdapter is RecyclerView.Adapter under its minified name:
 * a() = getItemCount, b = onBindViewHolder, c = onCreateViewHolder; the field a is its observable,
 * whose a() = notifyChanged (notifyDataSetChanged).
 */
public abstract class BaseListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    public final Observable a = new Observable();

    public abstract int a();

    public abstract void b(VH holder, int position);

    public abstract VH c(ViewGroup parent, int viewType);

    @Override
    public int getItemCount() {
        return a();
    }

    @Override
    public void onBindViewHolder(@NonNull VH holder, int position) {
        b(holder, position);
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return c(parent, viewType);
    }

    public final class Observable {
        public void a() {
            notifyDataSetChanged();
        }
    }
}

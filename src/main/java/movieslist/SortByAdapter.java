/*
 * Binds each TabVariant to a key_item row that shows its tab name, and marks the row at
 * selectedPosition as activated. A click goes through an ActionClickListener built from this
 * adapter, the variant and the holder. items and selectedPosition are public and read only at bind
 * time, so a change to them shows up once refreshItem or a notify call rebinds the affected row.
 */
package movieslist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TabVariant;
import app.songs.ActionClickListener;
import app.ui.base.ServiceHolder;

import java.util.ArrayList;
import java.util.List;

import k2.KeyItemBinding;

/**
 * The variant tabs of a movies list (also named VariantListAdapter by its observer): one row per
 * TabVariant, the selected one activated; a click hands (variant, holder) to the callback.
 */
public final class SortByAdapter extends RecyclerView.Adapter<SortByAdapter.SortByViewHolder> {
    public final ServiceHolder callback;
    public List<TabVariant> items = new ArrayList<>();
    public Integer selectedPosition;

    public SortByAdapter(ServiceHolder callback) {
        this.callback = callback;
    }

    public final void refreshItem(int position) {
        notifyItemChanged(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public SortByViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SortByViewHolder(KeyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(SortByViewHolder holder, int position) {
        TabVariant variant = items.get(position);
        holder.name.setText(variant.getTabName());
        // selectedPosition is boxed, so the null check comes first, and with null no row is
        // activated. Comparing the Integer to an int unboxes it: a selectedPosition of 2 activates
        // the third row.
        holder.itemView.setActivated(selectedPosition != null && selectedPosition == position);
        holder.itemView.setOnClickListener(new ActionClickListener(this, variant, holder, 5));
    }

    public static final class SortByViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public SortByViewHolder(KeyItemBinding binding) {
            super(binding.root);
            this.name = binding.keyName;
        }
    }
}

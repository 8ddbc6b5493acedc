/*
 * Shows a list of TabVariant entries, one text row each, and marks the row at selectedPosition as
 * activated. Callers replace items and set selectedPosition directly, so they must notify the
 * adapter for rows to rebind. Each bind attaches a new ItemClickListener2 that carries that row's
 * variant and holder.
 */
package app.series.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.TabVariant;
import app.songs.ItemClickListener2;
import app.ui.base.ServiceHolder;

import java.util.ArrayList;
import java.util.List;

import k2.KeyItemBinding;

/**
 * The variant tabs of a series list (the fragment names it VariantsAdapter, its observer
 * VariantAdapter): one row per TabVariant, the selected one activated; a click goes through
 * app.songs.ItemClickListener2 kind 9, which hands (variant, holder) to callback.
 */
public final class TabVariantAdapter extends RecyclerView.Adapter<TabVariantAdapter.TabVariantViewHolder> {
    public final ServiceHolder callback;
    /**
     * Replaced by callers as a whole; getItemCount reads its size, so an empty list shows no rows.
     */
    public List<TabVariant> items = new ArrayList<>();
    /**
     * Null means that no row is activated.
     */
    public Integer selectedPosition;

    public TabVariantAdapter(ServiceHolder callback) {
        this.callback = callback;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public TabVariantViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TabVariantViewHolder(KeyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(TabVariantViewHolder holder, int position) {
        TabVariant variant = items.get(position);
        holder.name.setText(variant.getTabName());
        // The null check must come first, because comparing a null Integer with an int unboxes it
        // and throws. Setting false explicitly also clears the state that a recycled holder kept.
        // With selectedPosition 2, only the row at position 2 is activated.
        holder.itemView.setActivated(selectedPosition != null && selectedPosition == position);
        // A new listener is made on each bind, so a recycled holder reports the variant it shows
        // now, not one it showed before.
        holder.itemView.setOnClickListener(new ItemClickListener2(this, variant, holder, 9));
    }

    public static final class TabVariantViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public TabVariantViewHolder(KeyItemBinding binding) {
            super(binding.root);
            this.name = binding.keyName;
        }
    }
}

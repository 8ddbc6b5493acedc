/*
 * Shows a list of keys as focusable, selectable text rows and tracks a single selected position.
 * select marks one key by its list index and refreshes both the old and the new row. Binding uses
 * that position to mark the row activated and to decide which row takes focus, and clicks are
 * passed on together with the key and its holder.
 */
package app.series.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cb.Intrinsics;

import k2.KeyItemBinding;
import app.model.Key;
import app.songs.ActionClickListener;
import app.ui.base.ServiceHolder;

import java.util.ArrayList;
import java.util.List;

public final class KeyNameAdapter extends RecyclerView.Adapter {
    public final ServiceHolder callback;
    /**
     * selectedPosition is an index into this list, so after the list changes it refers to whatever
     * key sits at that index.
     */
    public List<Key> keys;
    /**
     * null until a key is selected; while it is null, row 0 takes focus when bound.
     */
    public Integer selectedPosition;

    public KeyNameAdapter(ServiceHolder callback) {
        this.callback = callback;
        this.keys = new ArrayList<>();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.keys.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.m(parent, "parent");
        return new KeyNameViewHolder(KeyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public final void select(Key key) {
        // The old row is refreshed first so that its rebind drops the activated state once
        // selectedPosition moves.
        Integer num = this.selectedPosition;
        if (num != null) {
            notifyItemChanged(num.intValue());
        }
        // indexOf uses equals and returns the first match, so duplicate keys always select the
        // earliest row. A key that is not in the list leaves selectedPosition unchanged, so the
        // old row stays activated. Example: selecting the key at index 2 and then the one at index
        // 5 rebinds rows 2 and 5.
        int indexOf = this.keys.indexOf(key);
        if (indexOf != -1) {
            Integer valueOf = Integer.valueOf(indexOf);
            this.selectedPosition = valueOf;
            Intrinsics.checkNotNull(valueOf);
            notifyItemChanged(valueOf.intValue());
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        int focusPosition;
        KeyNameViewHolder holder = (KeyNameViewHolder) viewHolder;
        Intrinsics.m(holder, "holder");
        Integer num = this.selectedPosition;
        if (num == null) {
            focusPosition = 0;
        } else {
            focusPosition = num.intValue();
        }
        // Focus follows the selection: row 0 when nothing is selected, otherwise the selected row,
        // each time that row is bound.
        if (i == focusPosition) {
            holder.itemView.requestFocus();
        }
        Key key = this.keys.get(i);
        holder.keyName.setText(key.getName());
        Integer selected = this.selectedPosition;
        if (selected != null && holder.getAdapterPosition() == selected.intValue()) {
            holder.itemView.setActivated(true);
        } else {
            holder.itemView.setActivated(false);
        }
        // A new listener is made on each bind, so it carries this row's current key and holder.
        holder.itemView.setOnClickListener(new ActionClickListener(this, key, holder, 6));
    }

    public final class KeyNameViewHolder extends RecyclerView.ViewHolder {
        public TextView keyName;

        public KeyNameViewHolder(KeyItemBinding binding) {
            super((LinearLayout) binding.rootLayout);
            TextView keyName = (TextView) binding.keyName;
            Intrinsics.l(keyName, "binding.keyName");
            this.keyName = keyName;
        }
    }
}

/*
 * Lists Key items as text rows and keeps track of one selected row. select() records the index of
 * a key and asks for both the old and the new row to be rebound. onBindViewHolder then marks the
 * row at that index as activated and gives it focus. Each row click goes to an ItemClickListener2
 * built with this adapter, the row's key and its holder. Callers replace the items list from
 * outside and must notify the adapter themselves, as the movies observer does.
 */
package movieslist;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cb.Intrinsics;
import k2.KeyItemBinding;
import app.model.Key;
import app.ui.base.ServiceHolder;
import app.songs.ItemClickListener2;

import java.util.ArrayList;
import java.util.List;

public final class KeyListAdapter extends RecyclerView.Adapter {
    public final ServiceHolder listener;
    public List<Key> items;
    /**
     * Null until the first select() that finds its key. Bind treats null as 0 for focus but leaves
     * activation untouched.
     */
    public Integer selectedPosition;

    public KeyListAdapter(ServiceHolder listener) {
        super();
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public final void select(final Key key) {
        // The old row is rebound first so it can drop its activated state. If the key is not in
        // items, indexOf gives -1 and selectedPosition keeps its old index.
        Number preColor = this.selectedPosition;
        if (preColor != null) {
            this.notifyItemChanged(preColor.intValue());
        }

        // indexOf matches by equals, so with duplicate keys the first one wins.
        int pos = this.items.indexOf(key);
        if (pos != -1) {
            this.selectedPosition = pos;
            this.notifyItemChanged(this.selectedPosition);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.m(parent, "parent");
        return this.new KeyViewHolder(KeyItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        KeyViewHolder holder = (KeyViewHolder) viewHolder;
        Intrinsics.m(holder, "holder");
        // With no selection yet, row 0 is the one that takes focus.
        Number color = this.selectedPosition;
        if (color == null) {
            color = 0;
        }

        if (color.intValue() == position) {
            holder.itemView.requestFocus();
        }

        final Key key = this.items.get(position);
        holder.keyName.setText(key.getName());
        // Activation compares the holder's current adapter position, not the bind position. While
        // nothing is selected, a recycled view keeps whatever activated state it had before.
        if (this.selectedPosition != null) {
            int holderPos = holder.getAdapterPosition();
            Integer selectedPos = this.selectedPosition;
            if (selectedPos != null && holderPos == selectedPos.intValue()) {
                holder.itemView.setActivated(true);
            } else {
                holder.itemView.setActivated(false);
            }
        }

        // A new listener is set on each bind so it carries this row's key and not the key of an
        // earlier bind.
        holder.itemView.setOnClickListener(new ItemClickListener2(this, key, holder, 5));
    }

    public final class KeyViewHolder extends RecyclerView.ViewHolder {
        public TextView keyName;

        public KeyViewHolder(KeyItemBinding binding) {
            super((LinearLayout) binding.root);
            TextView tv = (TextView) binding.keyName;
            Intrinsics.l(tv, "binding.keyName");
            this.keyName = tv;
        }
    }

}

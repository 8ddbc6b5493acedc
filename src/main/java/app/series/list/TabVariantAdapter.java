package app.series.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ServiceHolder;

/**
 * The variant tabs adapter that app.songs.ItemClickListener2 kind 9 names: a click hands the variant
 * and its holder to callback. Only those members are here; nothing in the app creates one (the
 * series list builds serieslist.VariantsAdapter).
 */
public abstract class TabVariantAdapter {
    public ServiceHolder callback;

    public static class TabVariantViewHolder extends RecyclerView.ViewHolder {
        public TabVariantViewHolder(View itemView) {
            super(itemView);
        }
    }
}

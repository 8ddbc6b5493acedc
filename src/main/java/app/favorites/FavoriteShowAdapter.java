package app.favorites;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ServiceHolder;

/**
 * The favourites adapter that app.songs.ItemClickListener2 kind 4 names: a click hands the show and
 * its holder to serviceHolder while panelOpen is true. Only those members are here; nothing in the
 * app creates one (the favourite series screen uses serieslist.SeriesListAdapter).
 */
public abstract class FavoriteShowAdapter {
    public boolean panelOpen;
    public ServiceHolder serviceHolder;

    public static class FavoriteShowViewHolder extends RecyclerView.ViewHolder {
        public FavoriteShowViewHolder(View itemView) {
            super(itemView);
        }
    }
}

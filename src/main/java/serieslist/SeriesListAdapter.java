/*
 * Shows favourite shows from the differ's current list, so item count, binding and preloading all
 * read the same list. A new list submitted to the differ is compared with the old one off the main
 * thread, and only the changed rows are redrawn. Binding sets the title and loads the cover
 * through Glide with a placeholder for loading and for failure. A click stores the show in
 * selectedItem before passing it and its holder to the listener's provider. updateVisibleRange
 * lets a scroll handler warm Glide's cache for a span of rows.
 */
package serieslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ServiceHolder;

import com.bumptech.glide.RequestManager;
import com.weltaren.app.model.orca.vod.FavoriteShow;
import com.weltaren.promaxlite.R;

/**
 * The favourite series grid (FavoriteSeriesListFragment names it FavoriteSeriesListAdapter): a cover
 * and a title each; a click goes to the listener with (show, holder).
 */
public final class SeriesListAdapter extends RecyclerView.Adapter<SeriesListAdapter.SeriesViewHolder> {
    private final RequestManager glide;
    private final ServiceHolder listener;
    /**
     * Items match by showId and count as unchanged only when equals holds, so a show whose other
     * fields changed keeps its row and is just rebound.
     */
    public final AsyncListDiffer<FavoriteShow> differ = new AsyncListDiffer<>(this, new DiffUtil.ItemCallback<FavoriteShow>() {
        @Override
        public boolean areItemsTheSame(@NonNull FavoriteShow a, @NonNull FavoriteShow b) {
            return a.showId.equals(b.showId);
        }

        @Override
        public boolean areContentsTheSame(@NonNull FavoriteShow a, @NonNull FavoriteShow b) {
            return a.equals(b);
        }
    });
    public FavoriteShow selectedItem;

    public SeriesListAdapter(RequestManager glide, ServiceHolder listener) {
        this.glide = glide;
        this.listener = listener;
    }

    /** Loads the covers of the items from first to last ahead of display. */
    public void updateVisibleRange(int first, int last) {
        // The range is clamped to the list. For example, first -2 and last 15 on 10 items preloads
        // items 0 to 9. An empty list, or first greater than last, preloads nothing.
        for (int i = Math.max(0, first); i <= last && i < getItemCount(); i++) glide.load(differ.getCurrentList().get(i).serie.getImage()).preload();
    }

    @Override
    public int getItemCount() {
        return differ.getCurrentList().size();
    }

    @NonNull
    @Override
    public SeriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SeriesViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.series_fav_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SeriesViewHolder holder, int position) {
        FavoriteShow show = differ.getCurrentList().get(position);
        holder.title.setText(show.serie.getName());
        glide.load(show.serie.getImage()).placeholder(R.drawable.vod_cover_placeholder).error(R.drawable.vod_cover_placeholder).into(holder.cover);
        // The handler captures the show bound at this moment, and a later rebind of the holder
        // replaces it with the new item's handler.
        holder.itemView.setOnClickListener(v -> {
            selectedItem = show;
            listener.provider.invoke(show, holder);
        });
    }

    public static final class SeriesViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;

        public SeriesViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.serie_cover);
            title = view.findViewById(R.id.serie_title);
        }
    }
}

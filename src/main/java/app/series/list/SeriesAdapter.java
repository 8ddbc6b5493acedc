/*
 * Binds series entries as focusable grid rows showing a cover, title, year, rating, last season
 * and last episode, with the rows driven by an AsyncListDiffer. Cover images are loaded with Glide
 * only for rows inside a prefetch window that prefetchRange sets from a visible range, and each
 * recycled row has its image request cleared. On bind, focus moves to row 0 only while no position
 * is focused and no side panel is open; the panelOpen flag is set from outside the adapter.
 */
package app.series.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import cb.Intrinsics;

import com.weltaren.promaxlite.R;

import app.focus.AdapterFocusListener;
import app.model.Serie;
import app.songs.ItemClickListener2;
import app.ui.base.ServiceHolder;
import app.ui.binding.SerieItemBinding;

public final class SeriesAdapter extends RecyclerView.Adapter {
    public final ServiceHolder callback;
    /**
     * Items match by serieId and contents by equals, so a changed entry with the same id is
     * rebound in place rather than removed and reinserted.
     */
    public final AsyncListDiffer<Serie> differ;
    /**
     * null means no row is focused yet; while it is null, binding row 0 may request focus.
     */
    public Integer focusedPosition;
    /**
     * true while a side panel is open, so that row 0 does not take focus away from the panel.
     */
    public boolean panelOpen;
    /**
     * Both ends stay null until prefetchRange first runs, and no cover is loaded before then.
     */
    public Integer prefetchEnd;
    public Integer prefetchStart;
    public final RequestManager requestManager;
    public boolean stableIds;

    public SeriesAdapter(RequestManager requestManager, ServiceHolder callback) {
        super();
        Intrinsics.m(requestManager, "request");
        this.requestManager = requestManager;
        this.callback = callback;
        this.differ = new AsyncListDiffer<>(this, new SeriesDiffCallback());
        this.stableIds = true;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final long getItemId(int i) {
        // The id is the position, so after a list change an id names whatever item now sits at
        // that position.
        return i;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.m(parent, "parent");
        return new SeriesViewHolder(SerieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        SeriesViewHolder holder = (SeriesViewHolder) viewHolder;
        Intrinsics.m(holder, "holder");
        // Cancels any pending load and clears the image, so a reused holder does not show the
        // cover of its previous row.
        this.requestManager.clear(holder.cover);
    }

    // Covers are only loaded within 12 items around the given visible range.
    public final void prefetchRange(int first, int last) {
        // Example: first = 5 and last = 20 give a window of 0..32 (5 - 12 is clamped to 0), and
        // only rows 5..20, 16 rows, are rebound now. Rows that are in the window but outside
        // first..last get covers when they are next bound. first = 0 and last = -1 notify zero
        // rows.
        this.prefetchStart = Integer.valueOf(Math.max(0, first - 12));
        this.prefetchEnd = Integer.valueOf(last + 12);
        notifyItemRangeChanged(first, last - first + 1, null);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        SeriesViewHolder holder = (SeriesViewHolder) viewHolder;
        Intrinsics.m(holder, "holder");
        Serie serie = this.differ.getCurrentList().get(i);
        // Rows outside the window skip the Glide call, so their cover keeps whatever the view
        // already shows.
        if (this.prefetchStart != null) {
            Integer end = this.prefetchEnd;
            if (end != null && i <= end.intValue()) {
                Integer start = this.prefetchStart;
                Intrinsics.checkNotNull(start);
                // Glide caches both the source and the decoded image on disk, and the same
                // placeholder drawable is shown while loading and on failure.
                if (i >= start.intValue()) {
                    ((RequestBuilder) ((RequestBuilder) this.requestManager.load(serie.getImage()).apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                            .placeholder(R.drawable.vod_cover_placeholder)).error(R.drawable.vod_cover_placeholder)).into(holder.cover);
                }
            }
        }
        // String.valueOf turns the year into text whatever its type; if the year is an object and
        // it is null, the row shows "null".
        holder.year.setText(String.valueOf(serie.getYear()));
        holder.title.setText(serie.getName());
        holder.rating.setText(serie.getRating());
        holder.season.setText(serie.getLastSeason());
        holder.episode.setText(serie.getLastEpisode());
        // The focus listener reads the holder's position when focus changes, so a row that a new
        // list moved without a rebind reports where it is now.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                new AdapterFocusListener(this, current, 1).onFocusChange(v, hasFocus);
            }
        });
        // The click listener is built with the series and the holder of this bind.
        holder.itemView.setOnClickListener(new ItemClickListener2(this, serie, holder, 8));
        // Example: on the first list, with nothing focused and no panel open, row 0 takes focus
        // when bound. Once a panel opens or focusedPosition is set, rebinding row 0 leaves focus
        // where it is.
        if (this.focusedPosition == null && i == 0 && !this.panelOpen) {
            holder.itemView.requestFocus();
        }
    }

    /**
     * Identity is the serieId, and full equality decides whether a matched row needs a rebind.
     */
    public final class SeriesDiffCallback extends DiffUtil.ItemCallback {
        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areContentsTheSame(Object oldObject, Object newObject) {
            Serie oldItem = (Serie) oldObject;
            Serie newItem = (Serie) newObject;
            Intrinsics.m(oldItem, "oldItem");
            Intrinsics.m(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override // androidx.recyclerview.widget.DiffUtil.ItemCallback
        public final boolean areItemsTheSame(Object oldObject, Object newObject) {
            Serie oldItem = (Serie) oldObject;
            Serie newItem = (Serie) newObject;
            Intrinsics.m(oldItem, "oldItem");
            Intrinsics.m(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getSerieId(), newItem.getSerieId());
        }
    }

    /**
     * Caches the six views that a bind writes, looked up once per holder.
     */
    public final class SeriesViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView episode;
        public TextView rating;
        public TextView season;
        public TextView title;
        public TextView year;

        public SeriesViewHolder(SerieItemBinding binding) {
            super(binding.getRoot());
            ImageView seriesCover = (ImageView) binding.serieCover;
            Intrinsics.l(seriesCover, "binding.serieCover");
            this.cover = seriesCover;
            TextView titleView = (TextView) binding.serieTitle;
            Intrinsics.l(titleView, "binding.serieTitle");
            this.title = titleView;
            TextView yearView = (TextView) binding.serieYear;
            Intrinsics.l(yearView, "binding.serieYear");
            this.year = yearView;
            TextView ratingView = (TextView) binding.serieRating;
            Intrinsics.l(ratingView, "binding.serieRating");
            this.rating = ratingView;
            TextView episodeView = binding.episodeValue;
            Intrinsics.l(episodeView, "binding.episodeValue");
            this.episode = episodeView;
            TextView seasonView = binding.seasonValue;
            Intrinsics.l(seasonView, "binding.seasonValue");
            this.season = seasonView;
        }
    }
}

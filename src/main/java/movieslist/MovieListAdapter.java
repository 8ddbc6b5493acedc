/*
 * Feeds the movie grid from an AsyncListDiffer, so each new list is diffed by id and content
 * before rows change. Covers load through Glide only for rows inside the window that prefetchRange
 * sets, and the load is cleared when a row is recycled. Bind also fills the title, year, rating
 * and watch-progress bar and wires focus and click listeners back to this adapter. It puts focus
 * on row 0 when no focus position is stored and no panel is open. Observers and scroll listeners
 * write the public flags and window bounds.
 */
package movieslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.AsyncListDiffer;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import cb.Intrinsics;
import app.liveplayer.ui.PositionFocusListener;
import app.model.Movie;
import app.ui.base.ServiceHolder;
import app.songs.ActionClickListener;
import app.ui.binding.MovieItemBinding;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.bumptech.glide.RequestManager;
import com.weltaren.promaxlite.R;

public final class MovieListAdapter extends RecyclerView.Adapter {

    public final RequestManager requestManager;
    public final ServiceHolder listener;
    /**
     * Holds the current list. Reads go through getCurrentList() and new lists arrive through
     * submitList().
     */
    public final AsyncListDiffer<Movie> differ;
    /**
     * True while the filter or search panel is open, which stops row 0 from taking focus on bind.
     */
    public boolean filtersOpen;
    public boolean scrollEnabled, sortByOpen; // set by MoviesListObserver2
    /**
     * Null means no row has a stored focus position. The movies observer sets it back to null when
     * an empty list arrives.
     */
    public Integer focusPosition;
    public boolean autoFocus;
    /**
     * Inclusive window of positions whose covers may load. Both bounds are null until
     * prefetchRange first runs, so no cover loads before then.
     */
    public Integer prefetchStart;
    public Integer prefetchEnd;

    public final class MovieDiffCallback extends DiffUtil.ItemCallback {
        @Override
        public boolean areContentsTheSame(Object oldObject, Object newObject) {
            Movie o = (Movie) oldObject;
            Movie n = (Movie) newObject;
            Intrinsics.m(o, "oldItem");
            Intrinsics.m(n, "newItem");
            // Contents compare whole Movie objects, while items compare only ids. A movie with the
            // same id but changed fields is therefore updated in place rather than removed and
            // inserted.
            return Intrinsics.h(o, n);
        }

        @Override
        public boolean areItemsTheSame(Object oldObject, Object newObject) {
            Movie o = (Movie) oldObject;
            Movie n = (Movie) newObject;
            Intrinsics.m(o, "oldItem");
            Intrinsics.m(n, "newItem");
            return Intrinsics.h(o.getId(), n.getId());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.m(parent, "parent");
        return new MovieViewHolder(MovieItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
        Intrinsics.m(holder, "holder");
        // Clearing the Glide target cancels a pending load, so a reused view does not later
        // receive the old movie's cover.
        requestManager.clear(holder.cover);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        MovieViewHolder holder = (MovieViewHolder) viewHolder;
        Intrinsics.m(holder, "holder");
        final Movie movie = this.differ.getCurrentList().get(position);

        // Example: with prefetchStart 0 and prefetchEnd 30, rows 0 to 30 load covers, and a row at
        // 31 starts no load on this bind.
        if (prefetchStart != null) {
            Integer end = prefetchEnd;
            if (end != null && position <= end.intValue()) {
                Integer start = prefetchStart;
                Intrinsics.j(start);
                if (position >= start.intValue()) {

                    // DiskCacheStrategy.ALL keeps images in Glide's disk cache. The same
                    // placeholder shows while loading and on error.
                    requestManager.load(movie.getImage())
                            .apply(new com.bumptech.glide.request.RequestOptions().diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.ALL))
                            .placeholder(R.drawable.vod_cover_placeholder)
                            .error(R.drawable.vod_cover_placeholder)
                            .into(holder.cover);
                }
            }
        }

        holder.year.setText(String.valueOf(movie.getYear()));
        holder.title.setText(movie.getName());
        String rating = movie.getRate();
        holder.rating.setText(rating);

        if (movie.moviePlayProgress != null) {
            holder.progress.setVisibility(View.VISIBLE);
            // The returned percentage is multiplied by 100 before it is given to the bar.
            holder.progress.setProgress(movie.moviePlayProgress.getProgressPercentage() * 100);
        } else {
            holder.progress.setVisibility(View.GONE);
        }

        // The click listener is rebuilt on each bind so it holds the current movie rather than that
        // of an earlier bind. The focus listener reads the holder's position when focus changes.
        holder.itemView.setOnFocusChangeListener((v, hasFocus) -> {
            // NO_POSITION means the holder no longer maps to a row, and focus changes are then
            // ignored.
            int current = holder.getAdapterPosition();
            if (current != RecyclerView.NO_POSITION) {
                new PositionFocusListener(this, current, 1).onFocusChange(v, hasFocus);
            }
        });
        holder.itemView.setOnClickListener(new ActionClickListener(this, movie, holder, 4));

        // Only row 0 auto-focuses, and only with no stored focus position and no open panel, so
        // later rebinds do not pull focus back.
        if (this.focusPosition == null && position == 0 && !this.filtersOpen) {
            holder.itemView.requestFocus();
        }
    }

    // Covers are loaded only for positions within 12 items of the visible range.
    public final void prefetchRange(int startPosition, int lastPosition) {
        // Example: visible rows 5 to 20 give a window of 0 to 32. The start is clamped at 0, but
        // the end is not clamped to the item count.
        prefetchStart = Math.max(0, startPosition - 12);
        prefetchEnd = lastPosition + 12;
        // Only the visible rows are rebound, with a null payload, so their covers load now. Rows
        // in the margin load when they are next bound. A call with (0, -1) gives a count of 0.
        notifyItemRangeChanged(
                startPosition, lastPosition - startPosition + 1, null);
    }

    @Override
    public int getItemCount() {
        return this.differ.getCurrentList().size();
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an id stays with a slot and does not follow a movie when the list
        // changes.
        return (long) position;
    }

    public MovieListAdapter(RequestManager request, ServiceHolder listener) {
        super();
        Intrinsics.m(request, "request");
        requestManager = request;
        this.listener = listener;
        this.differ = new AsyncListDiffer<>(this, new MovieDiffCallback());
        autoFocus = true;
    }

    public final class MovieViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView title;
        public TextView year;
        public TextView rating;
        public RoundCornerProgressBar progress;

        public MovieViewHolder(MovieItemBinding binding) {
            super(binding.getRoot());

            ImageView iv = (ImageView) binding.movieCover;
            Intrinsics.l(iv, "binding.movieCover");
            this.cover = iv;
            TextView tv = binding.movieTitle;
            Intrinsics.l(tv, "binding.movieTitle");
            this.title = tv;
            tv = binding.movieYear;
            Intrinsics.l(tv, "binding.movieYear");
            this.year = tv;
            tv = binding.movieRating;
            Intrinsics.l(tv, "binding.movieRating");
            this.rating = tv;
            RoundCornerProgressBar pb = binding.progressHorizontal;
            Intrinsics.l(pb, "binding.progressHorizontal");
            this.progress = pb;
        }
    }
}

/*
 * Shows favourite shows in a RecyclerView and diffs each submitted list so that rows are rebound
 * only where needed. Each row loads its cover through the shared Glide request manager, using one
 * placeholder for both loading and failure. A click passes the show and its holder to the
 * listener's provider. update warms Glide's cache for a range of positions.
 */
package favoritemovies;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.ServiceHolder;

import com.bumptech.glide.RequestManager;
import com.weltaren.app.model.orca.vod.FavoriteShow;
import com.weltaren.promaxlite.R;

/** The favourite movies grid (FavoriteMoviesListFragment names it MoviesListAdapter): a cover and a title each; a click goes to the listener with (show, holder). */
public final class FavoriteMovieListAdapter extends ListAdapter<FavoriteShow, FavoriteMovieListAdapter.FavoriteMovieViewHolder> {
    private final RequestManager glide;
    private final ServiceHolder listener;

    public FavoriteMovieListAdapter(RequestManager glide, ServiceHolder listener) {
        super(new DiffUtil.ItemCallback<FavoriteShow>() {
            @Override
            public boolean areItemsTheSame(@NonNull FavoriteShow a, @NonNull FavoriteShow b) {
                // showId alone decides identity, so an edit to the same show is animated as a
                // change rather than a removal and an insertion. areContentsTheSame then uses
                // FavoriteShow.equals to decide whether to rebind.
                return a.showId.equals(b.showId);
            }

            @Override
            public boolean areContentsTheSame(@NonNull FavoriteShow a, @NonNull FavoriteShow b) {
                return a.equals(b);
            }
        });
        this.glide = glide;
        this.listener = listener;
    }

    /** Loads the covers of the items from first to last ahead of display. */
    public void update(int first, int last) {
        // The range is clamped at both ends: update(-2, 50) on a 10-item list preloads positions 0
        // to 9, and a first greater than last does nothing.
        for (int i = Math.max(0, first); i <= last && i < getItemCount(); i++) glide.load(getItem(i).movie.getImage()).preload();
    }

    @NonNull
    @Override
    public FavoriteMovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FavoriteMovieViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.movies_fav_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull FavoriteMovieViewHolder holder, int position) {
        FavoriteShow show = getItem(position);
        holder.title.setText(show.movie.getName());
        glide.load(show.movie.getImage()).placeholder(R.drawable.vod_cover_placeholder).error(R.drawable.vod_cover_placeholder).into(holder.cover);
        // The lambda captures the show bound at this position, and every bind sets a new listener,
        // so a recycled holder reports its current show.
        holder.itemView.setOnClickListener(v -> listener.provider.invoke(show, holder));
    }

    public static final class FavoriteMovieViewHolder extends RecyclerView.ViewHolder {
        public final ImageView cover;
        public final TextView title;

        public FavoriteMovieViewHolder(View view) {
            super(view);
            cover = view.findViewById(R.id.movie_cover);
            title = view.findViewById(R.id.movie_title);
        }
    }
}

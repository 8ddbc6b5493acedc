/*
 * RecyclerView adapter that lists the episodes of one season. selectedSaison drives everything:
 * getItemCount reads its episode list, and onBindViewHolder fills each row from the episode at
 * that position. Each row gets a one-based padded number, the name, the description, the season
 * label and an optional progress bar. The adapter holds no list of its own. The season is assigned
 * from outside and followed by a full refresh. Clicks and focus changes go to helper listener
 * objects created on each bind.
 */
package app.ui.series;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import cb.Intrinsics;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.weltaren.app.model.orca.vod.SeriePlayProgress;
import app.songs.ItemClickListener2;
import app.ui.base.ServiceHolder;
import app.ui.binding.MovieItemBinding;
import focus.FocusChangeHandler;
import com.weltaren.promaxlite.R;
import series.Episode;
import series.Season;

import java.util.ArrayList;

public final class EpisodeAdapter extends RecyclerView.Adapter {

    public final ServiceHolder clickListener;

    public EpisodeAdapter(ServiceHolder clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Season whose episodes are shown; it is null until one is chosen, and then the list is empty.
     */
    public Season selectedSaison;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.serie_episode_item, parent, false);
        // id is moved to each view's id before its lookup, so when any of the six lookups returns
        // null the exception below names the missing view.
        int id = R.id.dots;
        final TextView dots = (TextView)androidx.activity.k_2.o(inflate, R.id.dots);
        if (dots != null) {
            id = R.id.episode_description;
            final TextView episodeDescription = (TextView)androidx.activity.k_2.o(inflate, R.id.episode_description);
            if (episodeDescription != null) {
                id = R.id.episode_number;
                final TextView episodeNumber = (TextView)androidx.activity.k_2.o(inflate, R.id.episode_number);
                if (episodeNumber != null) {
                    id = R.id.episode_progress;
                    final RoundCornerProgressBar episodeProgress = (RoundCornerProgressBar)androidx.activity.k_2.o(inflate, R.id.episode_progress);
                    if (episodeProgress != null) {
                        id = R.id.episode_title;
                        final TextView episodeTitle = (TextView)androidx.activity.k_2.o(inflate, R.id.episode_title);
                        if (episodeTitle != null) {
                            id = R.id.saison;
                            final TextView saison = (TextView)androidx.activity.k_2.o(inflate, R.id.saison);
                            if (saison != null) {
                                return new EpisodeViewHolder(new MovieItemBinding((ConstraintLayout)inflate, dots, episodeDescription, episodeNumber, episodeProgress, episodeTitle, saison));
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final EpisodeViewHolder episodeViewHolder = (EpisodeViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(episodeViewHolder, "holder");
        final Season selectedSaison = this.selectedSaison;
        // Binding requires a selected season; getItemCount returns 0 without one, so no bind
        // should run in that state.
        Intrinsics.checkNotNull(selectedSaison);
        final Object item = selectedSaison.getEpisodes().get(position);
        Intrinsics.checkNotNullExpressionValue(item, "saison!!.episodes[position]");
        final Episode episode = (Episode)item;
        // Numbers are one-based and padded to two digits, so position 0 shows 01 and position 9
        // shows 10.
        episodeViewHolder.episodeNumberView.setText(kotlin.text.StringsKt.padStart(String.valueOf(position + 1), 2, '0'));
        episodeViewHolder.episodeTitleView.setText((CharSequence)episode.getName());
        // Episodes without saved progress hide the bar with GONE, which also frees its space. Rows
        // are recycled, so both branches must set the visibility, or a reused row would keep the
        // previous episode's bar.
        if (episode.playProgress != null) {
            episodeViewHolder.progressBar.setVisibility(View.VISIBLE);
            final RoundCornerProgressBar progressBar = episodeViewHolder.progressBar;
            final SeriePlayProgress playProgress = episode.playProgress;
            Intrinsics.checkNotNull(playProgress);
            // The progress fraction is scaled to a percentage, so 0.25 becomes 25.
            progressBar.setProgress(playProgress.getProgressPercentage() * 100);
        }
        else {
            episodeViewHolder.progressBar.setVisibility(View.GONE);
        }
        episodeViewHolder.episodeDescriptionView.setText((CharSequence)episode.getDescription());
        // Every bind resets the row to about a third of full opacity, whatever state a recycled
        // row was left in.
        episodeViewHolder.itemView.setAlpha(0.33f);
        // The tag carries the bound position as an Integer, so code that holds only the view can
        // read it back.
        episodeViewHolder.itemView.setTag((Object)position);
        final TextView saisonView = episodeViewHolder.saisonView;
        final Season saison = this.selectedSaison;
        Intrinsics.checkNotNull(saison);
        // The label is read from the field again, so every row shows the name of the season that
        // is currently selected.
        saisonView.setText((CharSequence)saison.getSeason());
        // New click and focus listeners are created on every bind, so each one refers to this
        // binding's episode and holder, not to a recycled row's.
        episodeViewHolder.itemView.setOnClickListener(new ItemClickListener2(this, episode, episodeViewHolder, 6));
        episodeViewHolder.itemView.setOnFocusChangeListener(new FocusChangeHandler(episodeViewHolder, 3));
    }

    @Override
    public int getItemCount() {
        final Season selectedSaison = this.selectedSaison;
        int size = 0;
        // A null season or a null episode list both end at 0; the break skips the fallback
        // assignment only when a real size was read.
        Label_0043: {
            if (selectedSaison != null) {
                final ArrayList<Episode> episodes = selectedSaison.getEpisodes();
                if (episodes != null) {
                    size = episodes.size();
                    break Label_0043;
                }
            }
            size = 0;
        }
        return size;
    }


    /**
     * Caches the five views of a row so that binding does not look them up again.
     */
    public final class EpisodeViewHolder extends RecyclerView.ViewHolder
    {

        public TextView episodeNumberView;
        public TextView episodeTitleView;
        public TextView episodeDescriptionView;
        public RoundCornerProgressBar progressBar;
        public TextView saisonView;

        /**
         * Each view is taken from the binding, checked for null and kept in a field.
         */
        public EpisodeViewHolder(MovieItemBinding binding) {
            super(binding.getRoot());
            TextView year = binding.movieYear;
            Intrinsics.checkNotNullExpressionValue(year, "binding.episodeNumber");
            episodeNumberView = year;
            TextView cover = (TextView) binding.movieCover;
            Intrinsics.checkNotNullExpressionValue(cover, "binding.episodeTitle");
            episodeTitleView = cover;
            TextView title = binding.movieTitle;
            Intrinsics.checkNotNullExpressionValue(title, "binding.episodeDescription");
            episodeDescriptionView = title;
            RoundCornerProgressBar progress = binding.progressHorizontal;
            Intrinsics.checkNotNullExpressionValue(progress, "binding.episodeProgress");
            progressBar = progress;
            TextView ratingGroup = (TextView) binding.ratingGroup;
            Intrinsics.checkNotNullExpressionValue(ratingGroup, "binding.saison");
            saisonView = ratingGroup;
        }
    }
}

/*
 * RecyclerView adapter for the season list that shows each season's name and episode count. The
 * list is replaced from outside, and selectedPosition marks the chosen row. On bind, the chosen
 * row is activated and takes focus, while every other row is deactivated. Code that changes the
 * selection must refresh both the old row and the new one, so the activated state moves between
 * them.
 */
package app.ui.series;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import binding.SaisonItemBinding;

import cb.Intrinsics;

import app.songs.ItemClickListener2;
import app.ui.base.ServiceHolder;
import com.weltaren.promaxlite.R;
import series.Season;

import java.util.ArrayList;
import java.util.List;

public final class SaisonAdapter extends RecyclerView.Adapter {


    public final ServiceHolder clickListener;

    /**
     * Starts empty, so getItemCount is 0 before any data arrives; callers replace the whole list
     * rather than editing it.
     */
    public List<Season> saisons;

    public final Context context;

    /**
     * Adapter position of the chosen season, or null when none is chosen, as happens right after
     * new data arrives.
     */
    public Integer selectedPosition;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.serie_saison_item, parent, false);
        final LinearLayout linearLayout = (LinearLayout)inflate;
        // id tracks the view being looked up, so a missing view is named in the exception below.
        int id = R.id.episodes_count;
        final TextView episodesCount = (TextView)androidx.activity.k_2.o(inflate, R.id.episodes_count);
        if (episodesCount != null) {
            id = R.id.saison_title;
            final TextView saisonTitle = (TextView)androidx.activity.k_2.o(inflate, R.id.saison_title);
            if (saisonTitle != null) {
                return new SaisonViewHolder(new SaisonItemBinding(linearLayout, linearLayout, episodesCount, saisonTitle, 2));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }

    public SaisonAdapter(final Context context, final ServiceHolder clickListener) {
        this.context = context;
        this.clickListener = clickListener;
        this.saisons = new ArrayList<Season>();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final SaisonViewHolder saisonViewHolder = (SaisonViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(saisonViewHolder, "holder");
        final Season season = this.saisons.get(position);
        // Compares the holder's adapter position with the selection. Only a match activates the
        // row and requests focus. Both other paths clear activation, which a recycled row needs.
        Label_0177: {
            if (this.selectedPosition != null) {
                final int holderPosition = saisonViewHolder.getAdapterPosition();
                final Integer selectedPosition = this.selectedPosition;
                if (selectedPosition != null && holderPosition == selectedPosition) {
                    saisonViewHolder.itemView.setActivated(true);
                    // Requesting focus here moves focus onto the selected season whenever that row
                    // is rebound, for example after the selection changes.
                    saisonViewHolder.itemView.requestFocus();
                    break Label_0177;
                }
                saisonViewHolder.itemView.setActivated(false);
            }
            else {
                saisonViewHolder.itemView.setActivated(false);
            }
        }
        saisonViewHolder.saisonTitleView.setText((CharSequence)season.getSeason());
        TextView countView = saisonViewHolder.episodesCountView;
        // The episode count is formatted into the episodes_count string, so a season with 12
        // episodes passes 12 as its argument.
        final String countText = this.context.getString(R.string.episodes_count, new Object[] { season.getEpisodes().size() });
        countView.setText((CharSequence)countText);
        saisonViewHolder.itemView.setOnClickListener(new ItemClickListener2(this, season, saisonViewHolder, 7));
    }

    @Override
    public int getItemCount() {
        return this.saisons.size();
    }



    /**
     * Holds the title view and count view of one row.
     */
    public final class SaisonViewHolder extends RecyclerView.ViewHolder
    {

        public TextView saisonTitleView;
        public TextView episodesCountView;

        public SaisonViewHolder(SaisonItemBinding binding) {
            super((LinearLayout) binding.root);
            TextView saisonTitle = (TextView) binding.saisonTitle;
            Intrinsics.checkNotNullExpressionValue(saisonTitle, "binding.saisonTitle");
            saisonTitleView = saisonTitle;
            TextView episodesCount = (TextView) binding.episodesCount;
            Intrinsics.checkNotNullExpressionValue(episodesCount, "binding.episodesCount");
            episodesCountView = episodesCount;
        }


    }
}

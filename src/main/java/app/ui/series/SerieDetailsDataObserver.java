/*
 * Observer that pushes view model values into the series details views, where kind selects the
 * value type. Kind 0 takes the loaded details response and fills the texts, the season adapter and
 * the trailer button. Kind 1 takes a season and shows its name. Any other kind takes a loading
 * flag and switches between the loading view and the content. Every branch reads fragment.binding
 * afresh and requires it to be non-null, so these observers may only fire while the fragment's
 * view exists.
 */
package app.ui.series;

import android.view.View;

import androidx.lifecycle.Observer;

import cb.Intrinsics;

import app.activation.error.ClickHandler;
import app.response2.SerieDetailsResponse;
import com.weltaren.app.ui.binding.SerieDetailsBinding;
import com.weltaren.app.ui.series.details.SerieDetailsFragment;
import series.Season;

import java.util.ArrayList;
import java.util.Objects;

import la.CollectionsKt;

public final class SerieDetailsDataObserver implements Observer {
    public final int kind;
    public final SerieDetailsFragment fragment;

    public SerieDetailsDataObserver(SerieDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Set to 1 only when the response carries a non-empty trailer.
        int hasTrailer = 0;
        switch(this.kind) {
            case 0: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The description comes from the response, while the title and rating come from
                // the series held by the fragment.
                SerieDetailsBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.description.setText(((SerieDetailsResponse)value).getDescription());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.title.setText(fragment.getSerie().getName());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.rating.setText(fragment.getSerie().getRating());
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.categories.setText(CollectionsKt.K(((SerieDetailsResponse)value).getCategories(), " - ", null, null, 0, null, null, 62));
                SaisonAdapter saisonAdapter = fragment.getSaisonsAdapter();
                ArrayList<Season> saisons = ((SerieDetailsResponse)value).getSaisons();
                Objects.requireNonNull(saisonAdapter);
                Intrinsics.checkNotNullParameter(saisons, "saisons");
                // The old selection is cleared because positions in the new list need not match
                // the old ones. The full refresh then rebinds every row as deactivated.
                saisonAdapter.saisons = CollectionsKt.toList(saisons);
                saisonAdapter.selectedPosition = null;
                saisonAdapter.notifyDataSetChanged();
                // The trailer button is shown only for a non-null, non-empty trailer, and it then
                // gets a click handler built from this response. A null or empty trailer falls
                // through to hiding the button.
                if(((SerieDetailsResponse)value).getTrailer() != null) {
                    String trailer = ((SerieDetailsResponse)value).getTrailer();
                    Intrinsics.checkNotNull(trailer);
                    if(trailer.length() > 0) {
                        hasTrailer = 1;
                    }
                    if(hasTrailer != 0) {
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.trailerButton.setVisibility(View.VISIBLE);
                        binding = fragment.binding;
                        Intrinsics.checkNotNull(binding);
                        binding.trailerButton.setOnClickListener(new ClickHandler(((SerieDetailsResponse)value), fragment, 3));
                        return;
                    }
                }
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.trailerButton.setVisibility(View.GONE);
                return;
            }
            case 1: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SerieDetailsBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.seasonTitle.setText(((Season)value).getSeason());
                return;
            }
            default: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(((Boolean)value), "it");
                // True hides the loading view and shows the content, leaving the trailer button as
                // the details branch set it.
                if(((Boolean)value).booleanValue()) {
                    SerieDetailsBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.loadingView.setVisibility(View.GONE);
                    binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.contentView.setVisibility(View.VISIBLE);
                    return;
                }
                SerieDetailsBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.contentView.setVisibility(View.GONE);
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.loadingView.setVisibility(View.VISIBLE);
                // While loading, the trailer button follows whatever details are already held. 8
                // is View.GONE and 0 is View.VISIBLE, so the button stays visible only for a
                // non-empty trailer.
                SerieDetailsResponse serieDetails = fragment.getViewModel().serieDetails.getValue();
                String trailer = serieDetails == null ? null : serieDetails.getTrailer();
                binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.trailerButton.setVisibility((trailer == null || trailer.length() <= 0) ? 8 : 0);
            }
        }
    }
}

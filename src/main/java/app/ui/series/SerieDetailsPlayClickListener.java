/*
 * Click listener for the series details screen, where kind picks the action. Kind 0 starts loading
 * the series details in the view model's scope on the IO dispatcher, passing the series, variant
 * slug and category. Any other kind acts as the replay button of the continue-watching dialog.
 */
package app.ui.series;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import c7.BuildersKt;

import kotlinx.coroutines.Dispatchers;
import cb.Intrinsics;

import app.model.Serie;
import com.weltaren.app.ui.series.details.SerieDetailsFragment;
import series.Episode;

import java.util.Objects;

public final class SerieDetailsPlayClickListener implements View.OnClickListener {
    public final int kind;
    public final SerieDetailsFragment fragment;

    public SerieDetailsPlayClickListener(SerieDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SerieDetailsViewModel viewModel = fragment.getViewModel();
                Serie serie = fragment.getSerie();
                String variantSlug = fragment.getVariantSlug();
                String category = fragment.getCategory();
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(serie, "serie");
                Intrinsics.checkNotNullParameter(variantSlug, "variantSlug");
                Intrinsics.checkNotNullParameter(category, "category");
                BuildersKt.launch$default(androidx.activity.k_2.t(viewModel), Dispatchers.getIO(), null, new LoadSerieDetailsBlock(viewModel, serie, variantSlug, category, null), 2, null);
                return;
            }
            default: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // The dialog stored by SerieDetailsStateObserver must still be set here. It is
                // dismissed before the progress refresh is launched and the player is opened.
                DialogFragment dialog = fragment.saisonsAdapterHolder;
                Intrinsics.checkNotNull(dialog);
                dialog.dismiss();
                SerieDetailsViewModel viewModel = fragment.getViewModel();
                Objects.requireNonNull(viewModel);
                // launch returns at once, so the player below opens without waiting for the
                // refresh to finish.
                BuildersKt.launch$default(androidx.activity.k_2.t(viewModel), Dispatchers.getIO(), null, new RefreshProgressBlock(viewModel, null), 2, null);
                // The selected episode must be set, or the not-null check throws.
                Object value = fragment.getViewModel().selectedEpisode.getValue();
                Intrinsics.checkNotNull(value);
                fragment.openEpisodePlayer(((Episode)value));
                return;
            }
        }
    }
}

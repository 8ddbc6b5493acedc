/*
 * Observer that turns view model state into dialogs and list updates on the series details screen,
 * where kind selects the value type. Kind 0 shows or dismisses the continue-watching dialog. It
 * keeps the dialog in fragment.saisonsAdapterHolder so the replay listener and later false values
 * can dismiss it. Kind 1 shows the connection error dialog, and kind 2 labels the my-list button.
 * Any other kind moves the season selection and hands the season to the episode adapter.
 */
package app.ui.series;

import android.widget.Button;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.Observer;

import cb.Intrinsics;

import app.activation.error.ErrorFragment;
import com.weltaren.app.model.orca.vod.SeriePlayProgress;
import app.ui.base.ServiceHolder;
import com.weltaren.app.ui.binding.SerieDetailsBinding;
import com.weltaren.app.ui.series.details.SerieDetailsFragment;
import com.weltaren.promaxlite.R;
import series.Episode;
import series.Season;

import java.util.List;
import java.util.Objects;


public final class SerieDetailsStateObserver implements Observer {
    public final int kind;
    public final SerieDetailsFragment fragment;

    public SerieDetailsStateObserver(SerieDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        switch(this.kind) {
            case 0: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(((Boolean)value), "it");
                // A true value requires a selected episode with saved progress, a series name and
                // a selected index; each is checked, and a missing one throws.
                if(((Boolean)value).booleanValue()) {
                    SerieDetailsPlayClickListener replayListener = new SerieDetailsPlayClickListener(fragment, 1);
                    SerieDetailsClickListener resumeListener = new SerieDetailsClickListener(fragment, 1);
                    Object selectedEpisode = fragment.getViewModel().selectedEpisode.getValue();
                    Intrinsics.checkNotNull(selectedEpisode);
                    SeriePlayProgress playProgress = ((Episode)selectedEpisode).playProgress;
                    Intrinsics.checkNotNull(playProgress);
                    // Fraction to percentage, so 0.42 becomes 42.
                    float progress = 100 * playProgress.getProgressPercentage();
                    String serieName = fragment.getSerie().getName();
                    Intrinsics.checkNotNull(serieName);
                    Object selectedIndex = fragment.getViewModel().selectedIndex.getValue();
                    Intrinsics.checkNotNull(selectedIndex);
                    // The zero-based index becomes a padded one-based number, so index 4 shows as
                    // 05, matching the numbering in EpisodeAdapter.
                    String episodeNumber = kotlin.text.StringsKt.padStart(String.valueOf(((Number)selectedIndex).intValue() + 1), 2, '0');
                    Object episode = fragment.getViewModel().selectedEpisode.getValue();
                    Intrinsics.checkNotNull(episode);
                    String episodeName = ((Episode)episode).getName();
                    Intrinsics.checkNotNull(episodeName);
                    ContinueWatchingFragment continueWatching = new ContinueWatchingFragment(replayListener, resumeListener, progress, serieName, episodeNumber, episodeName);
                    // Stored before show, so a later false value or the replay button can dismiss
                    // this exact dialog.
                    fragment.saisonsAdapterHolder = continueWatching;
                    continueWatching.show(fragment.o(), "Continue watching fragment");
                    return;
                }
                // False closes the dialog if one was shown; nothing else changes.
                DialogFragment dialog = fragment.saisonsAdapterHolder;
                if(dialog != null) {
                    dialog.dismiss();
                }
                return;
            }
            case 1: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(((Boolean)value), "it");
                if(((Boolean)value).booleanValue()) {
                    // These two strings are the actions ConnectionErrorAction checks, so retry
                    // reloads the details and exit calls finish.
                    List actions = kotlin.collections.CollectionsKt.listOf(new String[]{"retry", "exit"});
                    ConnectionErrorAction action = new ConnectionErrorAction(fragment);
                    ServiceHolder holder = new ServiceHolder(action, 1);
                    new ErrorFragment(R.string.connection_error, actions, holder).show(fragment.o(), "Error Fragment");
                    return;
                }
                // A false value leaves any error dialog already shown in place.
                return;
            }
            case 2: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SerieDetailsBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                Button button = binding.addToListButton;
                Intrinsics.checkNotNullExpressionValue(((Boolean)value), "it");
                // True shows the remove label, and false shows the add label.
                button.setText(((Boolean)value).booleanValue() ? R.string.remove_from_my_list : R.string.add_to_my_list);
                return;
            }
            default: {
                Season season = (Season)value;
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SaisonAdapter saisonAdapter = fragment.getSaisonsAdapter();
                Intrinsics.checkNotNullExpressionValue(season, "it");
                Objects.requireNonNull(saisonAdapter);
                // The previous position is refreshed before the new one, so that row rebinds as
                // deactivated. When the season is not in the list, indexOf gives -1, and -1
                // becomes the stored position.
                Integer previousPosition = saisonAdapter.selectedPosition;
                saisonAdapter.selectedPosition = saisonAdapter.saisons.indexOf(season);
                if(previousPosition != null) {
                    saisonAdapter.notifyItemChanged(((int)previousPosition));
                }
                Integer selectedPosition = saisonAdapter.selectedPosition;
                Intrinsics.checkNotNull(selectedPosition);
                saisonAdapter.notifyItemChanged(((int)selectedPosition));
                EpisodeAdapter episodeAdapter = fragment.episodesAdapter;
                Objects.requireNonNull(episodeAdapter);
                // The episode adapter has no list of its own, so setting the season and refreshing
                // everything replaces the episodes shown.
                episodeAdapter.selectedSaison = season;
                episodeAdapter.notifyDataSetChanged();
            }
        }
    }
}

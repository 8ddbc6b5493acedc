/*
 * Click listener for the series details screen, where kind picks the action. Kind 0 toggles the
 * expanded state in the view model. Any other kind opens the player for the currently selected
 * episode, which must be set. SerieDetailsStateObserver uses kind 1 as the resume button of the
 * continue-watching dialog.
 */
package app.ui.series;

import android.view.View;

import cb.Intrinsics;

import com.weltaren.app.ui.series.details.SerieDetailsFragment;
import series.Episode;

public final class SerieDetailsClickListener implements View.OnClickListener {
    public final int kind;
    public final SerieDetailsFragment fragment;

    public SerieDetailsClickListener(SerieDetailsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch(this.kind) {
            case 0: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().toggleExpanded();
                return;
            }
            default: {
                int i = SerieDetailsFragment.DEFAULT_POSITION;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Object value = fragment.getViewModel().selectedEpisode.getValue();
                Intrinsics.checkNotNull(value);
                fragment.openEpisodePlayer(((Episode)value));
                return;
            }
        }
    }
}

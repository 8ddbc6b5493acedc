/*
 * Handles the choice made on the connection error dialog, given the chosen action string and the
 * row view. When ClickActionHelper.matchesAction accepts it against "exit", the fragment's X() is
 * finished. On "retry", the view model reloads the details by series id and variant slug. Any
 * other action does nothing, and Unit is always returned.
 */
package app.ui.series;

import android.view.View;

import cb.Intrinsics;

import observers.ClickActionHelper;
import com.weltaren.app.ui.series.details.SerieDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ua.Lambda;

public final class ConnectionErrorAction extends Lambda implements Function2 {
    public final SerieDetailsFragment fragment;

    public ConnectionErrorAction(SerieDetailsFragment fragment) {
        super(2);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object item, Object holder) {
        String action = (String)item;
        if(ClickActionHelper.matchesAction(action, "item", (View)holder, "holder", action, "exit")) {
            fragment.X().finish();
        }
        else if(Intrinsics.areEqual(action, "retry")) {
            SerieDetailsFragment serieDetailsFragment = fragment;
            int i = SerieDetailsFragment.DEFAULT_POSITION;
            serieDetailsFragment.getViewModel().loadSerieDetails(fragment.getSerie().getSerieId(), fragment.getVariantSlug());
        }
        return Unit.INSTANCE;
    }
}

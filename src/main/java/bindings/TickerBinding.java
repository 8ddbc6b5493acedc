/*
 * Carries the picker's root, a vertical centre guideline and two RecyclerViews, one for hours and
 * one for minutes, as final fields; getRoot returns the root.
 */
package bindings;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of live_player_ticker_widget (the timeshift hour and minute picker); Ticker looks the views up. */
public final class TickerBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final Guideline guidelineVerticalCenter;
    @NonNull
    public final RecyclerView rvHours;
    @NonNull
    public final RecyclerView rvMinutes;

    /**
     * The NonNull marks are annotations only; the constructor checks nothing, so a null argument
     * is stored as given.
     */
    public TickerBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guidelineVerticalCenter,
            @NonNull RecyclerView rvHours, @NonNull RecyclerView rvMinutes, int kind) {
        this.rootView = rootView;
        this.guidelineVerticalCenter = guidelineVerticalCenter;
        this.rvHours = rvHours;
        this.rvMinutes = rvMinutes;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}

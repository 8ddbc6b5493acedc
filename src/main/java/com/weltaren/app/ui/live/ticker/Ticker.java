/*
 * Builds a two-column time picker from an inflated layout, with one RecyclerView for hours 0 to 23
 * and one for minutes 0 to 59. setupRecyclerView gives each list a ZoomCenterItemLayoutManager, an
 * adapter, a LinearSnapHelper and a ScrollListener. That listener shares the snap helper and
 * writes the settled value back through setCurrentlySelectedHour or setCurrentlySelectedMinute.
 * Callers read the choice through the two getters.
 */
package com.weltaren.app.ui.live.ticker;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.k_2;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.LinearSnapHelper;

import bindings.TickerBinding;

import cb.b0_2;

import com.weltaren.app.ui.live.ticker.adapter.ZoomCenterItemLayoutManager;
import com.weltaren.promaxlite.R;

import java.util.List;

import app.ui.TickerAdapter;

import app.ui.live.PrimaryCardFactory;
import app.ui.live.SecondaryCardFactory;
import tickerwidget.TickerChangeListener;
import app.ui.live.TickerLayoutListener;

public final class Ticker extends ConstraintLayout {

    public final TickerBinding binding;
        /**
         * Both stay at 1 until the matching ScrollListener reports a list coming to rest.
         */
        public int currentlySelectedHour = 1;
        public int currentlySelectedMinute = 1;

        /**
         * Held as kotlin.Lazy, so each adapter object is made on the first getValue call, which
         * happens in the constructor through getHoursAdapter or getMinutesAdapter.
         */
        public final kotlin.Lazy hoursAdapter = c7.c_2.k(PrimaryCardFactory.INSTANCE);

        public final kotlin.Lazy minutesAdapter = c7.c_2.k(SecondaryCardFactory.INSTANCE);

        public Ticker(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        b0_2.m(context, "context");

        View root = LayoutInflater.from(context).inflate(R.layout.live_player_ticker_widget, this, false);
        addView(root);

        // i tracks the id currently being looked up, so when a lookup returns null the exception
        // below names that view; a missing rv_minutes gives a message ending in its resource name.
        int i = R.id.guideline_vertical_center;


        Guideline guideline = k_2.o(root, R.id.guideline_vertical_center);
        if (guideline != null) {
            i = R.id.rv_hours;


            RecyclerView hours = k_2.o(root, R.id.rv_hours);
            if (hours != null) {
                i = R.id.rv_minutes;


                RecyclerView minutes = k_2.o(root, R.id.rv_minutes);
                if (minutes != null) {
                    TickerBinding root2 = new TickerBinding(
                            (ConstraintLayout) root,
                            guideline, hours, minutes, 1
                    );
                    this.binding = root2;
                    // The loop bounds give 60 minute values, 0 to 59, passed in between a leading
                    // and a trailing 999; the hours list below does the same for 0 to 23.
                    List<Integer> minutesList = la.k_2.T(kotlin.collections.CollectionsKt.listOf(999));
                    for (int j = 0; j < 60; j++) {
                        minutesList = la.k_2.P(minutesList, j);
                    }
                    minutesList = la.k_2.P(minutesList, 999);


                    List<Integer> hoursList = la.k_2.T(kotlin.collections.CollectionsKt.listOf(999));
                    for (int j = 0; j < 24; j++) {
                        hoursList = la.k_2.P(hoursList, j);
                    }
                    hoursList = la.k_2.P(hoursList, 999);


                    RecyclerView recyclerView = (RecyclerView) binding.rvHours;
                    b0_2.l(recyclerView, "binding.rvHours");
                    setupRecyclerView(recyclerView, getHoursAdapter(), hoursList, true);

                    RecyclerView recyclerView2 = (RecyclerView) binding.rvMinutes;
                    b0_2.l(recyclerView2, "binding.rvMinutes");
                    setupRecyclerView(recyclerView2, getMinutesAdapter(), minutesList, false);

                    binding.getRoot().getViewTreeObserver()
                            .addOnGlobalLayoutListener(new TickerLayoutListener(this));
                    return;
                }
            }
        }
        // Reached only when one of the three views is null; the constructor then fails instead of
        // leaving binding unset.
        String resourceName = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The ScrollListener receives the same snap helper this method attaches, so both agree on
     * which child is centred.
     */
    public final void setupRecyclerView(RecyclerView recyclerView, TickerAdapter tickerAdapter, List<Integer> list, boolean isHours) {
        Context context = recyclerView.getContext();
        b0_2.l(context, "context");
        recyclerView.setLayoutManager(new ZoomCenterItemLayoutManager(context));
        recyclerView.setAdapter(tickerAdapter);
        LinearSnapHelper snapHelper = new LinearSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);

        recyclerView.addOnScrollListener(new ScrollListener(isHours, snapHelper, this, tickerAdapter, recyclerView));

        // Set Data
        tickerAdapter.submitList(list);

        // Runs 100 ms after submitList; isHours selects which runnable is posted.
        recyclerView.postDelayed(isHours ?
                new androidx.activity.d_2(recyclerView, 19) :
                new androidx.activity.e_2(recyclerView, 18), 100L);
    }

    /**
     * The Lazy returns the instance it created on first use for every later call.
     */
    private final TickerAdapter getHoursAdapter() {
        return (TickerAdapter) hoursAdapter.getValue();
    }

    private final TickerAdapter getMinutesAdapter() {
        return (TickerAdapter) minutesAdapter.getValue();
    }

    public final int getCurrentlySelectedHour() {
        return currentlySelectedHour;
    }

    public final int getCurrentlySelectedMinute() {
        return currentlySelectedMinute;
    }

    /**
     * Called by the hours ScrollListener with the Integer at the snapped position, which is 999
     * when an end entry is centred.
     */
    public final void setCurrentlySelectedHour(int i) {
        currentlySelectedHour = i;
    }

    public final void setCurrentlySelectedMinute(int i) {
        currentlySelectedMinute = i;
    }

    public final void setOnChangeListener(TickerChangeListener listener) {
        b0_2.m(listener, "listener");
    }

    public static final int DEFAULT_INDEX = 0;
}

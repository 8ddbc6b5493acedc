/*
 * Waits until the ticker's root view has been laid out, since its height is zero before then, and
 * derives the lists' padding from it: a 400-pixel root gives 180 pixels above and below.
 */
package app.ui.live;

import android.view.ViewTreeObserver;

import androidx.recyclerview.widget.RecyclerView;

import com.weltaren.app.ui.live.ticker.Ticker;

public final class TickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Ticker ticker;

    @Override
    public void onGlobalLayout() {
        // Pads both lists so their content sits around the vertical centre, then stops listening.
        int padding = ticker.binding.getRoot().getHeight() / 2 - 20;
        ((RecyclerView) ticker.binding.rvHours).setPadding(0, padding, 0, padding);
        ((RecyclerView) ticker.binding.rvMinutes).setPadding(0, padding, 0, padding);
        // setPadding requests another layout pass, so without removing itself this listener would
        // run again on every later layout.
        ticker.binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    public TickerLayoutListener(Ticker ticker) {
        this.ticker = ticker;
    }
}

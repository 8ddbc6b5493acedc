package app.focus;

import android.view.View;

import app.series.list.SeriesAdapter;

/** The series grid's focus listener: a row that gains focus becomes the adapter's focusedPosition (as PositionFocusListener does for the movie list). */
public final class AdapterFocusListener implements View.OnFocusChangeListener {
    public final SeriesAdapter adapter;
    public final int position;

    public AdapterFocusListener(SeriesAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            adapter.focusedPosition = position;
        }
    }
}

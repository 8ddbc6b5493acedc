/*
 * Reacts to two Boolean LiveData values of QuranActivity, and kind decides which one: kind 0
 * treats the value as a loading flag and any other kind treats it as an error flag. While loading,
 * the overlay is shown and the audio group is hidden. On an error, the overlay is hidden and an
 * ErrorFragment opens offering retry and exit, which ErrorDialogHandler handles.
 */
package app.ui.quran;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.activation.error.ErrorFragment;
import app.ui.base.ServiceHolder;
import mapper.PlaylistSongMapper;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.QuranActivity;
import com.weltaren.promaxlite.R;

import java.util.List;

public final class QuranAccessObserver implements Observer {
    public final int kind;
    public final QuranActivity activity;

    public QuranAccessObserver(QuranActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                QuranActivity quranActivity = activity;
                Boolean isLoading = (Boolean) obj;
                final int i = QuranActivity.DEFAULT_FLAG;
                b0_2.m(quranActivity, "this$0");
                b0_2.l(isLoading, "it");
                // A false value changes nothing here; QuranNavigationObserver hides the overlay
                // and shows the group again on success, and the error branch below also hides the
                // overlay.
                if (isLoading) {
                    quranActivity.getLoadingOverlay().setVisibility(View.VISIBLE);
                    Object value = quranActivity.audioGroupLazy.getValue();
                    b0_2.l(value, "<get-audioGroup>(...)");
                    ((Group) value).setVisibility(View.GONE);
                    return;
                }
                return;
            }
            default: {
                QuranActivity quranActivity = activity;
                Boolean hasError = (Boolean) obj;
                final int i = QuranActivity.DEFAULT_FLAG;
                b0_2.m(quranActivity, "this$0");
                b0_2.l(hasError, "it");
                if (hasError) {
                    quranActivity.getLoadingOverlay().setVisibility(View.GONE);
                    List listOf = PlaylistSongMapper.listOf(new String[]{"retry", "exit"});
                    // Each true value opens a new dialog tagged "Error Fragment", always with the
                    // fixed auth_error message.
                    new ErrorFragment(R.string.auth_error, listOf, new ServiceHolder(new ErrorDialogHandler(quranActivity), 1)).show(quranActivity.getSupportFragmentManager(), "Error Fragment");
                }
            }
        }
    }
}

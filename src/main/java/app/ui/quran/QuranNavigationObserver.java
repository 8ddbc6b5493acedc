/*
 * Reacts to QuranActivity LiveData, and kind decides the input: kind 0 takes a Boolean success
 * flag and any other kind takes a NetworkResponse. On success, the audio group is shown, the
 * loading overlay is hidden and the app navigates to the Quran home screen. A non-null response
 * opens an ErrorFragment whose message is derived from that response, with retry and exit handled
 * by ResponseErrorDialogHandler.
 */
package app.ui.quran;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.activation.error.ErrorFragment;
import app.network.NetworkResponse;
import app.ui.base.ServiceHolder;
import mapper.PlaylistSongMapper;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.QuranActivity;
import com.weltaren.promaxlite.R;

import java.util.List;

public final class QuranNavigationObserver implements Observer {
    public final QuranActivity activity;
    public final int kind;

    public QuranNavigationObserver(QuranActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0: {
                QuranActivity quranActivity = activity;
                Boolean isSuccessful = (Boolean) obj;
                final int i = QuranActivity.DEFAULT_FLAG;
                b0_2.m(quranActivity, "this$0");
                b0_2.l(isSuccessful, "it");
                // A false value leaves the overlay and the audio group as they are.
                if (isSuccessful) {
                    Object value = quranActivity.audioGroupLazy.getValue();
                    b0_2.l(value, "<get-audioGroup>(...)");
                    ((Group) value).setVisibility(View.VISIBLE);
                    quranActivity.getLoadingOverlay().setVisibility(View.GONE);
                    androidx.navigation.NavController h2Var = quranActivity.navController;
                    // navController must be set on the activity before a success value arrives; if
                    // it is still null, this branch ends in throw null, which raises a
                    // NullPointerException.
                    if (h2Var == null) {
                        b0_2.w("navController");
                        throw null;
                    }
                    // launchSingleTop keeps a repeated success from stacking a second home screen
                    // when home is already on top.
                    h2Var.navigate(R.id.quranHomeFragment2, null, new androidx.navigation.NavOptions.Builder().setLaunchSingleTop(true).build(), null);
                    return;
                }
                return;
            }
            default: {
                QuranActivity quranActivity = activity;
                NetworkResponse networkResponse = (NetworkResponse) obj;
                final int i = QuranActivity.DEFAULT_FLAG;
                b0_2.m(quranActivity, "this$0");
                // A null response opens no dialog.
                if (networkResponse != null) {
                    // The message resource comes from the response through
                    // PlaylistSongMapper.errorMessageRes, unlike the fixed auth_error text that
                    // QuranAccessObserver uses.
                    int messageId = PlaylistSongMapper.errorMessageRes(networkResponse);
                    List listOf = PlaylistSongMapper.listOf(new String[]{"retry", "exit"});
                    new ErrorFragment(messageId, listOf, new ServiceHolder(new ResponseErrorDialogHandler(quranActivity), 1)).show(quranActivity.getSupportFragmentManager(), "Error Fragment");
                    return;
                }
                return;
            }
        }
    }
}

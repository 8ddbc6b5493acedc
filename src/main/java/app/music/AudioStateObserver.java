/*
 * Reacts to LiveData for MusicActivity, with the branch chosen by kind. Kind 0 treats the value as
 * a Boolean, and any other kind treats it as a NetworkResponse. A true Boolean swaps the loading
 * overlay for the audio group and opens the music home screen, which is the reverse of
 * LoadingObserver kind 0. A non-null response opens an ErrorFragment whose retry and exit choices
 * go to ErrorDialogHandlerAlt.
 */
package app.music;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.ui.base.ServiceHolder;

import cb.b0_2;

import com.weltaren.app.ui.audio.music.MusicActivity;
import com.weltaren.promaxlite.R;

import app.activation.error.ErrorFragment;

import mapper.PlaylistSongMapper;

import app.network.NetworkResponse;

public final class AudioStateObserver implements Observer {
    public final int kind;
    public final MusicActivity activity;

    public AudioStateObserver(MusicActivity musicActivity, int i) {
        this.kind = i;
        this.activity = musicActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                MusicActivity musicActivity = this.activity;
                Boolean bool = (Boolean) obj;
                int i = MusicActivity.DEFAULT_INDEX;
                // A false value changes nothing; only true switches the screen.
                if (bool.booleanValue()) {
                    ((Group) musicActivity.audioGroup.getValue()).setVisibility(View.VISIBLE);
                    musicActivity.getLoadingOverlay().setVisibility(View.GONE);
                    androidx.navigation.NavController navController = musicActivity.navController;
                    if (navController != null) {
                        // launchSingleTop stops repeated true values from stacking more copies of
                        // the home destination on top of itself.
                        navController.navigate(R.id.musicHomeFragment2, null, new androidx.navigation.NavOptions.Builder().setLaunchSingleTop(true).build(), null);
                        return;
                    } else {
                        b0_2.w("navController");
                        throw null;
                    }
                }
                return;
            default:
                MusicActivity musicActivity2 = this.activity;
                NetworkResponse networkResponse = (NetworkResponse) obj;
                int i2 = MusicActivity.DEFAULT_INDEX;
                if (networkResponse != null) {
                    // The message comes from ErrorUtils.errorResId: a NetworkError gives
                    // connection_error, an ApiError gives auth_error, and anything else gives
                    // wildcard_error. A null response is ignored.
                    new ErrorFragment(ErrorUtils.errorResId(networkResponse), PlaylistSongMapper.toStringList(new java.lang.String[]{"retry", "exit"}), new ServiceHolder(new ErrorDialogHandlerAlt(musicActivity2), 1)).show(musicActivity2.getSupportFragmentManager(), "Error Fragment");
                    return;
                }
                return;
        }
    }
}

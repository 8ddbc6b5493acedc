/*
 * Reacts to Boolean LiveData for MusicActivity, with the branch chosen by kind. Kind 0 shows the
 * loading overlay and hides the audio group, which is the reverse of AudioStateObserver kind 0.
 * Any other kind hides the overlay and opens an ErrorFragment with the auth_error message, whose
 * retry and exit choices go to ErrorDialogHandler. False values are ignored in both branches.
 */
package app.music;

import android.view.View;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.ui.base.ServiceHolder;

import com.weltaren.app.ui.audio.music.MusicActivity;
import com.weltaren.promaxlite.R;

import app.activation.error.ErrorFragment;

import mapper.PlaylistSongMapper;

public final class LoadingObserver implements Observer {
    public final int kind;
    public final MusicActivity activity;

    public LoadingObserver(MusicActivity musicActivity, int i) {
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
                if (bool.booleanValue()) {
                    musicActivity.getLoadingOverlay().setVisibility(View.VISIBLE);
                    ((Group) musicActivity.audioGroup.getValue()).setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                MusicActivity musicActivity2 = this.activity;
                Boolean bool2 = (Boolean) obj;
                int i2 = MusicActivity.DEFAULT_INDEX;
                if (bool2.booleanValue()) {
                    musicActivity2.getLoadingOverlay().setVisibility(View.GONE);
                    // The message is fixed here, because this branch receives only a Boolean and
                    // has no response for ErrorUtils.errorResId to inspect.
                    new ErrorFragment(R.string.auth_error, PlaylistSongMapper.toStringList(new java.lang.String[]{"retry", "exit"}), new ServiceHolder(new ErrorDialogHandler(musicActivity2), 1)).show(musicActivity2.getSupportFragmentManager(), "Error Fragment");
                    return;
                }
                return;
        }
    }
}

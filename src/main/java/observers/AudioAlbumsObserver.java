/*
 * Reacts to two LiveData sources of the albums list screen, chosen by type: 0 delivers a network
 * error, any other value a loading flag. An error opens a dialog whose buttons are handled by
 * AudioAlbumsErrorHandler, whose retry calls loadAlbums. The flag toggles the loading view against
 * the content.
 */
package observers;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import app.ui.binding.AudioAlbumsBinding;

import com.weltaren.app.ui.audio.fragments.AudioAlbumsFragment;

import app.activation.error.ErrorFragment;

import app.music.ErrorUtils;
import app.network.NetworkResponse;

import kotlininternal.Intrinsics;

import app.ui.base.ServiceHolder;

import mapper.PlaylistSongMapper;

public final class AudioAlbumsObserver implements Observer {
    // Selects which LiveData of the fragment this observer handles.
    public final int type;
    public final AudioAlbumsFragment fragment;

    public AudioAlbumsObserver(AudioAlbumsFragment audioAlbumsFragment, int type) {
        this.type = type;
        this.fragment = audioAlbumsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                AudioAlbumsFragment audioAlbumsFragment = this.fragment;
                NetworkResponse event = (NetworkResponse) obj;
                int noIndex = AudioAlbumsFragment.NO_INDEX;
                Intrinsics.m(audioAlbumsFragment, "this$0");
                // A null value carries no error and is skipped, including the null passed to the
                // view model's error right after a dialog is shown.
                if (event != null) {
                    int messageRes = ErrorUtils.errorResId(event);
                    // The dialog is shown on the parent fragment manager under the tag "Error
                    // Fragment", with "retry" listed before "exit".
                    new ErrorFragment(messageRes, PlaylistSongMapper.listOf(new String[]{"retry", "exit"}), new ServiceHolder(new AudioAlbumsErrorHandler(audioAlbumsFragment), 1)).show(audioAlbumsFragment.getParentFragmentManager(), "Error Fragment");
                    audioAlbumsFragment.getAlbumsViewModel().error.j(null);
                    return;
                }
                return;
            default:
                AudioAlbumsFragment audioAlbumsFragment2 = this.fragment;
                Boolean bool = (Boolean) obj;
                int noIndex2 = AudioAlbumsFragment.NO_INDEX;
                Intrinsics.m(audioAlbumsFragment2, "this$0");
                AudioAlbumsBinding audioAlbumsBinding = audioAlbumsFragment2.binding;
                Intrinsics.checkNotNull(audioAlbumsBinding);
                ViewGroup loadingView = audioAlbumsBinding.loadingView;
                Intrinsics.l(bool, "it");
                // With true the loading view is 0 (VISIBLE) and the content 8 (GONE); with false
                // they swap, so only one of them is visible. Both go through the binding, which
                // checkNotNull requires to be non-null.
                loadingView.setVisibility(bool.booleanValue() ? 0 : 8);
                AudioAlbumsBinding audioAlbumsBinding2 = audioAlbumsFragment2.binding;
                Intrinsics.checkNotNull(audioAlbumsBinding2);
                audioAlbumsBinding2.content.setVisibility(bool.booleanValue() ? 8 : 0);
                return;
        }
    }
}

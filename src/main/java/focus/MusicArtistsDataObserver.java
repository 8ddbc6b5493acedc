/*
 * LiveData observer for the artists list screen. Branch 0 feeds the emitted artist list to the
 * artist adapter's differ. Any other branch treats the value as a NetworkResponse and, when it is
 * non-null, opens an ErrorFragment whose retry and exit choices go to MusicArtistsRetryAction.
 */
package focus;

import androidx.lifecycle.Observer;

import com.weltaren.app.ui.audio.music.fragments.MusicArtistsFragment;

import java.util.List;

import app.network.NetworkResponse;
import mapper.PlaylistSongMapper;
import app.songs.ArtistAdapter;
import app.ui.base.ServiceHolder;
import app.activation.error.ErrorFragment;
import kotlin.jvm.internal.Intrinsics;

public final class MusicArtistsDataObserver implements Observer {

    public final int branch;
    public final MusicArtistsFragment fragment;

    public MusicArtistsDataObserver(MusicArtistsFragment f, int branch) {
        this.branch = branch;
        this.fragment = f;
    }

    @Override
    public void onChanged(Object o) {
        switch (this.branch) {
            case 0:
                MusicArtistsFragment fragment = this.fragment;
                List artists = (List) o;
                int dI = MusicArtistsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ArtistAdapter aa = fragment.artistsAdapter;
                Intrinsics.checkNotNullExpressionValue(artists, "it");
                // A null list fails at the check above, so submitList only ever sees a list.
                aa.differ.submitList(artists);
                break;
            default:
                MusicArtistsFragment fragment2 = this.fragment;
                NetworkResponse networkResponse2 = (NetworkResponse) o;
                int defaultIndex2 = MusicArtistsFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                if (networkResponse2 != null) {
                    // The dialog receives the status code taken from the response, with "retry"
                    // and "exit" as its two choices.
                    int statusCode = PlaylistSongMapper.getStatusCode(networkResponse2);
                    new ErrorFragment(statusCode, PlaylistSongMapper.listOf(new String[]{"retry", "exit"}), new ServiceHolder(new MusicArtistsRetryAction(fragment2), 1)).show(fragment2.getChildFragmentManager(), "Error Fragment");
                    // Once the dialog is shown, null is passed to j on the view model's error
                    // object.
                    fragment2.getArtistsViewModel().error.j(null);
                    break;
                }
                break;
        }

    }

}

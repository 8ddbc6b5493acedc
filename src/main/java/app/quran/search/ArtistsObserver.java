/*
 * Serves the artist list in QuranArtistsFragment. Kind 0 submits the delivered list to the artists
 * adapter's differ. Any other kind turns a non-null NetworkResponse into an error dialog offering
 * retry and exit, handled by ArtistsErrorRetryHandler.
 */
package app.quran.search;

import androidx.lifecycle.Observer;

import app.activation.error.ErrorFragment;
import mapper.PlaylistSongMapper;
import app.network.NetworkResponse;
import app.songs.ArtistAdapter;
import app.ui.base.ServiceHolder;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.fragments.QuranArtistsFragment;

import java.util.List;

public final class ArtistsObserver implements Observer {
    public final int kind;
    public final QuranArtistsFragment fragment;

    public ArtistsObserver(QuranArtistsFragment quranArtistsFragment, int i) {
        this.kind = i;
        this.fragment = quranArtistsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                QuranArtistsFragment quranArtistsFragment = this.fragment;
                List list = (List) obj;
                int i = QuranArtistsFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistsFragment, "this$0");
                ArtistAdapter artistAdapter = quranArtistsFragment.getArtistsAdapter();
                b0_2.l(list, "it");
                artistAdapter.differ.submitList(list);
                return;
            default:
                QuranArtistsFragment quranArtistsFragment2 = this.fragment;
                NetworkResponse networkResponse = (NetworkResponse) obj;
                int i2 = QuranArtistsFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistsFragment2, "this$0");
                // Clearing the error with setValue(null) re-delivers null here, and this check
                // ignores it, so one error shows one dialog. Because the stored value is null,
                // re-attaching the observer does not show the dialog again either.
                if (networkResponse != null) {
                    int message = PlaylistSongMapper.messageOf(networkResponse);
                    new ErrorFragment(message, PlaylistSongMapper.listOf(new String[]{"retry", "exit"}), new ServiceHolder(new ArtistsErrorRetryHandler(quranArtistsFragment2), 1)).show(quranArtistsFragment2.getChildFragmentManager(), "Error Fragment");
                    quranArtistsFragment2.getViewModel().error.setValue(null);
                }
                return;
        }
    }
}

/*
 * Pushes artist-screen data into QuranArtistFragment, with kind choosing the branch. Kind 0 hands
 * the album list to the albums adapter's differ, and kind 1 passes the song list to setPlaylists
 * on the songs adapter. Any other kind switches between two views based on a Boolean.
 */
package app.quran.search;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import app.songs.AlbumAdapter;
import app.songs.SongAdapter;
import app.ui.binding.SerieItemBinding;

import cb.b0_2;

import com.weltaren.app.ui.audio.quran.fragments.QuranArtistFragment;

import java.util.List;

public final class ArtistListObserver implements Observer {
    public final int kind;
    public final QuranArtistFragment fragment;

    public ArtistListObserver(QuranArtistFragment quranArtistFragment, int i) {
        this.kind = i;
        this.fragment = quranArtistFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                QuranArtistFragment quranArtistFragment = this.fragment;
                List list = (List) obj;
                int i = QuranArtistFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistFragment, "this$0");
                AlbumAdapter albumAdapter = quranArtistFragment.getAlbumsAdapter();
                b0_2.l(list, "it");
                // The album list goes to the differ only, with no extra notify call.
                albumAdapter.differ.submitList(list);
                return;
            case 1:
                QuranArtistFragment quranArtistFragment2 = this.fragment;
                List list2 = (List) obj;
                int i2 = QuranArtistFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistFragment2, "this$0");
                SongAdapter songsAdapter = quranArtistFragment2.getSongsAdapter();
                b0_2.l(list2, "it");
                songsAdapter.setPlaylists(list2);
                return;
            default:
                QuranArtistFragment quranArtistFragment3 = this.fragment;
                Boolean bool = (Boolean) obj;
                int i3 = QuranArtistFragment.DEFAULT_FLAG;
                b0_2.m(quranArtistFragment3, "this$0");
                SerieItemBinding serieItemBinding = quranArtistFragment3.binding;
                b0_2.j(serieItemBinding);
                ViewGroup titleContainer = serieItemBinding.titleContainer;
                b0_2.l(bool, "it");
                // True shows titleContainer and hides the serieCover group; false does the
                // reverse, so exactly one of the two is visible. Here 0 and 8 are View.VISIBLE and
                // View.GONE.
                titleContainer.setVisibility(bool.booleanValue() ? 0 : 8);
                SerieItemBinding serieItemBinding2 = quranArtistFragment3.binding;
                b0_2.j(serieItemBinding2);
                ((Group) serieItemBinding2.serieCover).setVisibility(bool.booleanValue() ? 8 : 0);
                return;
        }
    }
}

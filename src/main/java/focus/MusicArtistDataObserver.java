/*
 * LiveData observer for an artist screen, whose branch is fixed at construction and picks the
 * update to apply. Branch 0 feeds an album list to the album adapter's differ, and branch 1 hands
 * a song list to the songs adapter. Any other value treats the emission as a Boolean that switches
 * between the title container and the cover group. The cast in each branch must match the LiveData
 * the instance is attached to, or onChanged throws ClassCastException.
 */
package focus;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;

import com.weltaren.app.ui.audio.music.fragments.MusicArtistFragment;

import java.util.List;

import app.songs.AlbumAdapter;
import app.songs.SongAdapter;
import app.ui.binding.SerieItemBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MusicArtistDataObserver implements Observer {

    public final int branch;
    public final MusicArtistFragment fragment;

    public MusicArtistDataObserver(MusicArtistFragment f, int branch) {
        this.branch = branch;
        this.fragment = f;
    }

    @Override
    public void onChanged(Object o) {
        // One class serves several LiveData sources, so the branch number, not the runtime type of
        // the value, decides which cast is applied.
        switch (this.branch) {
            case 0:
                MusicArtistFragment fragment1 = this.fragment;
                List albums = (List) o;
                int defaultIndex1 = MusicArtistFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment1, "this$0");
                AlbumAdapter albumsAdapter = fragment1.albumsAdapter;
                // A null emission throws here, so submitList only ever receives a real list.
                Intrinsics.checkNotNullExpressionValue(albums, "it");
                albumsAdapter.differ.submitList(albums);
                break;
            case 1:
                MusicArtistFragment fragment2 = this.fragment;
                List songs = (List) o;
                int defaultIndex2 = MusicArtistFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                SongAdapter songsAdapter = fragment2.getSongsAdapter();
                Intrinsics.checkNotNullExpressionValue(songs, "it");
                songsAdapter.setPlaylists(songs);
                break;
            default:
                MusicArtistFragment fragment = this.fragment;
                Boolean show = (Boolean) o;
                int defaultIndex = MusicArtistFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SerieItemBinding serieItemBinding = fragment.binding;
                // binding is checked on each read, and an emission that arrives after it has been
                // set to null throws NullPointerException.
                Intrinsics.checkNotNull(serieItemBinding);
                ViewGroup titleContainer = serieItemBinding.titleContainer;
                Intrinsics.checkNotNullExpressionValue(show, "it");
                // The two visibilities are complementary: true shows the title container and hides
                // the cover group, and false does the reverse.
                titleContainer.setVisibility(show ? View.VISIBLE : View.GONE);
                SerieItemBinding serieItemBinding1 = fragment.binding;
                Intrinsics.checkNotNull(serieItemBinding1);
                ((Group) serieItemBinding1.serieCover).setVisibility(show ? View.GONE : View.VISIBLE);
                break;
        }
    }

}

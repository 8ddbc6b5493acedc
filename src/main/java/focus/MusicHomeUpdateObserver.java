/*
 * LiveData observer for the music home screen's "popular" rows, plus a song refresh shared by two
 * adapters. Branch 0 assigns the result of la.k_2.V on the emitted list to the playlists field of
 * both the newest and the popular song adapters, then redraws both. Branches 1, 2 and 3 fill the
 * popular albums, songs and artists rows, and the default branch fills the popular playlists row.
 * The row branches follow the same rule as the newest rows: a non-empty list shows the title and
 * row and feeds the adapter, and an empty one changes nothing.
 */
package focus;

import android.view.View;

import androidx.lifecycle.Observer;

import com.weltaren.app.ui.audio.music.fragments.MusicHomeFragment;

import java.util.List;

import app.songs.AudioSongAdapter;
import app.songs.PlaylistAdapter;
import app.ui.binding.MusicHomeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MusicHomeUpdateObserver implements Observer {

    public final int branch;
    public final MusicHomeFragment fragment;

    public MusicHomeUpdateObserver(MusicHomeFragment f, int branch) {
        this.branch = branch;
        this.fragment = f;
    }

    @Override
    public void onChanged(Object o) {
        // The branch is fixed per instance and decides both the cast and the row that is written.
        switch (branch) {
            case 0:
                MusicHomeFragment fragment = this.fragment;
                List list = (List) o;
                int initialIndex = MusicHomeFragment.INITIAL_INDEX;
                // The parameter check throws if the captured fragment is null, and the list check
                // that follows throws on a null emission.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                AudioSongAdapter adapter = fragment.newestSongsAdapter;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // V is called once per adapter. notifyDataSetChanged is required because the
                // playlists field is assigned directly rather than through a differ.
                adapter.playlists = la.k_2.V(list);
                adapter.notifyDataSetChanged();
                AudioSongAdapter adapter2 = fragment.popularSongsAdapter;
                adapter2.playlists = la.k_2.V(list);
                adapter2.notifyDataSetChanged();
                break;
            case 1:
                MusicHomeFragment f = this.fragment;
                List l = (List) o;
                int initial = MusicHomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(f, "this$0");
                Intrinsics.checkNotNullExpressionValue(l, "it");
                // An empty list leaves the popular albums row untouched. For example, two albums
                // make the title and row visible and go to the differ.
                if (!l.isEmpty()) {
                    MusicHomeBinding binding = f.binding;
                    Intrinsics.checkNotNull(binding);
                    binding.popularAlbumsTitle.setVisibility(View.VISIBLE);
                    MusicHomeBinding binding2 = f.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.popularAlbumsRow.setVisibility(View.VISIBLE);
                    f.popularAlbumsAdapter.differ.submitList(l);
                }
                break;
            case 2:
                MusicHomeFragment fragment2 = this.fragment;
                List list2 = (List) o;
                int initialIndex2 = MusicHomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                if (!list2.isEmpty()) {
                    MusicHomeBinding binding3 = fragment2.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.popularSongsTitle.setVisibility(View.VISIBLE);
                    MusicHomeBinding binding4 = fragment2.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.popularSongsRow.setVisibility(View.VISIBLE);
                    // Popular songs use submitSongs, the same way the newest songs row is filled.
                    fragment2.popularSongsAdapter.submitSongs(list2);
                }
                break;
            case 3:
                MusicHomeFragment f3 = this.fragment;
                List list3 = (List) o;
                int initial3 = MusicHomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(f3, "this$0");
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                // The same rule applies to artists: nothing happens on an empty list.
                if (!list3.isEmpty()) {
                    MusicHomeBinding binding5 = f3.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.popularArtistsTitle.setVisibility(View.VISIBLE);
                    MusicHomeBinding binding6 = f3.binding;
                    Intrinsics.checkNotNull(binding6);
                    binding6.popularArtistsRow.setVisibility(View.VISIBLE);
                    f3.popularArtistsAdapter.differ.submitList(list3);
                    break;
                }
                break;
            default:
                MusicHomeFragment fragment3 = this.fragment;
                List list4 = (List) o;
                int initialIndex4 = MusicHomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(list4, "it");
                // The non-empty check guards the playlists row in the same way.
                if (!list4.isEmpty()) {
                    MusicHomeBinding binding7 = fragment3.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.popularPlaylistsTitle.setVisibility(View.VISIBLE);
                    MusicHomeBinding binding8 = fragment3.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.popularPlaylistsRow.setVisibility(View.VISIBLE);
                    PlaylistAdapter adapter3 = fragment3.popularPlaylistsAdapter;
                    adapter3.differ.submitList(list4);
                    // As with the newest playlists, a full redraw follows the differ submit.
                    adapter3.notifyDataSetChanged();
                    break;
                }
                break;
        }

    }

}

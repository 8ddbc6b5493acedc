/*
 * LiveData observer for the music home screen's "newest" rows, where the branch picks the row: 0
 * for albums, 1 for songs, 2 for artists and any other value for playlists. Each branch reveals
 * the row's title and list only when the emitted list is non-empty, then hands the list to that
 * row's adapter. An empty list leaves both the row's visibility and its contents untouched.
 * Nothing here sets a row back to GONE.
 */
package focus;

import android.view.View;

import androidx.lifecycle.Observer;

import com.weltaren.app.ui.audio.music.fragments.MusicHomeFragment;

import java.util.List;

import app.songs.PlaylistAdapter;
import app.ui.binding.MusicHomeBinding;
import kotlin.jvm.internal.Intrinsics;

public final class MusicHomeSectionObserver implements Observer {

    public final int branch;
    public final MusicHomeFragment fragment;

    public MusicHomeSectionObserver(MusicHomeFragment f, int branch) {
        this.branch = branch;
        this.fragment = f;
    }

    @Override
    public void onChanged(Object o) {
        // Each instance serves one row, so its branch must match the LiveData it observes: every
        // case casts the value to a List and writes a fixed row.
        switch (this.branch) {
            case 0:
                MusicHomeFragment fragment = this.fragment;
                List list = (List) o;
                int initialIndex = MusicHomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // A null list throws here, so only non-null lists reach the emptiness test.
                Intrinsics.checkNotNullExpressionValue(list, "it");
                // An empty list skips both the visibility change and the adapter update, leaving
                // the row in whatever state it already has.
                if (!list.isEmpty()) {
                    MusicHomeBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    // Title and row are made visible before the data is submitted. For example, a
                    // list of three albums shows the header and then diffs those three items into
                    // the row.
                    binding.newestAlbumsTitle.setVisibility(View.VISIBLE);
                    MusicHomeBinding binding2 = fragment.binding;
                    Intrinsics.checkNotNull(binding2);
                    binding2.newestAlbumsRow.setVisibility(View.VISIBLE);
                    fragment.newestAlbumsAdapter.differ.submitList(list);
                    break;
                }
                break;
            case 1:
                MusicHomeFragment fragment2 = this.fragment;
                List list2 = (List) o;
                int initialIndex2 = MusicHomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                Intrinsics.checkNotNullExpressionValue(list2, "it");
                if (!list2.isEmpty()) {
                    MusicHomeBinding binding3 = fragment2.binding;
                    Intrinsics.checkNotNull(binding3);
                    binding3.newestSongsTitle.setVisibility(View.VISIBLE);
                    MusicHomeBinding binding4 = fragment2.binding;
                    Intrinsics.checkNotNull(binding4);
                    binding4.newestSongsRow.setVisibility(View.VISIBLE);
                    // Songs go through the adapter's submitSongs rather than straight to a differ.
                    fragment2.newestSongsAdapter.submitSongs(list2);
                }
                break;
            case 2:
                MusicHomeFragment fragment3 = this.fragment;
                List list3 = (List) o;
                int initialIndex3 = MusicHomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment3, "this$0");
                Intrinsics.checkNotNullExpressionValue(list3, "it");
                if (!list3.isEmpty()) {
                    MusicHomeBinding binding5 = fragment3.binding;
                    Intrinsics.checkNotNull(binding5);
                    binding5.newestArtistsTitle.setVisibility(View.VISIBLE);
                    MusicHomeBinding binding6 = fragment3.binding;
                    Intrinsics.checkNotNull(binding6);
                    binding6.newestArtistsRow.setVisibility(View.VISIBLE);
                    fragment3.newestArtistsAdapter.differ.submitList(list3);
                    break;
                }
                break;
            default:
                MusicHomeFragment fragment4 = this.fragment;
                List list4 = (List) o;
                int initialIndex4 = MusicHomeFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(fragment4, "this$0");
                Intrinsics.checkNotNullExpressionValue(list4, "it");
                if (!list4.isEmpty()) {
                    MusicHomeBinding binding7 = fragment4.binding;
                    Intrinsics.checkNotNull(binding7);
                    binding7.newestPlaylistsTitle.setVisibility(View.VISIBLE);
                    MusicHomeBinding binding8 = fragment4.binding;
                    Intrinsics.checkNotNull(binding8);
                    binding8.newestPlaylistsRow.setVisibility(View.VISIBLE);
                    PlaylistAdapter adapter2 = fragment4.newestPlaylistsAdapter;
                    adapter2.differ.submitList(list4);
                    // Playlists get a full notifyDataSetChanged after the differ submit, unlike
                    // the albums and artists rows.
                    adapter2.notifyDataSetChanged();
                    break;
                }
                break;
        }

    }

}

/*
 * Routes callbacks to one of several screens, using kind to pick the branch and target to hold the
 * object that branch works on. As a LiveData observer, onChanged reads kind and casts both target
 * and the incoming value to the types that branch expects, so a mismatched pair fails with a
 * ClassCastException. As a function, apply ignores kind, executes target as an SQLite statement
 * and returns null. Kinds 13 to 21 each have their own branch, and any other kind runs the
 * live-category list update.
 */
package app.bundle;

import android.net.Uri;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.sqlite.db.SupportSQLiteDatabase;

import androidx.navigation.fragment.NavHostFragment;

import app.audio.viewmodels.AudioMainViewModel;
import app.song.Song;
import app.songs.AlbumAdapter;
import app.ui.binding.AudioAlbumsBinding;
import app.ui.binding.MusicSideBinding;
import app.ui.binding.QuranSideBinding;
import app.categories.CategoryAdapter;
import vodcategories.VODCategoriesAdapter;

import com.weltaren.app.model.orca.vod.SeriePlayProgress;
import com.weltaren.app.ui.audio.fragments.AudioAlbumsFragment;
import com.weltaren.app.ui.audio.fragments.AudioPlaylistsFragment;
import com.weltaren.app.ui.audio.music.fragments.MusicSideFragment;
import com.weltaren.app.ui.audio.quran.fragments.QuranArtistsFragment;
import com.weltaren.app.ui.audio.quran.fragments.QuranCreatePlaylistFragment;
import com.weltaren.app.ui.audio.quran.fragments.QuranSideFragment;
import com.weltaren.app.ui.common.vod.trailerplayer.TrailerPlayerFragment;
import com.weltaren.app.ui.common.vod.vodcategories.VODCategoriesFragment;
import com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment;
import com.weltaren.app.ui.live.categories.LiveCategoriesFragment;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import cb.Intrinsics;

import r2.m0_2;
import r2.n0_2;
import r2.z0_2;


/**
 * Shared callback implementation; {@code kind} selects which behaviour runs and what {@code target} holds.
 */
public final class TaskDispatcher implements androidx.arch.core.util.Function, androidx.lifecycle.Observer {
    /**
     * Fixed at construction: values 13 to 21 select a named branch in onChanged, and every other
     * value selects the default branch.
     */
    public final int kind;
    /**
     * The owner of the callback, stored untyped; its real type must match the branch chosen by
     * kind, because each branch casts it without a check.
     */
    public final Object target;
    public TaskDispatcher(final Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final Object apply(final Object o) {
        androidx.sqlite.db.SupportSQLiteStatement task = (androidx.sqlite.db.SupportSQLiteStatement)this.target;
        // The database handed in is cast but otherwise unused; only the stored statement is
        // executed.
        SupportSQLiteDatabase argument = (SupportSQLiteDatabase)o;
        task.execute();
        return null;
    }

    @Override
    public final void onChanged(final Object o) {
        // No branch falls through, since each one ends in break or return.
        switch (this.kind) {
            default: {
                LiveCategoriesFragment liveCategoriesFragment = (LiveCategoriesFragment)this.target;
                List list = (List)o;
                Intrinsics.m(liveCategoriesFragment, "this$0");
                final CategoryAdapter adapter = liveCategoriesFragment.adapter;
                // A missing adapter ends the callback by throwing instead of updating the list.
                if (adapter == null) {
                    Intrinsics.w("adapter");
                    throw null;
                }
                Intrinsics.l(list, "it");
                // The whole category list is replaced rather than merged, and notifyDataSetChanged
                // then redraws every row.
                adapter.categories = la.k_2.V(list);
                adapter.notifyDataSetChanged();
                break;
            }
            case 13: {
                AudioAlbumsFragment audioAlbumsFragment = (AudioAlbumsFragment)this.target;
                final List list2 = (List)o;
                Intrinsics.m(audioAlbumsFragment, "this$0");
                final AlbumAdapter adapter2 = audioAlbumsFragment.adapter;
                Intrinsics.l(list2, "it");
                // Unlike the category branches, the adapter is used without a null check, and the
                // list goes to its differ instead of being assigned directly.
                adapter2.differ.submitList(list2);
                break;
            }
            case 14: {
                AudioPlaylistsFragment audioPlaylistsFragment = (AudioPlaylistsFragment)this.target;
                final String s = (String)o;
                Intrinsics.m(audioPlaylistsFragment, "this$0");
                if (Intrinsics.h((Object)s, (Object)"success")) {
                    // Both toasts use duration 1, which is Toast.LENGTH_LONG.
                    Toast.makeText(audioPlaylistsFragment.requireActivity().getApplicationContext(), R.string.delete_success_msg, 1).show();
                }
                else if (Intrinsics.h((Object)s, (Object)"error")) {
                    Toast.makeText(audioPlaylistsFragment.requireActivity().getApplicationContext(), R.string.delete_error_msg, 1).show();
                }
                // A null value skips this step, so null is passed to deleteStatus only after a
                // non-null status.
                if (s != null) {
                    audioPlaylistsFragment.getViewModel().deleteStatus.j(null);
                    break;
                }
                break;
            }
            case 15: {
                final MusicSideFragment musicSideFragment = (MusicSideFragment)this.target;
                final List list3 = (List)o;
                Intrinsics.m(musicSideFragment, "this$0");
                // A null list leaves the current playlist, the marquee and the player untouched.
                if (list3 == null) {
                    return;
                }
                musicSideFragment.startMarquee();
                // The capacity is the song count when the input is a Collection, and 10 otherwise.
                final ArrayList list4 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list3, 10));
                for (final Song song : (Iterable<Song>)list3) {
                    final String value = song.getUrl();
                    Intrinsics.j((Object)value);
                    final Uri uri = Uri.parse(value);
                    // Each song becomes a media item for its parsed URL and is tagged with the
                    // Song object itself.
                    list4.add(new com.google.android.exoplayer2.MediaItem.Builder().setUri(uri).setTag(song).build());
                }
                final List mediaItems = okhttp3.internal.Util.toImmutableList(list4);
                // The old queue is emptied and playback stopped before the new items are set;
                // passing true to setMediaItems resets the position, and the seek below then picks
                // the start track.
                musicSideFragment.getPlayer().removeMediaItems(0, Integer.MAX_VALUE);
                musicSideFragment.getPlayer().stop();
                musicSideFragment.getPlayer().setMediaItems(mediaItems, true);
                final com.google.android.exoplayer2.ExoPlayer player = musicSideFragment.getPlayer();
                // selectedIndex must already hold a number. For three songs and an index of 1,
                // playback starts at the second song from its default position.
                final Object selected = musicSideFragment.getViewModel().selectedIndex.getValue();
                Intrinsics.j(selected);
                player.seekToDefaultPosition(((Number)selected).intValue());
                final com.google.android.exoplayer2.ExoPlayer activePlayer = musicSideFragment.getPlayer();
                // prepare runs after the items and the seek are set, so loading begins on the
                // chosen track; play is called last, after the player view is configured.
                activePlayer.prepare();
                final MusicSideBinding binding = musicSideFragment.binding;
                Intrinsics.j(binding);
                binding.playerView.setShowShuffleButton(true);
                final MusicSideBinding binding2 = musicSideFragment.binding;
                Intrinsics.j(binding2);
                binding2.playerView.setRepeatToggleModes(2);
                musicSideFragment.getPlayer().play();
                break;
            }
            case 16: {
                final QuranArtistsFragment quranArtistsFragment = (QuranArtistsFragment)this.target;
                final Boolean isLoading = (Boolean)o;
                Intrinsics.m(quranArtistsFragment, "this$0");
                final AudioAlbumsBinding binding3 = quranArtistsFragment.binding;
                Intrinsics.j(binding3);
                final ViewGroup loadingView = binding3.loadingView;
                Intrinsics.l(isLoading, "it");
                // 0 and 8 are View.VISIBLE and View.GONE, so true shows only the loading view and
                // false shows only the content view, and exactly one of the two is visible.
                loadingView.setVisibility(isLoading ? 0 : 8);
                final AudioAlbumsBinding binding4 = quranArtistsFragment.binding;
                Intrinsics.j(binding4);
                binding4.contentView.setVisibility(isLoading ? 8 : 0);
                break;
            }
            case 17: {
                final QuranCreatePlaylistFragment quranCreatePlaylistFragment = (QuranCreatePlaylistFragment)this.target;
                final Boolean created = (Boolean)o;
                Intrinsics.m(quranCreatePlaylistFragment, "this$0");
                Intrinsics.l(created, "it");
                // A false value does nothing; true first asks the activity-held view model to
                // refetch playlists and then navigates to the playlist screen.
                if (created) {
                    ((AudioMainViewModel)quranCreatePlaylistFragment.activityHolder.getValue()).refetchPlaylists();
                    NavHostFragment.findNavController(quranCreatePlaylistFragment).navigate(R.id.audioPlaylistFragment2, null, null, null);
                    break;
                }
                break;
            }
            case 18: {
                final QuranSideFragment quranSideFragment = (QuranSideFragment)this.target;
                final List list5 = (List)o;
                Intrinsics.m(quranSideFragment, "this$0");
                // Same flow and ordering as the music branch, but using this fragment's own
                // marquee call, player, view model and binding.
                if (list5 == null) {
                    return;
                }
                quranSideFragment.enableMarquee();
                final ArrayList list6 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list5, 10));
                for (final Song song2 : (Iterable<Song>)list5) {
                    final String value2 = song2.getUrl();
                    Intrinsics.j((Object)value2);
                    final Uri uri2 = Uri.parse(value2);
                    list6.add(new com.google.android.exoplayer2.MediaItem.Builder().setUri(uri2).setTag(song2).build());
                }
                final List mediaItems2 = okhttp3.internal.Util.toImmutableList(list6);
                quranSideFragment.getPlayer().removeMediaItems(0, Integer.MAX_VALUE);
                quranSideFragment.getPlayer().stop();
                quranSideFragment.getPlayer().setMediaItems(mediaItems2, true);
                final com.google.android.exoplayer2.ExoPlayer player2 = quranSideFragment.getPlayer();
                final Object selected2 = quranSideFragment.getViewModel().selectedIndex.getValue();
                Intrinsics.j(selected2);
                player2.seekToDefaultPosition(((Number)selected2).intValue());
                final com.google.android.exoplayer2.ExoPlayer activePlayer2 = quranSideFragment.getPlayer();
                activePlayer2.prepare();
                final QuranSideBinding binding5 = quranSideFragment.binding;
                Intrinsics.j(binding5);
                binding5.playerView.setShowShuffleButton(true);
                final QuranSideBinding binding6 = quranSideFragment.binding;
                Intrinsics.j(binding6);
                binding6.playerView.setRepeatToggleModes(2);
                quranSideFragment.getPlayer().play();
                break;
            }
            case 19: {
                final TrailerPlayerFragment trailerPlayerFragment = (TrailerPlayerFragment)this.target;
                final String s2 = (String)o;
                Intrinsics.m(trailerPlayerFragment, "this$0");
                Intrinsics.l(s2, "it");
                // The received string is played from the fragment's stored position, not from the
                // start.
                trailerPlayerFragment.startPlayback(s2, trailerPlayerFragment.position);
                break;
            }
            case 20: {
                final VODCategoriesFragment vodCategoriesFragment = (VODCategoriesFragment)this.target;
                final List list7 = (List)o;
                Intrinsics.m(vodCategoriesFragment, "this$0");
                final VODCategoriesAdapter categoriesAdapter = vodCategoriesFragment.adapter;
                // As in the default branch, a missing adapter throws, and a new list replaces the
                // old one wholesale before every row is redrawn.
                if (categoriesAdapter == null) {
                    Intrinsics.w("categoriesAdapter");
                    throw null;
                }
                Intrinsics.l(list7, "it");
                categoriesAdapter.categories = la.k_2.V(list7);
                categoriesAdapter.notifyDataSetChanged();
                break;
            }
            case 21: {
                final VODPlayerFragment vodPlayerFragment = (VODPlayerFragment)this.target;
                final SeriePlayProgress seriePlayProgress = (SeriePlayProgress)o;
                Intrinsics.m(vodPlayerFragment, "this$0");
                // Saved series progress wins when it is present; with null, the fragment's own
                // playbackPosition is used, and both calls load the same getUrl() source.
                if (seriePlayProgress != null) {
                    vodPlayerFragment.loadMedia(vodPlayerFragment.getUrl(), seriePlayProgress.getProgress());
                    break;
                }
                vodPlayerFragment.loadMedia(vodPlayerFragment.getUrl(), vodPlayerFragment.playbackPosition);
                break;
            }
        }
    }
}

package app.bundle;

import android.net.Uri;
import android.view.Display;
import android.view.ViewGroup;
import android.widget.Toast;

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

import r2.h0_2;
import r2.m0_2;
import r2.n0_2;
import r2.z0_2;

import w5.l0_2;

/**
 * Shared callback implementation; {@code kind} selects which behaviour runs and what {@code target} holds.
 */
public final class TaskDispatcher implements n.a_2, q4.r_2.b_2, q4.r_2.a_2, q4.g_2, w2.a_2.d_2, i3.s_2.g_2, t3.z_2.a_2, u2.h_2.a_2, r4.l_2.b_2.a_2, androidx.lifecycle.u_2, h9.d_2{
    /**
     * Must match a case in whichever callback method runs. A kind outside the listed cases falls
     * to that method's default branch, which casts target to that branch's type.
     */
    public final int kind;
    public final Object target;
    /**
     * Target and kind are fixed here. A mismatched pair only fails, with a ClassCastException,
     * when a callback first runs.
     */
    public TaskDispatcher(final Object o, int kind) {
        this.kind = kind;
        this.target = o;
    }

    @Override
    public final void a(Object o) {
        // Kinds 2 to 5 each forward target to a different listener method. Every other kind takes
        // this default branch and casts target as r4.p_2.
        switch (this.kind) {
            default: {
                r4.p_2 value = (r4.p_2)this.target;
                z0_2.d_2 listener = (z0_2.d_2)o;
                listener.p(value);
                break;
            }
            case 5: {
                d4.c_2 value = (d4.c_2)this.target;
                z0_2.d_2 listener = (z0_2.d_2)o;
                listener.e(value);
                break;
            }
            case 4: {
                j3.a_2 value = (j3.a_2)this.target;
                z0_2.d_2 listener = (z0_2.d_2)o;
                listener.m(value);
                break;
            }
            case 3: {
                r2.m_2 value = (r2.m_2)this.target;
                z0_2.d_2 listener = (z0_2.d_2)o;
                listener.T(value);
                break;
            }
            case 2: {
                n4.l_2 value = (n4.l_2)this.target;
                z0_2.d_2 listener = (z0_2.d_2)o;
                listener.c0(value);
                break;
            }
        }
    }

    @Override
    public final Object apply(final Object o) {
        SyncTask task = (SyncTask)this.target;
        i1.a_2 argument = (i1.a_2)o;
        // Runs the held task and always returns null.
        task.execute();
        return null;
    }

    @Override
    public final void b(final Object o) {
        Exception ex = (Exception)this.target;
        v2.i_2.a_2 dispatcher = (v2.i_2.a_2)o;
        dispatcher.e(ex);
    }

    @Override
    public final void d(final u2.h_2 buffer) {
        e4.c_2 owner = (e4.c_2)this.target;
        // The buffer must be an e4.c_2.c_3, or the cast throws before anything is added.
        d4.m_2 output = (e4.c_2.c_3)buffer;
        Objects.requireNonNull(owner);
        // f() runs on the output before it joins owner.b, so the list only receives outputs that
        // f() has already been called on.
        output.f();
        owner.b.add(output);
    }

    @Override
    public final int e(final Object o) {
        h0_2 value = (h0_2)this.target;
        i3.n_2 entry = (i3.n_2)o;
        Pattern pattern = i3.s_2.a;
        int result;
        try {
            // Scores 1 when the entry matches value and 0 when it does not.
            result = (entry.e(value) ? 1 : 0);
        }
        catch (i3.s_2.c_2 ignored) {
            // a failed query scores -1
            result = -1;
        }
        return result;
    }

    @Override
    public final void f(final Object o) {
        // Kinds 13 to 21 are handled below. Any other kind is treated as the live categories
        // fragment.
        switch (this.kind) {
            default: {
                LiveCategoriesFragment liveCategoriesFragment = (LiveCategoriesFragment)this.target;
                List list = (List)o;
                Intrinsics.m(liveCategoriesFragment, "this$0");
                final CategoryAdapter adapter = liveCategoriesFragment.adapter;
                // The throw null raises a NullPointerException if the adapter has not been
                // assigned yet.
                if (adapter == null) {
                    Intrinsics.w("adapter");
                    throw null;
                }
                Intrinsics.l(list, "it");
                adapter.categories = la.k_2.V(list);
                adapter.a.b();
                break;
            }
            case 13: {
                AudioAlbumsFragment audioAlbumsFragment = (AudioAlbumsFragment)this.target;
                final List list2 = (List)o;
                Intrinsics.m(audioAlbumsFragment, "this$0");
                final AlbumAdapter adapter2 = audioAlbumsFragment.adapter;
                Intrinsics.l(list2, "it");
                adapter2.differ.b(list2);
                break;
            }
            case 14: {
                AudioPlaylistsFragment audioPlaylistsFragment = (AudioPlaylistsFragment)this.target;
                final String s = (String)o;
                Intrinsics.m(audioPlaylistsFragment, "this$0");
                // Only the exact strings "success" and "error" show a toast. Any other value shows
                // nothing.
                if (Intrinsics.h((Object)s, (Object)"success")) {
                    Toast.makeText(audioPlaylistsFragment.X().getApplicationContext(), R.string.delete_success_msg, 1).show();
                }
                else if (Intrinsics.h((Object)s, (Object)"error")) {
                    Toast.makeText(audioPlaylistsFragment.X().getApplicationContext(), R.string.delete_error_msg, 1).show();
                }
                // A null status matches neither toast and skips this reset, so clearing the status
                // after a result cannot repeat the toast.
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
                // A null list leaves the current player queue as it is.
                if (list3 == null) {
                    return;
                }
                musicSideFragment.startMarquee();
                final ArrayList list4 = new ArrayList(la.h_2.E(list3, 10));
                for (final Song song : (Iterable<Song>)list3) {
                    final m0_2.d_2.a_2 itemBuilder = new m0_2.d_2.a_2();
                    final m0_2.f_2.a_2 optionsBuilder = new m0_2.f_2.a_2(null);
                    final List emptyItems = Collections.emptyList();
                    final w5.u_2<Object> emptyExtras = l0_2.l;
                    final m0_2.g_2.a_2 settingsBuilder = new m0_2.g_2.a_2();
                    final m0_2.j_2 requestInfo = m0_2.j_2.k;
                    // Each song becomes one media item carrying its parsed URL and the Song
                    // itself, so the queue order equals the list order.
                    final String value = song.getUrl();
                    Intrinsics.j((Object)value);
                    final Uri uri = Uri.parse(value);
                    q4.a_2.e(optionsBuilder.b == null || optionsBuilder.a != null);
                    final m0_2.i_2 properties = (uri != null)
                            ? new m0_2.i_2(uri, null, (optionsBuilder.a != null) ? new m0_2.f_2(optionsBuilder, null) : null, null, emptyItems, null, emptyExtras, song, null)
                            : null;
                    list4.add(new m0_2("", itemBuilder.a(), properties, settingsBuilder.a(), n0_2.N, requestInfo, null));
                }
                // The old queue is removed over the range 0 to Integer.MAX_VALUE before the new
                // items are set.
                final List mediaItems = lb.c_2.w(list4);
                ((r2.b0_2)musicSideFragment.getPlayer()).v0(0, Integer.MAX_VALUE);
                ((r2.b0_2)musicSideFragment.getPlayer()).H0();
                ((r2.b0_2)musicSideFragment.getPlayer()).C0(mediaItems, true);
                final r2.o_2 player = musicSideFragment.getPlayer();
                // The selected index is applied after the new items are set, so it refers to a
                // position in the new list.
                final Object selected = musicSideFragment.getViewModel().selectedIndex.d();
                Intrinsics.j(selected);
                ((r2.d_2)player).c0(((Number)selected).intValue());
                final r2.b0_2 activePlayer = (r2.b0_2)musicSideFragment.getPlayer();
                activePlayer.b();
                final MusicSideBinding binding = musicSideFragment.binding;
                Intrinsics.j(binding);
                binding.playerView.setShowShuffleButton(true);
                final MusicSideBinding binding2 = musicSideFragment.binding;
                Intrinsics.j(binding2);
                binding2.playerView.setRepeatToggleModes(2);
                ((r2.d_2)musicSideFragment.getPlayer()).g();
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
                // 0 and 8 are View.VISIBLE and View.GONE, so exactly one of the loading and
                // content views is shown.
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
                // A false result leaves the screen as it is.
                if (created) {
                    ((AudioMainViewModel)quranCreatePlaylistFragment.activityHolder.getValue()).refetchPlaylists();
                    // Playlists are refetched before navigating to the playlist screen.
                    NavHostFragment.h0(quranCreatePlaylistFragment).k(R.id.audioPlaylistFragment2, null, null, null);
                    break;
                }
                break;
            }
            case 18: {
                final QuranSideFragment quranSideFragment = (QuranSideFragment)this.target;
                final List list5 = (List)o;
                Intrinsics.m(quranSideFragment, "this$0");
                // Same flow as the music side case. A null list leaves the queue untouched.
                if (list5 == null) {
                    return;
                }
                quranSideFragment.enableMarquee();
                final ArrayList list6 = new ArrayList(la.h_2.E(list5, 10));
                for (final Song song2 : (Iterable<Song>)list5) {
                    final m0_2.d_2.a_2 itemBuilder2 = new m0_2.d_2.a_2();
                    final m0_2.f_2.a_2 optionsBuilder2 = new m0_2.f_2.a_2(null);
                    final List emptyItems2 = Collections.emptyList();
                    final w5.u_2<Object> emptyExtras2 = l0_2.l;
                    final m0_2.g_2.a_2 settingsBuilder2 = new m0_2.g_2.a_2();
                    final m0_2.j_2 requestInfo2 = m0_2.j_2.k;
                    final String value2 = song2.getUrl();
                    Intrinsics.j((Object)value2);
                    final Uri uri2 = Uri.parse(value2);
                    q4.a_2.e(optionsBuilder2.b == null || optionsBuilder2.a != null);
                    final m0_2.i_2 properties2 = (uri2 != null)
                            ? new m0_2.i_2(uri2, null, (optionsBuilder2.a != null) ? new m0_2.f_2(optionsBuilder2, null) : null, null, emptyItems2, null, emptyExtras2, song2, null)
                            : null;
                    list6.add(new m0_2("", itemBuilder2.a(), properties2, settingsBuilder2.a(), n0_2.N, requestInfo2, null));
                }
                final List mediaItems2 = lb.c_2.w(list6);
                ((r2.b0_2)quranSideFragment.getPlayer()).v0(0, Integer.MAX_VALUE);
                ((r2.b0_2)quranSideFragment.getPlayer()).H0();
                ((r2.b0_2)quranSideFragment.getPlayer()).C0(mediaItems2, true);
                final r2.o_2 player2 = quranSideFragment.getPlayer();
                final Object selected2 = quranSideFragment.getViewModel().selectedIndex.d();
                Intrinsics.j(selected2);
                ((r2.d_2)player2).c0(((Number)selected2).intValue());
                final r2.b0_2 activePlayer2 = (r2.b0_2)quranSideFragment.getPlayer();
                activePlayer2.b();
                final QuranSideBinding binding5 = quranSideFragment.binding;
                Intrinsics.j(binding5);
                binding5.playerView.setShowShuffleButton(true);
                final QuranSideBinding binding6 = quranSideFragment.binding;
                Intrinsics.j(binding6);
                binding6.playerView.setRepeatToggleModes(2);
                ((r2.d_2)quranSideFragment.getPlayer()).g();
                break;
            }
            case 19: {
                final TrailerPlayerFragment trailerPlayerFragment = (TrailerPlayerFragment)this.target;
                final String s2 = (String)o;
                Intrinsics.m(trailerPlayerFragment, "this$0");
                Intrinsics.l(s2, "it");
                // The trailer starts from the fragment's stored position, not from zero.
                trailerPlayerFragment.startPlayback(s2, trailerPlayerFragment.position);
                break;
            }
            case 20: {
                final VODCategoriesFragment vodCategoriesFragment = (VODCategoriesFragment)this.target;
                final List list7 = (List)o;
                Intrinsics.m(vodCategoriesFragment, "this$0");
                final VODCategoriesAdapter categoriesAdapter = vodCategoriesFragment.categoriesAdapter;
                if (categoriesAdapter == null) {
                    Intrinsics.w("categoriesAdapter");
                    throw null;
                }
                Intrinsics.l(list7, "it");
                categoriesAdapter.categories = la.k_2.V(list7);
                categoriesAdapter.a.b();
                break;
            }
            case 21: {
                final VODPlayerFragment vodPlayerFragment = (VODPlayerFragment)this.target;
                final SeriePlayProgress seriePlayProgress = (SeriePlayProgress)o;
                Intrinsics.m(vodPlayerFragment, "this$0");
                // Stored series progress takes precedence. Without it, playback resumes from the
                // fragment's own playbackPosition.
                if (seriePlayProgress != null) {
                    vodPlayerFragment.loadMedia(vodPlayerFragment.getUrl(), seriePlayProgress.getProgress());
                    break;
                }
                vodPlayerFragment.loadMedia(vodPlayerFragment.getUrl(), vodPlayerFragment.playbackPosition);
                break;
            }
        }
    }

    @Override
    public void g(Object o, q4.l_2 flags) {
        r2.b0_2 source = (r2.b0_2)this.target;
        ((z0_2.d_2)o).b0(source.f, new z0_2.c_2(flags));
    }

    public final void h(Display defaultDisplay) {
        r4.l_2 helper = (r4.l_2)this.target;
        Objects.requireNonNull(helper);
        long n;
        if (defaultDisplay != null) {
            // Frame period in nanoseconds: at 60 Hz, 1e9 / 60 gives 16,666,666.
            helper.k = (long)(1.0E9 / defaultDisplay.getRefreshRate());
            // l is 80% of the period in integer math. At 60 Hz that is 16,666,666 * 80 / 100 =
            // 13,333,332 ns.
            n = helper.k * 80L / 100L;
        }
        else {
            q4.s_2.h("VideoFrameReleaseHelper", "Unable to query display refresh rate");
            // Without a display, both fields get the same sentinel value instead of a derived
            // period.
            n = -9223372036854775807L;
            helper.k = -9223372036854775807L;
        }
        helper.l = n;
    }

    @Override
    public final long c(long n) {
        final w2.p_2 processor = (w2.p_2)this.target;
        return processor.f(n);
    }
}

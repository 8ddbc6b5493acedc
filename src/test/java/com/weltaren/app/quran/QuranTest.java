/*
 * Drives QuranActivity under Robolectric against a StandInServer, with the device stored as
 * activated and the Quran host and audio credentials pointing at that server. Each test builds the
 * activity, waits with StandInSetup.waitFor until the loading overlay is gone and the fragment
 * container shows, then moves through the side menu and checks screens by list row counts, texts
 * and navigation destinations. The current page is the NavHostFragment's primary navigation
 * fragment, and item() forces a RecyclerView layout so view holders exist to read and click.
 * Several tests stop the server mid-flow to reach error dialogs, restarting it on the same port
 * afterwards.
 */
package com.weltaren.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.activation.error.ErrorFragment;
import app.preferences.SharedPreferenceStore;
import app.ui.quran.QuranMainViewModel;

import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.ui.audio.quran.QuranActivity;
import com.weltaren.app.ui.audio.quran.fragments.QuranArtistsFragment;
import com.weltaren.app.ui.audio.quran.fragments.QuranHomeFragment;
import com.weltaren.app.ui.audio.quran.fragments.QuranSideFragment;
import com.google.android.exoplayer2.Player;
import com.weltaren.promaxlite.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Quran, behind the activation check, against the stand-in's Quran server. */
@RunWith(RobolectricTestRunner.class)
public class QuranTest {
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;

    @Before
    public void activated() throws Exception {
        server = StandInServer.start(0);
        String base = "http://127.0.0.1:" + server.port() + "/";
        // JVM-wide: this property stays set after the test.
        System.setProperty("mediacenter.baseUrl", base);
        // Paired with allowExit in stop(), so every test that calls this reverses it in teardown.
        StandInSetup.blockExit();
        // Written directly with commit(), which writes synchronously, so the locale is stored
        // before the activity starts; English texts asserted later, such as "Playlist deleted",
        // depend on it.
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        // The values an activated device holds; the expiry date lies far in the future so the
        // activation check passes.
        prefs.setDeviceMacAuth("02:00:00:00:00:00");
        prefs.setDeviceMacWifi("02:00:00:00:00:01");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("123456");
        prefs.setOrcaAccessToken("access-token");
        prefs.setOrcaActivationDate("2026-12-01 10:00:00");
        prefs.setOrcaExpDate("2099-12-31 23:59:59");
        // What the loading screen's audio step stores from the catalogue's mp3Config.
        prefs.setMusicHost(base + "music");
        // Both hosts are paths on the one server, so stopping it makes music and Quran unreachable
        // together.
        prefs.setQuranHost(base + "quran");
        prefs.setAudioUsername("orca");
        prefs.setAudioPassword("orca-pass");
        // Called last, once every preference it is given has been filled in.
        StandInSetup.handCatalogClient(app, prefs);
    }

    @After
    public void stop() {
        StandInSetup.allowExit();
        // Resets the JVM default locale so a locale left by this test does not reach the next one.
        Locale.setDefault(Locale.ENGLISH);
        server.stop();
    }

    private static QuranActivity quran() {
        // setup() moves the activity through create, start and resume; idling the main looper then
        // runs work posted during startup.
        QuranActivity activity = Robolectric.buildActivity(QuranActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(QuranActivity activity) {
        // The navigation host lives in audio_fragment_container; the page on screen is its child
        // manager's primary navigation fragment.
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.audio_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean loaded(QuranActivity activity) {
        // Both conditions must hold: during loading the overlay is visible and the container
        // hidden.
        return activity.findViewById(R.id.loading_overlay).getVisibility() == View.GONE
                && activity.findViewById(R.id.audio_fragment_container).getVisibility() == View.VISIBLE;
    }

    private static ErrorFragment errorDialog(QuranActivity activity) {
        // Null until the dialog is added, and its view is null until created, which is why the
        // first test checks both.
        return (ErrorFragment) activity.getSupportFragmentManager().findFragmentByTag("Error Fragment");
    }

    @Test
    public void theCatalogueLoadsBehindTheOverlayAndRetryLoadsAgainAfterAnError() throws Exception {
        // Kept so the server can be restarted on the same address the stored hosts were built
        // from.
        int port = server.port();
        server.stop(); // the Quran server is unreachable
        QuranActivity activity = quran();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_overlay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.audio_fragment_container).getVisibility());
        StandInSetup.waitFor(() -> errorDialog(activity) != null && errorDialog(activity).getView() != null);
        View dialog = errorDialog(activity).requireView();
        assertEquals(app.getString(R.string.connection_error), ((TextView) dialog.findViewById(R.id.errorMessage)).getText().toString());
        assertFalse(loaded(activity));

        // Restarted on the saved port, so the hosts written in @Before point at it again.
        server = StandInServer.start(port); // back: Retry signs in (handshake on the 401) and loads
        dialog.findViewById(R.id.retry_btn).performClick();
        StandInSetup.waitFor(() -> loaded(activity));
        assertEquals(R.id.quranHomeFragment2, activity.navController.getCurrentDestination().getId());
        assertTrue(page(activity) instanceof QuranHomeFragment);
        // The retried load filled the view model with 2 newest albums.
        assertEquals(2, activity.getMainViewModel().getNewestAlbums().getValue().size());
    }

    @Test
    public void homeShowsNewestAndPopularAlbumsAndReciters() throws Exception {
        // The controller is kept so the test can drive the lifecycle to destroy at the end.
        org.robolectric.android.controller.ActivityController<QuranActivity> screen = Robolectric.buildActivity(QuranActivity.class).setup();
        QuranActivity activity = screen.get();
        StandInSetup.waitFor(() -> loaded(activity));
        // Each pair is a home row's container and its list; the wait below needs all four
        // containers visible with 2 items each.
        int[][] rows = {{R.id.newest_albums_container, R.id.newest_albums_list}, {R.id.popular_albums_container, R.id.popular_albums_list},
                {R.id.newest_artists_container, R.id.newest_artists_list}, {R.id.popular_artists_container, R.id.popular_artists_list}};
        StandInSetup.waitFor(() -> {
            for (int[] row : rows) {
                if (activity.findViewById(row[0]).getVisibility() != View.VISIBLE
                        || ((RecyclerView) activity.findViewById(row[1])).getAdapter().getItemCount() != 2) return false;
            }
            return true;
        });
        QuranMainViewModel viewModel = activity.getMainViewModel();
        // The same album heads both the newest and the popular lists.
        assertEquals("Al-Qur'an (Warsh)", viewModel.getNewestAlbums().getValue().get(0).getName());
        assertEquals("Reciter Two", viewModel.getNewestArtists().getValue().get(0).getName());
        assertEquals("Al-Qur'an (Warsh)", viewModel.getPopularAlbums().getValue().get(0).getName());
        // Leaving the screen destroys it with its filled rows.
        screen.pause().stop().destroy();
    }

    private static QuranActivity loadedQuran() throws Exception {
        QuranActivity activity = quran();
        StandInSetup.waitFor(() -> loaded(activity));
        return activity;
    }

    /** The side menu entry's click, landing on that screen. */
    private static void open(QuranActivity activity, int menuEntry, int destination) {
        activity.findViewById(menuEntry).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Fails here if the click did not navigate to the expected destination.
        assertEquals(destination, activity.navController.getCurrentDestination().getId());
    }

    private static View screen(QuranActivity activity) {
        return page(activity).requireView();
    }

    /** Rows of the screen's list, or -1 while the list is hidden. */
    private static int shown(QuranActivity activity, int list) {
        // Returns -1 when the page has no such list, no adapter yet, or the list is hidden, so
        // waits can expect a hidden list as -1.
        RecyclerView rv = screen(activity).findViewById(list);
        return rv == null || rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? -1 : rv.getAdapter().getItemCount();
    }

    private static View item(View parent, int list, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rv = parent.findViewById(list);
        // Measuring with spec 0 (UNSPECIFIED) and then laying out at 1200 by 2000 makes the
        // RecyclerView bind view holders; without a layout findViewHolderForAdapterPosition
        // returns null.
        rv.measure(0, 0);
        rv.layout(0, 0, 1200, 2000);
        // Throws NullPointerException if the position is not laid out within that area.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Search shows the songs, reciters and albums for the typed text, and the no-result message. */
    @Test
    public void searchShowsSongsRecitersAndAlbums() throws Exception {
        QuranActivity activity = loadedQuran();
        open(activity, R.id.search_btn, R.id.quranSearchFragment2);
        EditText input = screen(activity).findViewById(R.id.search_input);
        input.setText("Fatiha");
        // "Fatiha" matches 2 songs and leaves the reciter and album lists hidden.
        StandInSetup.waitFor(() -> shown(activity, R.id.songs_rc) == 2 && shown(activity, R.id.artists_rc) == -1 && shown(activity, R.id.albums_rc) == -1);
        input.setText("Reciter");
        // "Reciter" shows 2 reciters and hides the songs.
        StandInSetup.waitFor(() -> shown(activity, R.id.artists_rc) == 2 && shown(activity, R.id.songs_rc) == -1);
        input.setText("Warsh");
        // "Warsh" shows 1 album and hides the reciters.
        StandInSetup.waitFor(() -> shown(activity, R.id.albums_rc) == 1 && shown(activity, R.id.artists_rc) == -1);
        assertEquals("Al-Qur'an (Warsh)", text(item(screen(activity), R.id.albums_rc, 0), R.id.album_name));
        input.setText("zzz");
        // Text with no match shows the no-result wrapper, whose message quotes the typed text.
        StandInSetup.waitFor(() -> screen(activity).findViewById(R.id.no_results_found_wrapper).getVisibility() == View.VISIBLE);
        assertEquals("Nothing found for \"zzz\"", text(screen(activity), R.id.no_results_found_message));
    }

    /** The reciters grid asks for its next page at its end; a reciter opens to its details, albums and songs. */
    @Test
    public void recitersPageAndOneOpensToItsDetailsAlbumsAndSongs() throws Exception {
        QuranActivity activity = loadedQuran();
        open(activity, R.id.artist_btn, R.id.quranArtistsFragment);
        StandInSetup.waitFor(() -> shown(activity, R.id.albums_list) == 2);
        QuranArtistsFragment artists = (QuranArtistsFragment) page(activity);
        View first = item(screen(activity), R.id.albums_list, 0); // the laid-out grid shows its end: next page (offset 2, empty)
        // Waits until paging has ended and nothing is loading, so the count of 2 checked next is
        // final.
        StandInSetup.waitFor(() -> !artists.getViewModel().getHasMore().getValue() && !artists.getViewModel().isLoading().getValue());
        assertEquals(2, shown(activity, R.id.albums_list));
        assertEquals("Reciter One", text(first, R.id.artist_name));
        // Clicking the first reciter navigates to its details page.
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.quranArtistFragment2, activity.navController.getCurrentDestination().getId());
        // The reciter page shows 1 album and 2 popular songs once loaded.
        StandInSetup.waitFor(() -> shown(activity, R.id.albums_rc) == 1 && shown(activity, R.id.popular_songs_rc) == 2);
        assertEquals("Reciter One", text(screen(activity), R.id.artist_name));
        assertEquals("Hafs recitation.", text(screen(activity), R.id.artist_summary));
        // The reciter page's own loading overlay is hidden after its data arrives.
        assertEquals(View.GONE, screen(activity).findViewById(R.id.loading_overlay).getVisibility());
        assertEquals("Al-Fatiha", text(item(screen(activity), R.id.popular_songs_rc, 0), R.id.song_name));
    }

    /** A reciter that fails to load shows the error; Exit goes back to the grid, which lays out again (no crash). */
    @Test
    public void aReciterThatFailsToLoadShowsTheErrorAndExitGoesBack() throws Exception {
        QuranActivity activity = loadedQuran();
        open(activity, R.id.artist_btn, R.id.quranArtistsFragment);
        StandInSetup.waitFor(() -> shown(activity, R.id.albums_list) == 2);
        View first = item(screen(activity), R.id.albums_list, 0);
        int port = server.port();
        // Stopped before the click, so the reciter page's request fails.
        server.stop();
        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment reciter = page(activity);
        // This error dialog sits in the reciter page's child fragment manager, not the
        // activity-level one used by the first test.
        StandInSetup.waitFor(() -> reciter.getChildFragmentManager().findFragmentByTag("Error Fragment") != null);
        View exit = ((ErrorFragment) reciter.getChildFragmentManager().findFragmentByTag("Error Fragment")).requireView().findViewById(R.id.exit_btn);
        assertTrue(exit.isShown());
        exit.performClick();
        StandInSetup.waitFor(() -> page(activity) instanceof QuranArtistsFragment);
        item(screen(activity), R.id.albums_list, 0); // a layout after the reciter's view is gone
        // Restarted on the same port before the test ends.
        server = StandInServer.start(port);
    }

    /** Create a playlist, add a song to it from search, open it, remove the song there, delete the playlist. */
    @Test
    public void playlistsCreateAddOpenRemoveAndDelete() throws Exception {
        QuranActivity activity = loadedQuran();
        open(activity, R.id.playlist_btn, R.id.audioPlaylistFragment2);
        // With no playlists yet the list holds a single row, the create card.
        StandInSetup.waitFor(() -> shown(activity, R.id.user_playlists_rc) == 1);
        item(screen(activity), R.id.user_playlists_rc, 0).performClick(); // the create card
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.quranCreatePlaylistFragment, activity.navController.getCurrentDestination().getId());
        ((EditText) screen(activity).findViewById(R.id.playlist_name_input)).setText("Juz Amma");
        screen(activity).findViewById(R.id.save_btn).performClick();
        // Saving returns to the playlists screen, which now shows 2 rows: the create card and the
        // new playlist.
        StandInSetup.waitFor(() -> activity.navController.getCurrentDestination().getId() == R.id.audioPlaylistFragment2
                && shown(activity, R.id.user_playlists_rc) == 2);

        open(activity, R.id.search_btn, R.id.quranSearchFragment2);
        ((EditText) screen(activity).findViewById(R.id.search_input)).setText("Ikhlas");
        StandInSetup.waitFor(() -> shown(activity, R.id.songs_rc) == 1);
        // A long click opens a per-song menu as a nested list, add_to_playlist_rc, inside the row;
        // item() is reused to lay that list out.
        item(screen(activity), R.id.songs_rc, 0).performLongClick();
        View choice = item(item(screen(activity), R.id.songs_rc, 0), R.id.add_to_playlist_rc, 0);
        assertEquals("Add to playlist", text(choice, R.id.message));
        choice.performClick();
        // The row's is_in_playlist marker appears once the song has been added.
        StandInSetup.waitFor(() -> item(screen(activity), R.id.songs_rc, 0).findViewById(R.id.is_in_playlist).getVisibility() == View.VISIBLE);

        open(activity, R.id.playlist_btn, R.id.audioPlaylistFragment2);
        StandInSetup.waitFor(() -> shown(activity, R.id.user_playlists_rc) == 2);
        // Row 1 is the new playlist; row 0 is the create card.
        item(screen(activity), R.id.user_playlists_rc, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.audioPlaylistFragment3, activity.navController.getCurrentDestination().getId());
        StandInSetup.waitFor(() -> shown(activity, R.id.songs_rc) == 1);
        assertEquals("Juz Amma", text(screen(activity), R.id.playlist_name));
        assertEquals("Al-Ikhlas", text(item(screen(activity), R.id.songs_rc, 0), R.id.song_name));
        item(screen(activity), R.id.songs_rc, 0).performLongClick();
        choice = item(item(screen(activity), R.id.songs_rc, 0), R.id.add_to_playlist_rc, 0);
        // For a song already in the open playlist the menu offers removal instead.
        assertEquals("Remove from playlist", text(choice, R.id.message));
        choice.performClick();
        StandInSetup.waitFor(() -> item(screen(activity), R.id.songs_rc, 0).findViewById(R.id.is_in_playlist).getVisibility() != View.VISIBLE);
        // The view model's first private playlist, the one created above, is now empty.
        assertTrue(activity.getMainViewModel().getPrivatePlaylists().getValue().get(0).songs.isEmpty());

        open(activity, R.id.playlist_btn, R.id.audioPlaylistFragment2);
        StandInSetup.waitFor(() -> shown(activity, R.id.user_playlists_rc) == 2);
        item(screen(activity), R.id.user_playlists_rc, 1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete confirmation is found in the page's parent fragment manager under the tag
        // "Delete Playlist".
        DialogFragment dialog = (DialogFragment) page(activity).getParentFragmentManager().findFragmentByTag("Delete Playlist");
        assertEquals("Delete the playlist Juz Amma?", text(dialog.requireView(), R.id.delete_playlist_msg));
        dialog.requireView().findViewById(R.id.delete_btn).performClick();
        StandInSetup.waitFor(() -> shown(activity, R.id.user_playlists_rc) == 1);
        // The deletion is confirmed by a toast, read through ShadowToast.
        assertEquals("Playlist deleted", ShadowToast.getTextOfLatestToast());
    }

    /** A song from a list plays that list from it, the side shows it as now playing; Back (from Quran home) stops the player and leaves. */
    @Test
    public void aSongFromAListPlaysWithItsDetailsAndBackStopsAndLeaves() throws Exception {
        QuranActivity activity = loadedQuran();
        open(activity, R.id.search_btn, R.id.quranSearchFragment2);
        ((EditText) screen(activity).findViewById(R.id.search_input)).setText("Al-");
        // "Al-" matches 4 songs; the one at position 3 is clicked.
        StandInSetup.waitFor(() -> shown(activity, R.id.songs_rc) == 4);
        item(screen(activity), R.id.songs_rc, 3).performClick();
        // The side fragment is outside the navigation host, found directly in the activity's
        // fragment manager.
        QuranSideFragment side = (QuranSideFragment) activity.getSupportFragmentManager().findFragmentById(R.id.quran_side_fragment);
        View details = side.requireView();
        StandInSetup.waitFor(() -> "Al-Ikhlas".equals(text(details, R.id.song_name)));
        assertEquals("Reciter Two", text(details, R.id.artist_name));
        assertEquals("Quran", text(details, R.id.genre_value));
        assertEquals("Al-Qur'an (Warsh)", text(details, R.id.album_value));
        assertEquals("2018", text(details, R.id.year_value));
        assertNotNull(((ImageView) details.findViewById(R.id.audio_cover)).getDrawable());
        Player player = side.getPlayer();
        // The whole list became the player's queue, 4 items, starting at the clicked index 3 with
        // playback requested.
        assertEquals(4, player.getMediaItemCount());
        assertEquals(3, player.getCurrentMediaItemIndex());
        assertTrue(player.getPlayWhenReady());

        activity.getOnBackPressedDispatcher().onBackPressed(); // first back to Quran home, still playing
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.quranHomeFragment2, activity.navController.getCurrentDestination().getId());
        assertTrue(player.getPlayWhenReady() && !activity.isFinishing());
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The second back, from Quran home, leaves the player idle and finishes the activity.
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        assertTrue(activity.isFinishing());
    }
}

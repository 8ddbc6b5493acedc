package com.weltaren.app.music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.leanback.widget.HorizontalGridView;
import androidx.recyclerview.widget.RecyclerView;

import com.weltaren.app.ui.audio.music.MusicActivity;

import app.preferences.SharedPreferenceStore;

import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.ui.home.audio.AudioCategoriesActivity;
import com.weltaren.promaxlite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/** Audio and Music, behind the activation check, against the stand-in's music server. */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;
    private String base;

    @Before
    public void activated() throws Exception {
        server = StandInServer.start(0);
        base = "http://127.0.0.1:" + server.port() + "/";
        System.setProperty("mediacenter.baseUrl", base);
        StandInSetup.blockExit();
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        prefs.setDeviceMacAuth("02:00:00:00:00:00");
        prefs.setDeviceMacWifi("02:00:00:00:00:01");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("123456");
        prefs.setOrcaAccessToken("access-token");
        prefs.setOrcaActivationDate("2026-12-01 10:00:00");
        prefs.setOrcaExpDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30))) + " 23:59:59");
        prefs.setMusicHost(base + "music");
        prefs.setQuranHost(base + "quran");
        prefs.setAudioUsername("orca");
        prefs.setAudioPassword("orca-pass");
        StandInSetup.handCatalogClient(app, prefs);
    }

    /**
     * The music sign-in (handshake) the app's audio repository makes, leaving the session token in the
     * preferences: the screens' own calls only report a refused session (their 401 never reaches OkHttp's
     * authenticator, see AudioClientTest), so the session is opened first, as a signed-in user has it.
     */
    private void signIn() throws Exception {
        app.data.audio.AudioRepository repo = ((app.di2.AppComponentImpl) app.appComponent()).playbackProvider.get();
        kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> repo.authenticateMusic("orca", "orca-pass", continuation));
    }

    @After
    public void stop() {
        StandInSetup.allowExit();
        server.stop();
    }

    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    /** The audio chooser opens Music or Quran; the focused card grows its label. */
    @Test
    public void audioChooserOpensMusicOrQuran() {
        AudioCategoriesActivity activity = Robolectric.buildActivity(AudioCategoriesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        TextView musicTxt = activity.findViewById(R.id.musicTxt);
        assertEquals("Music", musicTxt.getText().toString());
        assertEquals("Quran", ((TextView) activity.findViewById(R.id.quranTxt)).getText().toString());
        TextView quranTxt = activity.findViewById(R.id.quranTxt);
        float big = activity.getResources().getDimension(R.dimen._20ssp), small = activity.getResources().getDimension(R.dimen._14ssp);
        View music = activity.findViewById(R.id.music);
        activity.findViewById(R.id.quran).requestFocus();
        assertEquals(big, quranTxt.getTextSize(), 0.01f);
        assertEquals(small, musicTxt.getTextSize(), 0.01f);
        music.requestFocus();
        assertEquals(big, musicTxt.getTextSize(), 0.01f);
        assertEquals(small, quranTxt.getTextSize(), 0.01f);
        music.performClick();
        assertEquals("com.weltaren.app.ui.audio.music.MusicActivity", nextStarted());
        activity.findViewById(R.id.quran).performClick();
        assertEquals("com.weltaren.app.ui.audio.quran.QuranActivity", nextStarted());
    }

    private static MusicActivity music() {
        MusicActivity activity = Robolectric.buildActivity(MusicActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** Waits for the home rows, naming the failed call if the catalogue did not load. */
    private static void waitForRows(MusicActivity activity, java.util.function.BooleanSupplier rows) throws Exception {
        try {
            StandInSetup.waitFor(rows);
        } catch (AssertionError e) {
            throw new AssertionError("rows not shown; fetchState=" + activity.getMusicViewModel().getFetchState().getValue());
        }
    }

    private static View errorDialog(MusicActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("Error Fragment");
        return dialog == null ? null : dialog.getView();
    }

    private static int rowCount(MusicActivity activity, int list) {
        HorizontalGridView row = activity.findViewById(list);
        return row == null || row.getAdapter() == null || row.getVisibility() != View.VISIBLE ? -1 : row.getAdapter().getItemCount();
    }

    /** The music catalogue loads behind the overlay; an unreachable server shows the error dialog and Retry loads again. */
    @Test
    public void musicCatalogueLoadsBehindTheOverlayAndRetryLoadsAgain() throws Exception {
        signIn();
        int port = server.port();
        server.stop();
        MusicActivity activity = music();
        View overlay = activity.findViewById(R.id.loading_overlay);
        assertEquals(View.VISIBLE, overlay.getVisibility());
        StandInSetup.waitFor(() -> errorDialog(activity) != null);
        View dialog = errorDialog(activity);
        assertEquals(activity.getString(R.string.connection_error), ((TextView) dialog.findViewById(R.id.errorMessage)).getText().toString());
        server = StandInServer.start(port);
        signIn();
        dialog.findViewById(R.id.retry_btn).performClick();
        StandInSetup.waitFor(() -> overlay.getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.audio_fragment_container).getVisibility());
        waitForRows(activity, () -> rowCount(activity, R.id.newest_albums_list) == 3);
    }

    /** A session the server refuses, and a sign-in it refuses too, show the authentication error. */
    @Test
    public void aRefusedSessionShowsTheAuthError() throws Exception {
        prefs.setMusicAccessToken("stale");
        prefs.setAudioPassword("wrong");
        MusicActivity activity = music();
        StandInSetup.waitFor(() -> errorDialog(activity) != null);
        assertEquals(activity.getString(R.string.auth_error), ((TextView) errorDialog(activity).findViewById(R.id.errorMessage)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_overlay).getVisibility());
    }

    /** Music home shows the rows from the server: albums, songs, artists, playlists. */
    @Test
    public void musicHomeShowsTheRows() throws Exception {
        signIn();
        org.robolectric.android.controller.ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class).setup();
        MusicActivity activity = screen.get();
        waitForRows(activity, () -> rowCount(activity, R.id.newest_albums_list) == 3 && rowCount(activity, R.id.popular_albums_list) == 3
                && rowCount(activity, R.id.newest_songs_list) == 6 && rowCount(activity, R.id.newest_artists_list) == 2);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.newest_albums_label).getVisibility());
        // Leaving the screen destroys it with its filled rows.
        screen.pause().stop().destroy();
    }

    private static int listCount(MusicActivity activity, int list) {
        RecyclerView rv = activity.findViewById(list);
        return rv == null || rv.getAdapter() == null || rv.getVisibility() != View.VISIBLE ? -1 : rv.getAdapter().getItemCount();
    }

    private MusicActivity loaded() throws Exception {
        signIn();
        MusicActivity activity = music();
        waitForRows(activity, () -> activity.findViewById(R.id.loading_overlay).getVisibility() == View.GONE);
        return activity;
    }

    /** The side menu opens the playlists (public, and own with the create card); a playlist opens to its songs. */
    @Test
    public void playlistsOpenToTheirSongs() throws Exception {
        MusicActivity activity = loaded();
        activity.findViewById(R.id.playlists_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.audioPlaylistFragment2, activity.navController.getCurrentDestination().getId());
        StandInSetup.waitFor(() -> listCount(activity, R.id.orca_playlists_rc) == 1 && listCount(activity, R.id.user_playlists_rc) == 1);
        RecyclerView publicPlaylists = activity.findViewById(R.id.orca_playlists_rc);
        publicPlaylists.measure(0, 0);
        publicPlaylists.layout(0, 0, 1000, 400);
        publicPlaylists.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.audioPlaylistFragment3, activity.navController.getCurrentDestination().getId());
        StandInSetup.waitFor(() -> listCount(activity, R.id.songs_rc) == 2);
        assertEquals("Favourites", ((TextView) activity.findViewById(R.id.playlist_name)).getText().toString());
    }

    /** The side menu's albums tab opens the album grid, filled from the server's album list. */
    @Test
    public void albumsGridShowsTheAlbums() throws Exception {
        MusicActivity activity = loaded();
        activity.findViewById(R.id.albums_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.audioAlbumsFragment, activity.navController.getCurrentDestination().getId());
        StandInSetup.waitFor(() -> listCount(activity, R.id.albums_list) == 3);
    }

    /** A song from a home row plays alone; the side player shows it as now playing. */
    @Test
    public void aSongFromAHomeRowPlaysAndIsShownAsNowPlaying() throws Exception {
        MusicActivity activity = loaded();
        waitForRows(activity, () -> rowCount(activity, R.id.newest_songs_list) == 6);
        HorizontalGridView songs = activity.findViewById(R.id.newest_songs_list);
        songs.measure(0, 0);
        songs.layout(0, 0, 1200, 300);
        View card = songs.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) card.findViewById(R.id.song_name)).getText().toString();
        card.performClick();
        StandInSetup.waitFor(() -> title.equals(((TextView) activity.findViewById(R.id.song_name)).getText().toString())
                && activity.getMusicViewModel().getSelectedSong().getValue() != null);
        assertEquals(title, activity.getMusicViewModel().getSelectedSong().getValue().getName());
    }

    private static View item(MusicActivity activity, int list, int position) {
        RecyclerView rv = activity.findViewById(list);
        rv.measure(0, 0);
        rv.layout(0, 0, 1200, 400);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The names on the own playlists' cards after the create card, as laid out now. */
    private static java.util.List<String> ownPlaylists(MusicActivity activity) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (int i = 1; i < listCount(activity, R.id.user_playlists_rc); i++) names.add(text(item(activity, R.id.user_playlists_rc, i), R.id.playlist_name));
        return names;
    }

    /**
     * Runs the main thread's messages one at a time and lays the own playlists out after each, as the
     * screen's frames come between them, until the cards show these names.
     */
    private static void waitForOwnPlaylists(MusicActivity activity, java.util.List<String> names) throws Exception {
        org.robolectric.shadows.ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 500 && !ownPlaylists(activity).equals(names); i++) {
            Thread.sleep(20);
            while (!looper.isIdle()) {
                looper.runOneTask();
                ownPlaylists(activity);
            }
        }
        assertEquals(names, ownPlaylists(activity));
    }

    /** Create a playlist and delete it again, each on the stand-in and shown by name in the own playlists. */
    @Test
    public void createAndDeleteAPlaylist() throws Exception {
        signIn();
        audio("action=playlist_create&type=private&name=Mine");
        org.robolectric.android.controller.ActivityController<MusicActivity> screen = Robolectric.buildActivity(MusicActivity.class).setup();
        MusicActivity activity = screen.get();
        waitForRows(activity, () -> activity.findViewById(R.id.loading_overlay).getVisibility() == View.GONE);
        activity.findViewById(R.id.playlists_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandInSetup.waitFor(() -> ownPlaylists(activity).equals(java.util.List.of("Mine")));
        item(activity, R.id.user_playlists_rc, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.musicCreatePlaylistFragment, activity.navController.getCurrentDestination().getId());
        ((android.widget.EditText) activity.findViewById(R.id.playlist_name_input)).setText("Road trip");
        View save = activity.findViewById(R.id.save_btn);
        assertTrue(save.isShown() && save.isFocusable());
        save.performClick();
        waitForOwnPlaylists(activity, java.util.List.of("Mine", "Road trip"));
        assertEquals(R.id.audioPlaylistFragment2, activity.navController.getCurrentDestination().getId());
        item(activity, R.id.user_playlists_rc, 2).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.audio_fragment_container)
                .getChildFragmentManager().findFragmentByTag("Delete Playlist");
        assertEquals("Delete the playlist Road trip?", ((TextView) dialog.requireView().findViewById(R.id.delete_playlist_msg)).getText().toString());
        View delete = dialog.requireView().findViewById(R.id.delete_btn);
        assertTrue(delete.isShown());
        delete.performClick();
        waitForOwnPlaylists(activity, java.util.List.of("Mine"));
        assertEquals("Playlist deleted", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // A configuration change while the question shows rebuilds the screen; the question, without its playlist, closes.
        item(activity, R.id.user_playlists_rc, 1).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicActivity rebuilt = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        org.junit.Assert.assertNull(rebuilt.getSupportFragmentManager().findFragmentById(R.id.audio_fragment_container)
                .getChildFragmentManager().findFragmentByTag("Delete Playlist"));
    }

    /** A song row the list binds again to a song without genres shows no genre. */
    @Test
    public void aSongRowBoundAgainToASongWithoutGenresShowsNone() {
        com.google.gson.Gson gson = new com.google.gson.Gson();
        app.songs.SongAdapter adapter = new app.songs.SongAdapter(new app.ui.base.ServiceHolder(null, 1), new app.ui.base.ServiceHolder(null, 0));
        adapter.differ.submitList(java.util.List.of(gson.fromJson("{id: '1', time: 60, genre: [{name: 'Pop'}]}", app.song.Song.class),
                gson.fromJson("{id: '2', time: 60, genre: []}", app.song.Song.class)));
        RecyclerView list = new RecyclerView(Robolectric.buildActivity(AudioCategoriesActivity.class).setup().get());
        list.setLayoutManager(new androidx.recyclerview.widget.LinearLayoutManager(list.getContext()));
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        assertEquals("Pop", ((TextView) row.itemView.findViewById(R.id.genre)).getText().toString());
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.genre)).getText().toString());
    }

    /** A song from a list plays that list from that song; next and previous follow the list. */
    @Test
    public void aSongFromAListPlaysTheListFromThatSong() throws Exception {
        MusicActivity activity = loaded();
        activity.findViewById(R.id.playlists_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandInSetup.waitFor(() -> listCount(activity, R.id.orca_playlists_rc) == 1);
        item(activity, R.id.orca_playlists_rc, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandInSetup.waitFor(() -> listCount(activity, R.id.songs_rc) == 2);
        View second = item(activity, R.id.songs_rc, 1);
        String secondTitle = ((TextView) second.findViewById(R.id.song_name)).getText().toString();
        String firstTitle = ((TextView) item(activity, R.id.songs_rc, 0).findViewById(R.id.song_name)).getText().toString();
        second.performClick();
        TextView nowPlaying = activity.findViewById(R.id.song_name);
        StandInSetup.waitFor(() -> secondTitle.equals(nowPlaying.getText().toString()));
        com.weltaren.app.ui.audio.music.fragments.MusicSideFragment side = (com.weltaren.app.ui.audio.music.fragments.MusicSideFragment)
                activity.getSupportFragmentManager().findFragmentById(R.id.music_side_fragment);
        assertEquals(2, side.player.getMediaItemCount());
        assertEquals(1, side.player.getCurrentMediaItemIndex());
        inThePanel(side, com.google.android.exoplayer2.ui.R.id.exo_prev).performClick();
        StandInSetup.waitFor(() -> firstTitle.equals(nowPlaying.getText().toString()));
        inThePanel(side, com.google.android.exoplayer2.ui.R.id.exo_next).performClick();
        StandInSetup.waitFor(() -> secondTitle.equals(nowPlaying.getText().toString()));
    }

    /** A control of the side panel's player, shown and enabled within the panel's width. */
    private static View inThePanel(com.weltaren.app.ui.audio.music.fragments.MusicSideFragment side, int id) {
        View panel = side.requireView(), control = panel.findViewById(id);
        int[] at = new int[2], panelAt = new int[2];
        control.getLocationInWindow(at);
        panel.getLocationInWindow(panelAt);
        assertTrue(control.isShown() && control.isEnabled());
        assertTrue(at[0] >= panelAt[0] && at[0] + control.getWidth() <= panelAt[0] + panel.getWidth());
        return control;
    }

    /** The view of the screen the music NavHost shows now. */
    private static View screen(MusicActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.audio_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment().requireView();
    }

    private static int count(View screen, int list) {
        RecyclerView rv = screen.findViewById(list);
        return rv == null || rv.getAdapter() == null ? -1 : rv.getAdapter().getItemCount();
    }

    /** The artists tab shows the artists grid; an artist opens to its details, albums and top songs. */
    @Test
    public void anArtistOpensToItsDetailsAlbumsAndSongs() throws Exception {
        MusicActivity activity = loaded();
        activity.findViewById(R.id.artists_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.musicArtistsFragment, activity.navController.getCurrentDestination().getId());
        StandInSetup.waitFor(() -> count(screen(activity), R.id.albums_list) == 2);
        RecyclerView grid = screen(activity).findViewById(R.id.albums_list);
        grid.measure(0, 0);
        grid.layout(0, 0, 1200, 400);
        assertEquals("Nadia Sol", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.artist_name)).getText().toString());
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.musicArtistFragment2, activity.navController.getCurrentDestination().getId());
        StandInSetup.waitFor(() -> count(screen(activity), R.id.albums_rc) == 2 && count(screen(activity), R.id.popular_songs_rc) == 4);
        View artist = screen(activity);
        assertEquals("Nadia Sol", ((TextView) artist.findViewById(R.id.artist_name)).getText().toString());
        assertEquals("Singer from Tunis.", ((TextView) artist.findViewById(R.id.artist_summary)).getText().toString());
        assertEquals(View.GONE, artist.findViewById(R.id.loading_overlay).getVisibility());
    }

    /** Search shows the songs, artists and albums for the typed text, the no-result message, and clears when emptied. */
    @Test
    public void searchShowsSongsArtistsAndAlbumsForTheText() throws Exception {
        MusicActivity activity = loaded();
        activity.findViewById(R.id.search_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.musicSearchFragment2, activity.navController.getCurrentDestination().getId());
        android.widget.EditText input = screen(activity).findViewById(R.id.search_input);
        input.setText("Harbour");
        StandInSetup.waitFor(() -> listCount(activity, R.id.songs_rc) == 1 && listCount(activity, R.id.artists_rc) == 1);
        assertEquals("Harbour Lights", text(item(activity, R.id.songs_rc, 0), R.id.song_name)); // the row is laid out under its heading
        assertEquals(View.GONE, activity.findViewById(R.id.albums_rc).getVisibility());
        input.setText("Soleil");
        StandInSetup.waitFor(() -> listCount(activity, R.id.albums_rc) == 1 && listCount(activity, R.id.songs_rc) == -1);
        input.setText("");
        StandInSetup.waitFor(() -> listCount(activity, R.id.albums_rc) == -1);
        input.setText("zzz");
        StandInSetup.waitFor(() -> activity.findViewById(R.id.no_results_found_wrapper).getVisibility() == View.VISIBLE);
        assertEquals(true, ((TextView) activity.findViewById(R.id.no_results_found_message)).getText().toString().contains("zzz"));
    }

    /** One call to the stand-in's music server with the signed-in session, as the app makes it. */
    private String audio(String query) throws Exception {
        java.net.URL url = new java.net.URL(base + "music/server/json.server.php?" + query + "&auth=" + prefs.getMusicAccessToken());
        try (java.io.InputStream in = url.openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static com.weltaren.app.ui.audio.music.fragments.MusicSideFragment side(MusicActivity activity) {
        return (com.weltaren.app.ui.audio.music.fragments.MusicSideFragment) activity.getSupportFragmentManager().findFragmentById(R.id.music_side_fragment);
    }

    /** Opens the first album of the albums grid (Soleil) and waits for its details and songs. */
    private static View openFirstAlbum(MusicActivity activity) throws Exception {
        activity.findViewById(R.id.albums_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandInSetup.waitFor(() -> listCount(activity, R.id.albums_list) == 3);
        item(activity, R.id.albums_list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.audioAlbumFragment2, activity.navController.getCurrentDestination().getId());
        StandInSetup.waitFor(() -> count(screen(activity), R.id.songs_rc) == 2 && "Nadia Sol".equals(text(screen(activity), R.id.artist_header)));
        return screen(activity);
    }

    /** The error dialog a screen of the music NavHost opens, or null. */
    private static View screenError(MusicActivity activity) {
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.audio_fragment_container)
                .getChildFragmentManager().findFragmentByTag("Error Fragment");
        return dialog == null ? null : dialog.getView();
    }

    /** Presses a button of the error dialog that is shown. */
    private static void press(MusicActivity activity, int button) throws Exception {
        StandInSetup.waitFor(() -> screenError(activity) != null);
        assertEquals(activity.getString(R.string.connection_error), text(screenError(activity), R.id.errorMessage));
        View view = screenError(activity).findViewById(button);
        assertTrue(view.isShown());
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A failed albums grid load shows the error, and Retry loads the grid. */
    @Test
    public void aFailedAlbumsLoadShowsTheErrorAndRetryLoadsThem() throws Exception {
        MusicActivity activity = loaded();
        int port = server.port();
        server.stop();
        activity.findViewById(R.id.albums_tab).performClick();
        StandInSetup.waitFor(() -> screenError(activity) != null);
        server = StandInServer.start(port);
        signIn(); // the restarted stand-in keeps no sessions
        press(activity, R.id.retry_btn);
        StandInSetup.waitFor(() -> listCount(activity, R.id.albums_list) == 3);
    }

    /** A failed album shows the error; Exit goes back to the grid (no crash after), Retry loads the album. */
    @Test
    public void aFailedAlbumShowsTheErrorExitLeavesAndRetryLoadsIt() throws Exception {
        MusicActivity activity = loaded();
        activity.findViewById(R.id.albums_tab).performClick();
        StandInSetup.waitFor(() -> listCount(activity, R.id.albums_list) == 3);
        int port = server.port();
        server.stop();
        item(activity, R.id.albums_list, 0).performClick();
        press(activity, R.id.exit_btn); // the handler pops the fragment back stack: the grid shows again
        StandInSetup.waitFor(() -> count(screen(activity), R.id.albums_list) == 3 && screenError(activity) == null);
        item(activity, R.id.albums_list, 0); // a layout of the screen after the album's view is gone
        shadowOf(Looper.getMainLooper()).idle();
        item(activity, R.id.albums_list, 0).performClick();
        StandInSetup.waitFor(() -> screenError(activity) != null);
        server = StandInServer.start(port);
        signIn();
        press(activity, R.id.retry_btn);
        StandInSetup.waitFor(() -> count(screen(activity), R.id.songs_rc) == 2);
        assertEquals("Soleil", text(screen(activity), R.id.album_name));
    }

    /** An album from the albums grid opens to its details and songs; a song plays the album's list from that song. */
    @Test
    public void anAlbumOpensToItsDetailsAndSongs() throws Exception {
        MusicActivity activity = loaded();
        View album = openFirstAlbum(activity);
        assertEquals("Soleil", text(album, R.id.album_name));
        assertEquals("2 / Pop / 2021", text(album, R.id.album_info));
        assertEquals("Singer from Tunis.", text(album, R.id.artist_summary));
        assertEquals(View.GONE, album.findViewById(R.id.loading_view).getVisibility());
        View second = item(activity, R.id.songs_rc, 1);
        assertEquals("Midi", text(second, R.id.song_name));
        second.performClick();
        StandInSetup.waitFor(() -> "Midi".equals(text(side(activity).requireView(), R.id.song_name)));
        assertEquals(2, side(activity).player.getMediaItemCount());
        assertEquals(1, side(activity).player.getCurrentMediaItemIndex());
    }

    /** The song row's playlist menu (a long press opens it) and its first playlist's label. */
    private static View playlistChoice(MusicActivity activity, int song) {
        item(activity, R.id.songs_rc, song).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        View row = item(activity, R.id.songs_rc, song);
        RecyclerView menu = row.findViewById(R.id.add_to_playlist_rc);
        assertEquals(View.VISIBLE, menu.getVisibility());
        menu.measure(0, 0);
        menu.layout(0, 0, 600, 200);
        return menu.findViewHolderForAdapterPosition(0).itemView;
    }

    /** A song's playlist menu adds it to an own playlist and removes it again, each on the stand-in and shown. */
    @Test
    public void addASongToAPlaylistAndRemoveIt() throws Exception {
        signIn();
        String created = audio("action=playlist_create&type=private&name=Mine");
        String id = com.google.gson.JsonParser.parseString(created).getAsJsonObject().get("id").getAsString();
        MusicActivity activity = music();
        waitForRows(activity, () -> activity.findViewById(R.id.loading_overlay).getVisibility() == View.GONE);
        openFirstAlbum(activity);
        View choice = playlistChoice(activity, 0);
        assertEquals("Mine", text(choice, R.id.playlist_name));
        assertEquals("Add to playlist", text(choice, R.id.message));
        choice.performClick();
        StandInSetup.waitFor(() -> item(activity, R.id.songs_rc, 0).findViewById(R.id.is_in_playlist).getVisibility() == View.VISIBLE);
        assertEquals(true, audio("action=playlist_songs&filter=" + id).contains("\"Matin\""));
        choice = playlistChoice(activity, 0);
        assertEquals("Remove from playlist", text(choice, R.id.message));
        choice.performClick();
        StandInSetup.waitFor(() -> item(activity, R.id.songs_rc, 0).findViewById(R.id.is_in_playlist).getVisibility() == View.INVISIBLE);
        assertEquals(false, audio("action=playlist_songs&filter=" + id).contains("\"Matin\""));
    }

    /** Each home row asks the stand-in for its next page when it scrolls to its end. */
    @Test
    public void homeRowsAskForTheirNextPageAtTheirEnd() throws Exception {
        MusicActivity activity = loaded();
        waitForRows(activity, () -> rowCount(activity, R.id.newest_songs_list) == 6);
        app.music.MusicMainViewModel vm = activity.getMusicViewModel();
        for (int list : new int[]{R.id.newest_albums_list, R.id.popular_albums_list, R.id.newest_songs_list, R.id.popular_songs_list,
                R.id.newest_artists_list, R.id.popular_artists_list, R.id.newest_playlists_list, R.id.popular_playlists_list}) {
            HorizontalGridView row = activity.findViewById(list);
            row.measure(0, 0);
            row.layout(0, 0, 1200, 300);
            if (row.getAdapter().getItemCount() > 0) row.scrollToPosition(row.getAdapter().getItemCount() - 1);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A next page was asked for (the page number may rise more than once: a page's loading flag is
        // posted, so a second scroll event can come first), and the stand-in's empty answer ends each row.
        StandInSetup.waitFor(() -> vm.getNewestAlbumsPage().getValue() > 1 && vm.getPopularAlbumsPage().getValue() > 1
                && vm.getNewestSongsPage().getValue() > 1 && vm.getPopularSongsPage().getValue() > 1
                && vm.getNewestArtistsPage().getValue() > 1 && vm.getPopularArtistsPage().getValue() > 1
                && Boolean.FALSE.equals(vm.getHasNewestAlbums().getValue()) && Boolean.FALSE.equals(vm.getHasNewestSongs().getValue())
                && Boolean.FALSE.equals(vm.getHasNewestArtists().getValue()));
        assertEquals(3, rowCount(activity, R.id.newest_albums_list));
        assertEquals(6, rowCount(activity, R.id.newest_songs_list));
        // Focus kept when coming back: the album opened from a row is that row's selection again.
        item(activity, R.id.newest_albums_list, 2).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.audioAlbumFragment2, activity.navController.getCurrentDestination().getId());
        StandInSetup.waitFor(() -> ((RecyclerView) screen(activity).findViewById(R.id.songs_rc)).getChildCount() > 0);
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.musicHomeFragment2, activity.navController.getCurrentDestination().getId());
        assertEquals(2, ((HorizontalGridView) activity.findViewById(R.id.newest_albums_list)).getSelectedPosition());
    }

    /** Jobs 5 and 6: the artists and albums grids ask the stand-in for their next page at their end; its empty answer ends them. */
    @Test
    public void artistsAndAlbumsGridsPageAtTheirEnd() throws Exception {
        MusicActivity activity = loaded();
        activity.findViewById(R.id.albums_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandInSetup.waitFor(() -> listCount(activity, R.id.albums_list) == 3);
        app.audio.viewmodels.AlbumsViewModel albums = ((com.weltaren.app.ui.audio.fragments.AudioAlbumsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.audio_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment()).getAlbumsViewModel();
        item(activity, R.id.albums_list, 0); // laid out: the grid's end is in view
        StandInSetup.waitFor(() -> albums.getPage().getValue() == 2 && Boolean.FALSE.equals(albums.getHasMore().getValue()));
        assertEquals(3, listCount(activity, R.id.albums_list));
        activity.findViewById(R.id.artists_tab).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        StandInSetup.waitFor(() -> count(screen(activity), R.id.albums_list) == 2);
        viewmodels.ArtistsViewModel artists = ((com.weltaren.app.ui.audio.music.fragments.MusicArtistsFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.audio_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment()).getArtistsViewModel();
        RecyclerView grid = screen(activity).findViewById(R.id.albums_list);
        grid.measure(0, 0);
        grid.layout(0, 0, 1200, 400);
        StandInSetup.waitFor(() -> Boolean.FALSE.equals(artists.getHasMore().getValue()));
        assertEquals(2, artists.getArtists().getValue().size());
    }
}

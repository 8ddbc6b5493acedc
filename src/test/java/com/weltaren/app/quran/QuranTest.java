package com.weltaren.app.quran;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.activation.error.ErrorFragment;
import app.preferences.SharedPreferenceStore;
import app.ui.quran.QuranMainViewModel;

import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.ui.audio.quran.QuranActivity;
import com.weltaren.app.ui.audio.quran.fragments.QuranHomeFragment;
import com.weltaren.promaxlite.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        System.setProperty("mediacenter.baseUrl", base);
        StandInSetup.blockExit();
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        prefs.setDeviceMacAuth("02:00:00:00:00:00");
        prefs.setDeviceMacWifi("02:00:00:00:00:01");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("123456");
        prefs.setOrcaAccessToken("access-token");
        prefs.setOrcaActivationDate("2026-12-01 10:00:00");
        prefs.setOrcaExpDate("2099-12-31 23:59:59");
        // What the loading screen's audio step stores from the catalogue's mp3Config.
        prefs.setMusicHost(base + "music");
        prefs.setQuranHost(base + "quran");
        prefs.setAudioUsername("orca");
        prefs.setAudioPassword("orca-pass");
        StandInSetup.handCatalogClient(app, prefs);
    }

    @After
    public void stop() {
        StandInSetup.allowExit();
        Locale.setDefault(Locale.ENGLISH);
        server.stop();
    }

    private static QuranActivity quran() {
        QuranActivity activity = Robolectric.buildActivity(QuranActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(QuranActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.audio_fragment_container);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static boolean loaded(QuranActivity activity) {
        return activity.findViewById(R.id.loading_overlay).getVisibility() == View.GONE
                && activity.findViewById(R.id.audio_fragment_container).getVisibility() == View.VISIBLE;
    }

    private static ErrorFragment errorDialog(QuranActivity activity) {
        return (ErrorFragment) activity.getSupportFragmentManager().findFragmentByTag("Error Fragment");
    }

    @Test
    public void theCatalogueLoadsBehindTheOverlayAndRetryLoadsAgainAfterAnError() throws Exception {
        int port = server.port();
        server.stop(); // the Quran server is unreachable
        QuranActivity activity = quran();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loading_overlay).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.audio_fragment_container).getVisibility());
        StandInSetup.waitFor(() -> errorDialog(activity) != null && errorDialog(activity).getView() != null);
        View dialog = errorDialog(activity).requireView();
        assertEquals(app.getString(R.string.connection_error), ((TextView) dialog.findViewById(R.id.errorMessage)).getText().toString());
        assertFalse(loaded(activity));

        server = StandInServer.start(port); // back: Retry signs in (handshake on the 401) and loads
        dialog.findViewById(R.id.retry_btn).performClick();
        StandInSetup.waitFor(() -> loaded(activity));
        assertEquals(R.id.quranHomeFragment2, activity.navController.getCurrentDestination().getId());
        assertTrue(page(activity) instanceof QuranHomeFragment);
        assertEquals(2, activity.getMainViewModel().getNewestAlbums().getValue().size());
    }

    @Test
    public void homeShowsNewestAndPopularAlbumsAndReciters() throws Exception {
        QuranActivity activity = quran();
        StandInSetup.waitFor(() -> loaded(activity));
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
        assertEquals("Al-Qur'an (Warsh)", viewModel.getNewestAlbums().getValue().get(0).getName());
        assertEquals("Reciter Two", viewModel.getNewestArtists().getValue().get(0).getName());
        assertEquals("Al-Qur'an (Warsh)", viewModel.getPopularAlbums().getValue().get(0).getName());
    }
}

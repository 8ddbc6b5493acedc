/*
 * Drives the update step of LoadingActivity under Robolectric against a local StandInServer, whose
 * "update" entry's versionCode decides whether the update dialog appears. Before any activity is
 * built, each test starts the server on a free port, points mediacenter.baseUrl at it, blocks exit
 * and stores the "en" locale. Dialogs are found by tag in the loading container fragment's child
 * manager, and shown() waits for them. Buttons are pressed with D-pad centre key events through
 * press(), so they must be visible and able to take focus, as on a remote.
 */
package com.weltaren.app.update;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import app.preferences.SharedPreferenceStore;

import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.ui.loading.LoadingActivity;
import com.weltaren.app.ui.subscription.SubscriptionActivity;
import com.weltaren.promaxlite.R;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The update check on the loading screen, the update dialog, its download and the install prompt. */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;

    @Before
    public void startStandIn() {
        server = StandInServer.start(0);
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        StandInSetup.blockExit();
        // The locale is stored so LoadingActivity skips its first-start restart and reaches the
        // update check.
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
    }

    @After
    public void stopStandIn() {
        StandInSetup.allowExit();
        server.stop();
    }

    /** The stand-in offers a build above the app's 9. */
    private void newerVersion() {
        // Changes the server's data in place; callers do this before building the activity, so the
        // first check already sees version 10.
        server.data().getAsJsonObject("update").addProperty("versionCode", 10);
    }

    /**
     * The catalogue client is handed over first; setup() runs create, start and resume before the
     * activity is returned.
     */
    private LoadingActivity startLoading() throws Exception {
        StandInSetup.handCatalogClient(app, prefs);
        return Robolectric.buildActivity(LoadingActivity.class).setup().get();
    }

    private static DialogFragment dialog(LoadingActivity activity, String tag) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.loading_fragment_container);
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Waits until the tagged dialog exists and has built its view, then returns that view.
     */
    private static View shown(LoadingActivity activity, String tag) throws Exception {
        StandInSetup.waitFor(() -> dialog(activity, tag) != null && dialog(activity, tag).getView() != null);
        return dialog(activity, tag).requireView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Enter on a button as the remote reaches it: shown, and taking the focus. */
    private static void press(View button) {
        // isShown requires the button and every ancestor to be visible, and focus must be taken so
        // that the centre key reaches this button and not another.
        assertTrue(button.isShown());
        assertTrue(button.requestFocus());
        // Both press and release are sent through the root view, because a focused view clicks on
        // the centre key's release after its press.
        button.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        button.getRootView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
    }

    @Test
    public void aNewerVersionShowsTheDialogAndNoneGoesOnToTheDeviceCheck() throws Exception {
        newerVersion();
        StandInSetup.handCatalogClient(app, prefs);
        ActivityController<LoadingActivity> controller = Robolectric.buildActivity(LoadingActivity.class).setup();
        // The dialog is shown once before recreate().
        shown(controller.get(), "Update Fragment");
        // A configuration change rebuilds the screen and the dialog; the screen shows it anew.
        LoadingActivity activity = controller.recreate().get();
        View update = shown(activity, "Update Fragment");
        assertEquals(app.getString(R.string.update_available), text(update, R.id.update_message));
        press(update.findViewById(R.id.later_btn));
        // Later goes on to the activation check: a device without an activation opens the subscription screen.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A versionCode equal to the app's 9 is not newer, so the second start skips the dialog
        // and goes straight to the device check, which the server refuses with 5004.
        server.data().getAsJsonObject("update").addProperty("versionCode", 9);
        LoadingActivity again = startLoading();
        assertEquals(app.getString(R.string.auth_err_5004), text(shown(again, "Error Fragment"), R.id.errorMessage));
        assertNull(dialog(again, "Update Fragment"));
    }

    @Test
    public void theDownloadShowsItsProgressAndInstallHandsTheWholeFileToTheInstaller() throws Exception {
        newerVersion();
        LoadingActivity activity = startLoading();
        View update = shown(activity, "Update Fragment");
        Button action = update.findViewById(R.id.action_button);
        assertEquals(app.getString(R.string.download), action.getText().toString());
        // The first press downloads, and the same button then turns into Install, which is what
        // the wait detects.
        press(action);
        StandInSetup.waitFor(() -> action.getText().toString().equals(app.getString(R.string.install)));
        assertEquals(View.VISIBLE, update.findViewById(R.id.progress_container).getVisibility());
        assertEquals(100, ((ProgressBar) update.findViewById(R.id.progress_bar)).getProgress());
        assertEquals(app.getString(R.string.download_complete), text(update, R.id.progress_text));
        File file = new File(app.getExternalFilesDir(null), "update.apk");
        // The update.apk saved in the external files dir must equal, byte for byte, the file the
        // server serves from stubs/server/media.
        assertArrayEquals(Files.readAllBytes(Path.of("stubs/server/media/update.apk")), Files.readAllBytes(file.toPath()));

        // The second press starts the install as an ACTION_VIEW of a content URI with the
        // package-archive MIME type.
        press(action);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("content", install.getData().getScheme());
        // The installer reads the file through the app's provider.
        try (android.database.Cursor apk = app.getContentResolver().query(install.getData(), null, null, null, null)) {
            assertTrue(apk.moveToFirst());
            assertEquals("update.apk", apk.getString(apk.getColumnIndexOrThrow(android.provider.OpenableColumns.DISPLAY_NAME)));
            assertEquals(file.length(), apk.getLong(apk.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)));
        }
    }

    @Test
    public void aFailedDownloadShowsTheErrorAndOffersRetryOrGoingOn() throws Exception {
        newerVersion();
        LoadingActivity activity = startLoading();
        View update = shown(activity, "Update Fragment");
        // The port is kept so the server can come back on it, where the base URL set in
        // startStandIn still points.
        int port = server.port();
        // Stopped only after the dialog is shown, so the version check succeeds and only the
        // download fails.
        server.stop();
        Button action = update.findViewById(R.id.action_button);
        press(action);
        // A failure turns the button into Retry, keeps it enabled, shows download_fail and leaves
        // no update.apk behind.
        StandInSetup.waitFor(() -> action.getText().toString().equals(app.getString(R.string.retry)));
        assertTrue(action.isEnabled());
        assertEquals(app.getString(R.string.download_fail), text(update, R.id.status_text));
        assertTrue(!new File(app.getExternalFilesDir(null), "update.apk").exists());

        // The restarted server replaces the field, so it is the one stopStandIn stops.
        server = StandInServer.start(port);
        press(action);
        StandInSetup.waitFor(() -> action.getText().toString().equals(app.getString(R.string.install)));
        // A successful retry clears the status text.
        assertEquals("", text(update, R.id.status_text));

        // Later, even after a finished download, goes on to the activation check, which opens the
        // subscription screen.
        press(update.findViewById(R.id.later_btn));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}

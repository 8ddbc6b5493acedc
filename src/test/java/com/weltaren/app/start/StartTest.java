/*
 * Drives the app's start screens under Robolectric against a local StandInServer that each test
 * starts on a free port and stops afterwards. Process exit is turned into a thrown
 * StandInSetup.ExitBlocked, so tests can assert on exits. Tests build LoadingActivity or
 * SubscriptionActivity, wait with StandInSetup.waitFor for asynchronous answers, and read the
 * error dialog hosted by the fragment in LoadingActivity's container. Every LoadingActivity test
 * except the first-start one stores the "en" locale under PREF_APP_LOCALE beforehand, because
 * without it the activity restarts itself.
 */
package com.weltaren.app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import api.ActivationApi;
import app.common.MacAddressProvider;
import app.di2.AppComponentImpl;
import app.preferences.SharedPreferenceStore;

import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.ui.loading.LoadingActivity;
import com.weltaren.app.ui.loading.LoadingFragment;
import com.weltaren.app.ui.subscription.SubscriptionActivity;
import com.weltaren.promaxlite.R;

import app.response.BaseResponse;

import com.google.gson.Gson;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.net.NetworkInterface;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import network.ApiResult;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/** The start: launcher, signing-key check, language, device check, error dialog and subscription screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * Robolectric's application for the test, cast to OrcaApplication so that appComponent() can
     * be reached when the activation client is swapped.
     */
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    /**
     * Built on the same application the activities use, so values they store are read back here,
     * such as the locale after the first start and the activation code after a refused code.
     */
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;

    @Before
    public void startStandIn() {
        // Port 0 is passed and the port in use is read back from server.port(), so the URL below
        // always matches it.
        server = StandInServer.start(0);
        // Points mediacenter.baseUrl at the server's loopback address before any activity in the
        // test is built.
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        // From here on, an exit by the app throws StandInSetup.ExitBlocked instead of ending the
        // run; the restart and Exit checks catch it.
        StandInSetup.blockExit();
    }

    @After
    public void stopStandIn() {
        // Exit is allowed again before the server stops, so the blocking is off when the next test
        // begins.
        StandInSetup.allowExit();
        server.stop();
    }

    /**
     * The catalogue client is handed over before the build; setup() then takes the activity
     * through create, start and resume, so its start work begins at once.
     */
    private ActivityController<LoadingActivity> startLoading() throws Exception {
        StandInSetup.handCatalogClient(app, prefs);
        return Robolectric.buildActivity(LoadingActivity.class).setup();
    }

    /**
     * Returns the dialog tagged "Error Fragment" from the child fragment manager of the fragment
     * in loading_fragment_container, or null while none is added; callers wait until it has a view
     * before reading it.
     */
    private static DialogFragment dialog(LoadingActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.loading_fragment_container);
        return (DialogFragment) host.getChildFragmentManager().findFragmentByTag("Error Fragment");
    }

    @Test
    public void theLauncherActivityIsStoppedByTheSigningKeyCheck() {
        // First confirms that LoadingActivity is the activity a Leanback launcher intent resolves
        // to.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(app.getPackageName());
        assertEquals(LoadingActivity.class.getName(),
                app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        // The locale is stored so the build does not take the restart path and instead reaches the
        // client construction.
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        try {
            // No catalogue client is handed over here, so building the activity is expected to
            // throw.
            Robolectric.buildActivity(LoadingActivity.class).setup();
            fail("the catalogue client was built");
        } catch (Throwable stopped) {
            // The innermost cause is found by following getCause() to its end; its top stack frame
            // must lie in app.di.ServiceProviderFactory.
            Throwable cause = stopped;
            while (cause.getCause() != null) cause = cause.getCause();
            assertEquals("app.di.ServiceProviderFactory", cause.getStackTrace()[0].getClassName());
        }
    }

    @Test
    public void theFirstStartStoresTheSystemLanguageAndRestarts() throws Exception {
        // No locale is stored, so the activity takes the first-start path.
        try {
            startLoading();
            fail("no restart");
        } catch (RuntimeException restart) {
            // The blocked exit arrives wrapped, so the cause chain is followed until
            // StandInSetup.ExitBlocked is reached.
            Throwable cause = restart;
            while (!(cause instanceof StandInSetup.ExitBlocked)) cause = cause.getCause();
        }
        // The system language was saved, and the restart started LoadingActivity again.
        assertEquals("en", prefs.getAppLocale());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoadingActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theRefusedDeviceCheckOffersEnterCodeWhichOpensTheSubscriptionScreen() throws Exception {
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        ActivityController<LoadingActivity> controller = startLoading();
        // The first dialog must be fully shown before recreate(), so the rebuild starts from a
        // screen that already displays it.
        StandInSetup.waitFor(() -> dialog(controller.get()) != null && dialog(controller.get()).getView() != null);
        // A configuration change rebuilds the screen and the dialog; the screen shows its error anew.
        LoadingActivity activity = controller.recreate().get();
        StandInSetup.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        View view = dialog(activity).requireView();
        // The server's refusal leads to the auth_err_5004 text, and all three buttons are offered
        // with it.
        assertEquals(app.getString(R.string.auth_err_5004), ((TextView) view.findViewById(R.id.errorMessage)).getText().toString());
        for (int id : new int[] {R.id.retry_btn, R.id.enter_code, R.id.exit_btn}) {
            assertEquals(View.VISIBLE, view.findViewById(id).getVisibility());
        }
        // Enter code starts SubscriptionActivity; Robolectric records that start instead of
        // running it.
        view.findViewById(R.id.enter_code).performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(SubscriptionActivity.class.getName(), next.getComponent().getClassName());

        // Exit finishes the activity and then reaches the blocked exit, so isFinishing is checked
        // inside the catch.
        try {
            view.findViewById(R.id.exit_btn).performClick();
            fail("no exit");
        } catch (StandInSetup.ExitBlocked exit) {
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void retryOnTheRefusalSendsTheDeviceCheckAgainAndShowsTheNewAnswer() throws Exception {
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        StandInSetup.handCatalogClient(app, prefs);
        // The activation client, seen through a proxy that notes what each call sends (the stand-in refuses them all).
        AppComponentImpl component = (AppComponentImpl) app.appComponent();
        // The real ActivationApi is taken from preferencesProvider before the provider is swapped,
        // so the proxy can delegate to it.
        ActivationApi real = component.preferencesProvider.get();
        List<Object> sent = new ArrayList<>();
        ActivationApi noted = (ActivationApi) Proxy.newProxyInstance(ActivationApi.class.getClassLoader(),
                new Class<?>[] {ActivationApi.class}, (proxy, method, args) -> {
                    // The first argument of each call, the request being sent, is noted before the
                    // real client is invoked.
                    sent.add(args[0]);
                    return method.invoke(real, args);
                });
        // The provider field of component.preferencesProvider is overwritten by reflection with a
        // provider that returns the proxy, so the activity built next uses it.
        Field provider = ia.a_2.class.getDeclaredField("provider");
        provider.setAccessible(true);
        provider.set(component.preferencesProvider, (Provider<ActivationApi>) () -> noted);
        // Built directly rather than through startLoading, which would call handCatalogClient a
        // second time after the swap.
        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        StandInSetup.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        // The first dialog is kept so that the wait below can tell a new dialog apart from it.
        DialogFragment refused = dialog(activity);
        View retry = refused.requireView().findViewById(R.id.retry_btn);
        assertTrue(retry.isShown());
        retry.performClick();
        // Two notes mean the first check and the retry both went out, and a dialog other than the
        // first one proves the retry's answer was shown anew.
        StandInSetup.waitFor(() -> sent.size() == 2 && dialog(activity) != null && dialog(activity) != refused && dialog(activity).getView() != null);
        // The two requests are compared as Gson JSON, so the retry must send the same content
        // field for field, even if it is a different object.
        assertEquals(new Gson().toJson(sent.get(0)), new Gson().toJson(sent.get(1)));
        assertEquals(app.getString(R.string.auth_err_5004), ((TextView) dialog(activity).requireView().findViewById(R.id.errorMessage)).getText().toString());
    }

    @Test
    public void anUnreachableServerOffersRetryAndTheTokenStepFollowsTheServersCode() throws Exception {
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        // With the server stopped before the start, the device check cannot connect.
        server.stop();
        LoadingActivity activity = startLoading().get();
        StandInSetup.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        View view = dialog(activity).requireView();
        assertEquals(app.getString(R.string.connection_error), ((TextView) view.findViewById(R.id.errorMessage)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.retry_btn).getVisibility());
        // Each dialog is dismissed at once, so the following wait can only be satisfied by the
        // dialog the next result brings.
        dialog(activity).dismissNow();

        // The LoadingFragment is the primary navigation fragment of the container's child manager;
        // setting its view model's init result by hand drives the token step without the server.
        LoadingFragment fragment = (LoadingFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.loading_fragment_container).getChildFragmentManager().getPrimaryNavigationFragment();
        // A 403 ApiError with result 5006 yields auth_err_5006 with Enter code shown and Exit
        // gone, unlike the 5004 dialog.
        fragment.getViewModel().getInitResult().setValue(new ApiResult.ApiError<>(new Gson().fromJson("{\"result\":5006}", BaseResponse.class), 403));
        StandInSetup.waitFor(() -> dialog(activity) != null && dialog(activity).getView() != null);
        view = dialog(activity).requireView();
        assertEquals(app.getString(R.string.auth_err_5006), ((TextView) view.findViewById(R.id.errorMessage)).getText().toString());
        assertEquals(View.VISIBLE, view.findViewById(R.id.enter_code).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.exit_btn).getVisibility());
        dialog(activity).dismissNow();

        // Result 6007 opens SubscriptionActivity directly, with no dialog; setValue on the main
        // thread delivers at once, so no wait is needed.
        fragment.getViewModel().getInitResult().setValue(new ApiResult.ApiError<>(new Gson().fromJson("{\"result\":6007}", BaseResponse.class), 403));
        assertEquals(SubscriptionActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A token server that times out lets the stored activation in: loading ends and Home opens.
        fragment.getViewModel().getInitResult().setValue(new ApiResult.NetworkError<>(new SocketTimeoutException()));
        // Home starts asynchronously, so the test waits for any recorded start, peeking so that
        // the get below still finds it.
        StandInSetup.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        assertEquals("com.weltaren.app.ui.home.HomeActivity", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aCodeIsSentAndItsRefusalShown() throws Exception {
        StandInSetup.handCatalogClient(app, prefs);
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        // A device without Wi-Fi gets Android's placeholder for it, and the screen then shows the Ethernet address.
        MacAddressProvider device = new MacAddressProvider(app);
        String shown = ((TextView) activity.findViewById(R.id.mac_address)).getText().toString();
        // The placeholder check runs only on hosts without a wlan0 interface; there the screen
        // shows the Ethernet address, or the Wi-Fi value when the Ethernet lookup returns empty.
        if (NetworkInterface.getByName("wlan0") == null) {
            assertEquals("02:00:00:00:00:00", device.getMacAddress());
            assertEquals(device.getEthernetMacAddress().isEmpty() ? device.getMacAddress() : device.getEthernetMacAddress(), shown);
        }
        // In every case the address is shown as six upper-case hex pairs joined by colons.
        assertTrue(shown.matches("([0-9A-F]{2}:){5}[0-9A-F]{2}"));
        TextView error = activity.findViewById(R.id.error_message);
        ((EditText) activity.findViewById(R.id.activation_code_input)).setText("123456");
        activity.findViewById(R.id.activate_btn).performClick();
        // The button stays disabled while the code is on its way.
        assertFalse(activity.findViewById(R.id.activate_btn).isEnabled());
        StandInSetup.waitFor(() -> error.getVisibility() == View.VISIBLE);
        assertEquals(app.getString(R.string.auth_err_5004), error.getText().toString());
        // The refusal re-enables the button and stores nothing, so the saved activation code stays
        // empty.
        assertTrue(activity.findViewById(R.id.activate_btn).isEnabled());
        assertEquals("", prefs.getActivationCode());
    }

    @Test
    public void anEmptyCodeFromTheKeyboardIsNotSentAndExitLeaves() throws Exception {
        StandInSetup.handCatalogClient(app, prefs);
        SubscriptionActivity activity = Robolectric.buildActivity(SubscriptionActivity.class).setup().get();
        EditText input = activity.findViewById(R.id.activation_code_input);
        // IME_ACTION_NEXT on an empty field, as a keyboard sends it, must start no request: the
        // button stays enabled and the error line stays invisible.
        input.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        Button activate = activity.findViewById(R.id.activate_btn);
        assertTrue(activate.isEnabled());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.error_message).getVisibility());
        // Exit must only finish the activity; a process exit would throw ExitBlocked here and fail
        // the test.
        activity.findViewById(R.id.exit_btn).performClick();
        assertTrue(activity.isFinishing());
    }
}

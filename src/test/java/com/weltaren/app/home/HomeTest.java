/*
 * Drives HomeActivity under Robolectric after setUp stores what an activated device keeps. That
 * state is an English locale, a MAC address, tokens, an activation code and date, and an expiry 30
 * days ahead. setUp also points the base URL property at a StandInServer on a free port, hands the
 * catalog client over and fetches the ticker messages. Exit is blocked through StandInSetup, so a
 * restart or a leave throws ExitBlocked, which tests catch to check the state right before it.
 * home() builds the activity and idles the main looper so that posted work has run. Started
 * activities are read back one at a time from the application's shadow.
 */
package com.weltaren.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.di2.AppComponentImpl;
import app.preferences.SharedPreferenceStore;

import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.ui.home.HomeActivity;
import com.weltaren.promaxlite.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** Home, behind the activation check: sections, language, ticker, clock and date, expiry warning, exit. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;

    @Before
    public void activatedWithTheTickerStored() throws Exception {
        // Port 0 lets the server take any free port, and the base URL property is then built from
        // the port it actually got.
        server = StandInServer.start(0);
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        StandInSetup.blockExit();
        // The locale goes straight into the "ORCA_PREFERENCE" file with commit, so it is written
        // before any activity reads it. English makes the text checks such as "Live TV" hold.
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        prefs.setDeviceMacAuth("02:00:00:00:00:00");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("123456");
        prefs.setOrcaAccessToken("access-token");
        // The activation date, then an expiry 30 days ahead, which keeps the expiry notice off
        // unless a test moves it.
        prefs.setOrcaActivationDate("2026-12-01 10:00:00");
        expiresIn(30);
        StandInSetup.handCatalogClient(app, prefs);
        // The loading screen's ticker step: the ticker source fetches the messages and stores them.
        AppComponentImpl component = (AppComponentImpl) app.appComponent();
        // Fetching and storing the ticker messages here, before any activity is built, is what
        // lets the marquee test find them.
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> component.viewModelProvider.get().fetchTickerMessages(cont));
    }

    @After
    public void stop() {
        // The language tests switch to French and Arabic in the same JVM, so the default locale is
        // reset to English for the tests that follow.
        StandInSetup.allowExit();
        Locale.setDefault(Locale.ENGLISH);
        server.stop();
    }

    private void expiresIn(int days) {
        // Formats today plus the given days as yyyy-MM-dd in the default time zone and appends
        // 23:59:59, so the expiry falls at the last second of that day.
        prefs.setOrcaExpDate(new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(days))) + " 23:59:59");
    }

    private static HomeActivity home() {
        // setup() runs the activity through create, start and resume; idling the main looper then
        // runs anything those steps posted.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private String nextStarted() {
        // Each call takes the next recorded start off the queue, so every check sees the start
        // caused by the click just before it. With no start recorded, the chain throws a
        // NullPointerException.
        return shadowOf(app).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachSectionOpensByClickAndByDpadEnter() {
        HomeActivity activity = home();
        // Parallel arrays: the card at index i must start the class at index i.
        int[] cards = {R.id.liveTV, R.id.movies, R.id.series, R.id.audio, R.id.settings};
        String[] screens = {"com.weltaren.app.ui.live.categories.LiveCategoriesActivity",
                "com.weltaren.app.ui.movies.categories.MoviesCategoriesActivity",
                "com.weltaren.app.ui.series.categories.SeriesCategoriesActivity",
                "com.weltaren.app.ui.home.audio.AudioCategoriesActivity",
                "com.weltaren.app.ui.settings.SettingsActivity"};
        for (int i = 0; i < cards.length; i++) {
            activity.findViewById(cards[i]).performClick();
            assertEquals(screens[i], nextStarted());
        }
        View focused = activity.findViewById(R.id.liveTV);
        assertTrue(focused.requestFocus());
        for (int i = 0; i < cards.length; i++) {
            if (i > 0) {
                // focusSearch to the right from each card must land on the next card in array
                // order, so the loop checks the on-screen order as well as the targets.
                focused = focused.focusSearch(View.FOCUS_RIGHT);
                assertEquals(cards[i], focused.getId());
                focused.requestFocus();
            }
            // Both the down and the up of DPAD_CENTER are sent, as a remote sends them, to the
            // activity with the card focused.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
            assertEquals(screens[i], nextStarted());
        }
    }

    @Test
    public void aLanguageChosenInTheSpinnerIsStoredAndTheAppComesBackInIt() {
        HomeActivity activity = home();
        assertEquals("Live TV", ((TextView) activity.findViewById(R.id.liveTVTxt)).getText().toString());
        Spinner spinner = activity.findViewById(R.id.lang_spinner);
        try {
            // Picking position 1 stores "fr" and restarts the app. The blocked exit throws
            // ExitBlocked, so fail is reached only if nothing tried to leave.
            spinner.setSelection(1);
            shadowOf(Looper.getMainLooper()).idle();
            fail("no restart");
        } catch (StandInSetup.ExitBlocked restart) {
            assertEquals("fr", prefs.getAppLocale());
        }
        // The restart started HomeActivity again; a fresh one shows French labels, and its spinner
        // reopens on position 1.
        assertEquals(HomeActivity.class.getName(), nextStarted());
        HomeActivity again = home();
        assertEquals("TV en direct", ((TextView) again.findViewById(R.id.liveTVTxt)).getText().toString());
        assertEquals(1, ((Spinner) again.findViewById(R.id.lang_spinner)).getSelectedItemPosition());
    }

    @Test
    public void arabicLaysTheScreenOutRightToLeft() {
        // Arabic is stored before the activity is built, so the very first layout has to come out
        // right to left.
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "ar").commit();
        assertEquals(View.LAYOUT_DIRECTION_RTL, home().findViewById(R.id.liveTV).getLayoutDirection());
    }

    @Test
    public void theTickerMessagesFromTheStandInScrollInTheMarquee() {
        HomeActivity activity = home();
        RecyclerView marquee = activity.findViewById(R.id.info_marquee_recyclerview);
        // After 200 ms the marquee has bound its first row; another 500 ms must raise the
        // horizontal scroll offset, which shows it scrolls on its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals("Welcome to the stand-in server", ((TextView) marquee.getChildAt(0).findViewById(R.id.message)).getText().toString());
        int offset = marquee.computeHorizontalScrollOffset();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(marquee.computeHorizontalScrollOffset() > offset);
    }

    @Test
    public void theClockAndTheDateShow() {
        HomeActivity activity = home();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.clockView).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.time).getVisibility());
        // The date text must match today formatted as weekday, day and short month in English.
        assertEquals(new SimpleDateFormat("EEEE dd MMM", Locale.ENGLISH).format(new Date()),
                ((TextView) activity.findViewById(R.id.date)).getText().toString());
    }

    private static Fragment homeFragment(HomeActivity activity) {
        // The notice is added to the child manager of the primary navigation fragment inside the
        // home container; this walks that chain.
        return activity.getSupportFragmentManager().findFragmentById(R.id.home_fragment_container)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void theExpiryWarningShowsWithinTenDaysOnly() {
        // With 30 days left, no fragment with the notice tag is added.
        expiresIn(30);
        assertNull(homeFragment(home()).getChildFragmentManager().findFragmentByTag("Expiration Notice"));
        expiresIn(5);
        // A configuration change rebuilds the screen and the notice; the screen shows it anew.
        HomeActivity rebuilt = Robolectric.buildActivity(HomeActivity.class).setup().recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The date part counts from its midnight, and whole days are kept: 4 days and some hours give 4.
        Fragment notice = homeFragment(rebuilt).getChildFragmentManager().findFragmentByTag("Expiration Notice");
        assertNotNull(notice);
        // The message is expire_soon formatted with the long 4, the whole days counted from the
        // expiry date's midnight.
        assertEquals(app.getString(R.string.expire_soon, 4L),
                ((TextView) notice.requireView().findViewById(R.id.message)).getText().toString());
        notice.requireView().findViewById(R.id.okBtn).performClick();
        // "soon" cannot be parsed as a date, so building home must throw.
        prefs.setOrcaExpDate("soon");
        try {
            home();
            fail("an unreadable expiry date was read");
        } catch (Exception unreadable) {
            // The loop walks down the cause chain to a ParseException. If none is found, cause
            // becomes null, the next getCause throws a NullPointerException and the test fails.
            Throwable cause = unreadable;
            while (!(cause instanceof ParseException)) cause = cause.getCause();
        }
    }

    @Test
    public void backOnceShowsTheHintAndTwiceWithinTwoSecondsLeaves() {
        HomeActivity activity = home();
        // The first back only shows the click_back_twice toast.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(app.getString(R.string.click_back_twice), ShadowToast.getTextOfLatestToast());
        // Waiting 2100 ms lets the two-second window pass, so the next back counts as a first
        // press again and the activity stays. The third press comes right after it, so it leaves:
        // the blocked exit throws, and by then the activity is finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        try {
            activity.getOnBackPressedDispatcher().onBackPressed();
            fail("no exit");
        } catch (StandInSetup.ExitBlocked exit) {
            assertTrue(activity.isFinishing());
        }
    }
}

/*
 * Robolectric tests of the settings screen against a local StandInServer: side-menu navigation and
 * focus, the account page with its stored values and a QR code decoded with ZXing, the about page,
 * the system-settings shortcut, remote-key binding as the live player uses it, and live-category
 * toggles as the live categories screen sees them. Before each test, activated starts the server
 * and stores an activated device whose expiry lies 30 days after the current clock; stop undoes
 * it. settings() builds the activity and idles the main looper, and page() reads whichever
 * fragment the navigation host is showing.
 */
package com.weltaren.app.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.preferences.SharedPreferenceStore;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.ui.settings.AccountFragment;
import com.weltaren.app.ui.settings.SettingsActivity;
import com.weltaren.promaxlite.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import androidx.appcompat.widget.SwitchCompat;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;
import app.data.repository.LiveTVRepository;
import app.di2.AppComponentImpl;
import com.gtomato.android.ui.widget.CarouselView;
import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.ui.live.categories.LiveCategoriesActivity;
import com.weltaren.app.ui.live.categories.LiveCategoriesFragment;
import com.weltaren.app.ui.live.player.LivePlayerActivity;
import com.weltaren.app.ui.settings.categorysettings.CategorySettingsFragment;
import com.weltaren.app.ui.settings.remotecontrol.RemoteControlFragment;
import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONObject;

/** Settings, behind the activation check: side menu, account page with its QR code, system settings. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;
    /**
     * Kept so that the account-page test can compare the shown expiry with exactly what was
     * stored.
     */
    private String expiry;

    @Before
    public void activated() throws Exception {
        server = StandInServer.start(0);
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        StandInSetup.blockExit();
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        prefs.setDeviceMacAuth("02:00:00:00:00:00");
        // A Wi-Fi MAC different from the auth MAC, so the account page shows that each value lands
        // in its own field.
        prefs.setDeviceMacWifi("02:00:00:00:00:01");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("123456");
        prefs.setOrcaAccessToken("access-token");
        prefs.setOrcaActivationDate("2026-12-01 10:00:00");
        // Computed from the current clock, so the expiry always lies 30 days ahead; the day is
        // formatted with the yyyy-MM-dd pattern and a fixed end-of-day time is appended.
        expiry = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30))) + " 23:59:59";
        prefs.setOrcaExpDate(expiry);
        StandInSetup.handCatalogClient(app, prefs);
    }

    @After
    public void stop() {
        StandInSetup.allowExit();
        // Resets the JVM default locale, so a change made by one test does not carry over into the
        // next.
        Locale.setDefault(Locale.ENGLISH);
        server.stop();
    }

    private static SettingsActivity settings() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // Idling runs the posted navigation to the start page before any test inspects it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment page(SettingsActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.settings_fragment_container);
        // The shown page is the navigation host's primary navigation fragment.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static String text(SettingsActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void opensOnTheAccountPageAndTheSideMenuTakesDpadFocus() {
        SettingsActivity activity = settings();
        assertTrue(page(activity) instanceof AccountFragment);
        View account = activity.findViewById(R.id.accountBtn);
        // The activated state marks the side-menu button of the page being shown.
        assertTrue(account.isActivated());
        assertTrue(account.requestFocus());
        // D-pad focus moving down from the account button reaches the remote-control button next.
        View next = account.focusSearch(View.FOCUS_DOWN);
        assertEquals(R.id.rcsBtn, next.getId());
        assertEquals(R.id.accountFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void accountPageShowsTheStoredValuesAndAQrCodeOfTheActivationCode() throws Exception {
        SettingsActivity activity = settings();
        assertEquals("2026-12-01 10:00:00", text(activity, R.id.creationDateValue));
        assertEquals(expiry, text(activity, R.id.expirationDateValue));
        assertEquals("123456", text(activity, R.id.activationCodeValue));
        assertEquals("02:00:00:00:00:01", text(activity, R.id.wifiMacAddressValue));
        // No Ethernet MAC is stored in the setup, and the page shows a dash for it.
        assertEquals("-", text(activity, R.id.ethMacAddressValue));
        assertEquals("02:00:00:00:00:00", text(activity, R.id.authMacAddressValue));
        // Read as the screen shows it: the code's pixels over the first background behind the image, with a
        // quiet zone of that background and each module scaled up.
        ImageView image = activity.findViewById(R.id.activationCodeQR);
        // The QR bitmap is read from the drawable that the account fragment set on the image view.
        Bitmap qr = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int behind = 0;
        // Walks up the view tree until it finds a ColorDrawable background with a non-zero colour;
        // a transparent colour (0) keeps the search going.
        for (View v = image; behind == 0; v = (View) v.getParent()) {
            if (v.getBackground() instanceof ColorDrawable) behind = ((ColorDrawable) v.getBackground()).getColor();
        }
        // Pads each side with 4 modules of background and scales each pixel to a 4×4 block; a
        // 25×25 bitmap, for example, becomes (25 + 2·4)·4 = 132 pixels square.
        int w = qr.getWidth(), h = qr.getHeight(), pad = 4, scale = 4;
        int W = (w + 2 * pad) * scale, H = (h + 2 * pad) * scale;
        int[] pixels = new int[W * H];
        java.util.Arrays.fill(pixels, behind);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                // Only non-zero pixels are copied; transparent ones keep the background, as the
                // screen shows them.
                if (qr.getPixel(x, y) != 0) {
                    for (int dy = 0; dy < scale; dy++) {
                        for (int dx = 0; dx < scale; dx++) {
                            // Pixel (x, y) fills the block whose top-left corner is at row (y +
                            // pad)·scale and column (x + pad)·scale of the scaled image.
                            pixels[((y + pad) * scale + dy) * W + (x + pad) * scale + dx] = qr.getPixel(x, y);
                        }
                    }
                }
            }
        }
        // ALSO_INVERTED lets ZXing also read a light code on a dark background, and the format
        // list limits decoding to QR codes.
        Map<DecodeHintType, Object> hints = Map.of(DecodeHintType.ALSO_INVERTED, true, DecodeHintType.POSSIBLE_FORMATS, List.of(BarcodeFormat.QR_CODE));
        // Decoding fails with an exception when no code is found, so the test fails there instead
        // of at the assertion.
        String decoded = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(W, H, pixels))), hints).getText();
        assertEquals("123456", decoded);
    }

    @Test
    public void theAboutPageOpensFromTheSideMenuWithTheVersionText() {
        SettingsActivity activity = settings();
        View about = activity.findViewById(R.id.aboutBtn);
        assertTrue(about.requestFocus());
        // D-pad Center on the focused about button opens its page, as a remote would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof com.weltaren.app.ui.settings.AboutFragment);
        // The about button now carries the activated state.
        assertTrue(about.isActivated());
        assertEquals("1.0.9-ProMaxLite", text(activity, R.id.app_version_name));
        // A click on the account button brings the account page back.
        activity.findViewById(R.id.accountBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(activity) instanceof AccountFragment);
    }

    @Test
    public void theSystemSettingsButtonOpensTheDeviceSettings() {
        SettingsActivity activity = settings();
        activity.findViewById(R.id.systemSettingsBtn).performClick();
        // The intent is read from the application's shadow, where Robolectric records it.
        assertEquals(Settings.ACTION_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
    }

    private static void key(SettingsActivity activity, int code) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        // Both the down and up events are sent, then the looper is idled so the navigation they
        // start completes.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Down the side menu with the D-pad, Center on each button: the matching page opens. */
    @Test
    public void theDpadMovesThroughTheFourPagesFromTheSideMenu() {
        SettingsActivity activity = settings();
        View current = activity.findViewById(R.id.accountBtn);
        assertTrue(current.requestFocus());
        // Three pages after the start on the account page, in side-menu order; pages and buttons
        // match index by index.
        Class<?>[] pages = {RemoteControlFragment.class, com.weltaren.app.ui.settings.AboutFragment.class,
                CategorySettingsFragment.class};
        int[] buttons = {R.id.rcsBtn, R.id.aboutBtn, R.id.categorySettingsBtn};
        for (int i = 0; i < pages.length; i++) {
            // Each step takes focus one button down from the previous one, so the side-menu order
            // is checked as well.
            View next = current.focusSearch(View.FOCUS_DOWN);
            assertEquals(buttons[i], next.getId());
            assertTrue(next.requestFocus());
            key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
            assertTrue(pages[i].isInstance(page(activity)));
            // After Center, the button that was pressed marks the page being shown.
            assertTrue(next.isActivated());
            current = next;
        }
    }

    /** A tile, then a key: digits and D-pad keys are refused with the error, another key is stored for the live player. */
    @Test
    public void aKeyBoundToAnActionIsStoredWhereTheLivePlayerReadsIt() throws Exception {
        SettingsActivity activity = settings();
        activity.findViewById(R.id.rcsBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicking a tile opens the key-selector overlay, which waits for a key.
        activity.findViewById(R.id.config_search_container).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_selector_overlay).getVisibility());
        // A digit is refused: the overlay stays and shows the rc_error message.
        key(activity, KeyEvent.KEYCODE_5);
        assertEquals(app.getString(R.string.rc_error), text(activity, R.id.overlay_message));
        // A D-pad key is refused as well and leaves the overlay open.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_selector_overlay).getVisibility());
        // An accepted key closes the overlay and stores the key code in the JSON kept in
        // preferences, under the action's name.
        key(activity, KeyEvent.KEYCODE_PROG_GREEN);
        assertEquals(View.GONE, activity.findViewById(R.id.btn_selector_overlay).getVisibility());
        assertEquals(KeyEvent.KEYCODE_PROG_GREEN, new JSONObject(prefs.getRemoteKeys()).getInt("search"));
        // The same key for another action moves it there.
        activity.findViewById(R.id.config_info_container).performClick();
        key(activity, KeyEvent.KEYCODE_PROG_GREEN);
        JSONObject stored = new JSONObject(prefs.getRemoteKeys());
        assertEquals(KeyEvent.KEYCODE_PROG_GREEN, stored.getInt("info"));
        assertFalse(stored.has("search"));
        // Reopened, the screen adds to the stored keys.
        SettingsActivity again = settings();
        again.findViewById(R.id.rcsBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        again.findViewById(R.id.config_fav_container).performClick();
        key(again, KeyEvent.KEYCODE_PROG_RED);
        stored = new JSONObject(prefs.getRemoteKeys());
        assertEquals(KeyEvent.KEYCODE_PROG_GREEN, stored.getInt("info"));
        assertEquals(KeyEvent.KEYCODE_PROG_RED, stored.getInt("favorite"));

        // The live player obeys the stored key: it opens the info banner of the playing channel.
        LiveTVRepository live = ((AppComponentImpl) app.appComponent()).clientProvider.get();
        BuildersKt.<Object>runBlocking(Dispatchers.getIO(), (scope, c) -> live.loadAll(c));
        android.content.Intent intent = new android.content.Intent(app, LivePlayerActivity.class).putExtra("categoryId", 1);
        LivePlayerActivity player = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        VerticalGridView channels = player.findViewById(R.id.channels_recycler_view);
        StandInSetup.waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() > 0);
        // Measuring and laying out the grid at 1000×1000 makes it create view holders, so position
        // 0 can be found and clicked.
        channels.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        channels.layout(0, 0, 1000, 1000);
        // Clicking the first channel starts playback, which the info action needs.
        channels.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.channel_item_container).performClick();
        // The green key is now bound to info, and the player shows its bottom menu for it.
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_PROG_GREEN));
        player.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PROG_GREEN));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, player.findViewById(R.id.bottom_menu).getVisibility());
    }

    private static List<Integer> liveCategoryIds() throws Exception {
        // Opens the live categories screen each time, so the ids reflect what is stored at the
        // moment of the call.
        LiveCategoriesActivity live = Robolectric.buildActivity(LiveCategoriesActivity.class).setup().get();
        NavHostFragment host = (NavHostFragment) live.getSupportFragmentManager().findFragmentById(R.id.live_categories_container);
        LiveCategoriesFragment fragment = (LiveCategoriesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        CarouselView carousel = live.findViewById(R.id.live_carousel_view);
        // Waits until the carousel shows as many items as the view model holds, so the list read
        // below is complete.
        StandInSetup.waitFor(() -> carousel.getAdapter() != null && fragment.getViewModel().categoriesLiveData.getValue() != null
                && carousel.getAdapter().getItemCount() == fragment.getViewModel().categoriesLiveData.getValue().size());
        List<Integer> ids = new ArrayList<>();
        // Collects the group ids in the order the view model holds them.
        for (Category c : fragment.getViewModel().categoriesLiveData.getValue()) ids.add(c.getGroupId());
        return ids;
    }

    /** Loaded categories start switched on; switching one off in Settings takes it off the live categories screen. */
    @Test
    public void liveCategoriesSwitchedOffInSettingsLeaveTheLiveScreen() throws Exception {
        LiveTVRepository live = ((AppComponentImpl) app.appComponent()).clientProvider.get();
        BuildersKt.<Object>runBlocking(Dispatchers.getIO(), (scope, c) -> live.loadAll(c));
        // Right after loading, every category is switched on, so all four ids are listed.
        assertEquals(List.of(1, 2, 3, 1001), liveCategoryIds());

        SettingsActivity activity = settings();
        activity.findViewById(R.id.categorySettingsBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VerticalGridView grid = activity.findViewById(R.id.category_settings_rc);
        // The settings grid shows 3 categories and waits for all of them to be laid out, because
        // holders are looked up by position.
        StandInSetup.waitFor(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() == 3 && grid.getChildCount() == 3);
        // Position 1 is the Sport row; turning it off removes id 2 from the live list, which makes
        // 2 its group id.
        RecyclerView.ViewHolder sport = grid.findViewHolderForAdapterPosition(1);
        assertEquals("Sport", ((TextView) sport.itemView.findViewById(R.id.name)).getText().toString());
        SwitchCompat toggle = sport.itemView.findViewById(R.id.category_toggle_btn);
        assertTrue(toggle.isChecked());
        toggle.performClick();
        // The holder is looked up again on every poll, because the row may be rebound after the
        // toggle.
        StandInSetup.waitFor(() -> !((SwitchCompat) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_toggle_btn)).isChecked());
        assertEquals(List.of(1, 3, 1001), liveCategoryIds());

        ((SwitchCompat) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_toggle_btn)).performClick();
        StandInSetup.waitFor(() -> ((SwitchCompat) grid.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_toggle_btn)).isChecked());
        // Switching the category on again brings the full list back in its original order.
        assertEquals(List.of(1, 2, 3, 1001), liveCategoryIds());
    }
}

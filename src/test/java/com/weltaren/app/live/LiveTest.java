/*
 * Tests the live TV screens, LiveCategoriesActivity's carousel and LivePlayerActivity, under
 * Robolectric with landscape television qualifiers. setUp stores an activated device's preferences
 * and points the base URL at a StandInServer. It then loads all live TV through the app's own
 * LiveTVRepository on the IO dispatcher, so categories, channels and EPG reach the database the
 * way the app loads them. Helpers build each activity and wait until its adapter fills. key sends
 * keys straight to the activity, while remote sends them through ViewRootImpl so arrows also move
 * focus. rowNames and row lay grids out at fixed sizes so their rows exist. Player state is read
 * from the LivePlayerViewModel, found through the fragment chain, and database access goes through
 * io on another thread.
 */
package com.weltaren.app.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.leanback.widget.VerticalGridView;
import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.ChannelDao;
import app.data.repository.LiveTVRepository;
import app.di2.AppComponentImpl;
import app.preferences.SharedPreferenceStore;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.gtomato.android.ui.widget.CarouselView;
import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.model.orca.livetv.FavoriteChannel;
import com.weltaren.app.ui.live.categories.LiveCategoriesActivity;
import com.weltaren.app.ui.live.player.LivePlayerActivity;
import com.weltaren.promaxlite.R;

import java.util.ArrayList;
import java.util.List;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** Live TV: the categories carousel and the live player, behind the activation check, with live TV loaded from the stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "land-television")
public class LiveTest {
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;
    /**
     * Set in setUp and cast to AppComponentImpl to reach its providers: the repository and the
     * ChannelDao come from here.
     */
    private AppComponentImpl component;

    @Before
    public void setUp() throws Exception {
        // Port 0 gives a free port; every address the tests expect is then built from
        // server.port().
        server = StandInServer.start(0);
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        StandInSetup.blockExit();
        // What a successful activation leaves.
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        prefs.setDeviceMacAuth("00:11:22:33:44:55");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("12345678");
        prefs.setOrcaActivationDate("2026-01-01 00:00:00");
        // An expiry far in the future keeps the expiry check from interfering.
        prefs.setOrcaExpDate("2099-01-01 00:00:00");
        prefs.setOrcaAccessToken("token-of-an-activated-device");
        StandInSetup.handCatalogClient(app, prefs);
        component = (AppComponentImpl) app.appComponent();
        // Live TV from the stand-in through the app's own repository (as the loading screen does).
        LiveTVRepository live = component.clientProvider.get();
        // runBlocking on Dispatchers.IO keeps loadAll's database work off the main thread, and
        // setUp returns only once everything is stored.
        BuildersKt.<Object>runBlocking(Dispatchers.getIO(), (scope, c) -> live.loadAll(c));
    }

    @After
    public void tearDown() {
        StandInSetup.allowExit();
        // One test stops the server itself, so any RuntimeException from a second stop is
        // swallowed and does not fail tearDown.
        try {
            server.stop();
        } catch (RuntimeException alreadyStopped) {
        }
    }

    private ChannelDao channels() {
        // Fetched on every call from the component's provider rather than kept in a field.
        return component.daoProvider.get();
    }

    /** Room refuses the main thread: the test's own reads and writes run on another one. */
    private static <T> T io(java.util.concurrent.Callable<T> call) {
        // Unlike a plain submit, this returns the callable's value and shuts its executor down.
        // Any failure, an AssertionError included, comes back wrapped in a RuntimeException.
        java.util.concurrent.ExecutorService executor = java.util.concurrent.Executors.newSingleThreadExecutor();
        try {
            return executor.submit(call).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            executor.shutdown();
        }
    }

    private List<FavoriteChannel> favourites() {
        return io(() -> channels().getFavorites());
    }

    private void addFavourite(int channelId) {
        // Written straight to the table, before the activity under test is built or while it runs.
        io(() -> { channels().addFavorite(new FavoriteChannel(channelId, null)); return null; });
    }

    private static void key(android.app.Activity activity, int code) {
        // Down and up go straight to the activity and the looper is then idled; focus does not
        // move, which is what remote is for.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private LiveCategoriesActivity categories() throws Exception {
        LiveCategoriesActivity activity = Robolectric.buildActivity(LiveCategoriesActivity.class).setup().get();
        CarouselView carousel = activity.findViewById(R.id.live_carousel_view);
        // Four entries means the three categories plus the Favourites entry, which comes last at
        // index 3.
        StandInSetup.waitFor(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 4);
        return activity;
    }

    private LivePlayerActivity player(int categoryId) throws Exception {
        // The categoryId extra picks the listed category: 1 is the first category, 3 the secure
        // one, 1001 Favourites.
        Intent intent = new Intent(app, LivePlayerActivity.class).putExtra("categoryId", categoryId);
        // setup() alone never reports window focus, so windowFocusChanged(true) is called
        // explicitly.
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().windowFocusChanged(true).get();
        // Returns only once the channel list holds rows. An empty category never gets there, which
        // is why the empty-favourites test builds its activity itself.
        StandInSetup.waitFor(() -> list(activity).getAdapter() != null && list(activity).getAdapter().getItemCount() > 0);
        return activity;
    }

    /**
     * A remote's key as the window takes it (ViewRootImpl): after the activity's own handling, an arrow
     * key moves the focus (activity.dispatchKeyEvent alone skips that step).
     */
    private static void remote(android.app.Activity activity, int code) {
        android.view.ViewRootImpl window = activity.getWindow().getDecorView().getViewRootImpl();
        // 100 ms between down and up, then 500 ms of looper time so the focus move and any scroll
        // it triggers can finish.
        window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        window.dispatchInputEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
    }

    private static VerticalGridView list(LivePlayerActivity activity) {
        return activity.findViewById(R.id.channels_recycler_view);
    }

    private static ExoPlayer exo(LivePlayerActivity activity) {
        return (ExoPlayer) ((StyledPlayerView) activity.findViewById(R.id.player_view)).getPlayer();
    }

    private static String playing(LivePlayerActivity activity) {
        MediaItem item = exo(activity).getCurrentMediaItem();
        // Null while nothing is loaded; otherwise the URI string of the current item, which the
        // stream checks compare against.
        return item == null ? null : item.localConfiguration.uri.toString();
    }

    /** Like StandInSetup.waitFor, but lets the clock run (the player's thread schedules its work by it). */
    private static void waitWhilePlaying(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 500 rounds of 20 ms looper time plus 20 ms of real sleep give about ten seconds of real
        // time. The sleep lets the player's own thread progress before the test fails.
        for (int i = 0; i < 500; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        org.junit.Assert.fail("timed out");
    }

    private static List<String> rowNames(LivePlayerActivity activity) {
        VerticalGridView grid = list(activity);
        // Measuring and laying the grid out at 1000 by 1000 makes it create child views; without
        // that, getChildCount is 0. Only rows that fit are read, in on-screen order.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            names.add(((TextView) grid.getChildAt(i).findViewById(R.id.channel_name)).getText().toString());
        }
        return names;
    }

    private static View row(LivePlayerActivity activity, int position) {
        // rowNames is called only for its layout, so that a holder exists. For a position that was
        // not laid out, findViewHolderForAdapterPosition returns null and itemView throws.
        rowNames(activity);
        return list(activity).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The address does not depend on the id: every channel on the server plays the same clip, so
     * selected() is what tells channels apart.
     */
    private String url(int channelId) {
        return "http://127.0.0.1:" + server.port() + "/media/clip.mp4";
    }

    @Test
    public void theCarouselMovesWithLeftRightAndEnterOpensThePlayerForTheCategory() throws Exception {
        LiveCategoriesActivity activity = categories();
        CarouselView carousel = activity.findViewById(R.id.live_carousel_view);
        List<Category> shown = ((app.categories.CategoryAdapter) carousel.getAdapter()).categories;
        assertEquals(1001, (int) shown.get(3).getGroupId()); // the Favourites entry comes last
        assertEquals("News", shown.get(0).getGroupName());
        // From 0, Right gives 1; Right to 2 then Left returns to 1. Centre then opens the player
        // with category id 2.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals(1, carousel.getCurrentPosition());
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        assertEquals(1, carousel.getCurrentPosition());
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("categoryId", -1)); // Sport
    }

    @Test
    public void aClickOnACarouselItemOpensThePlayerForThatCategory() throws Exception {
        LiveCategoriesActivity activity = categories();
        CarouselView carousel = activity.findViewById(R.id.live_carousel_view);
        // Laying the carousel out at 1920 by 600 creates the item views; the one at position 2 is
        // the category with id 3.
        carousel.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        carousel.layout(0, 0, 1920, 600);
        carousel.findViewHolderForAdapterPosition(2).itemView.performClick();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LivePlayerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("categoryId", -1)); // Adults
    }

    @Test
    public void favouritesIsTheEntryWithGroup1001AndListsTheFavouriteChannels() throws Exception {
        // Channel 201 is made a favourite before the screen is built, so the Favourites entry
        // lists it as Sport 1.
        addFavourite(201);
        LiveCategoriesActivity activity = categories();
        CarouselView carousel = activity.findViewById(R.id.live_carousel_view);
        key(activity, KeyEvent.KEYCODE_DPAD_LEFT); // wraps to the last entry
        assertEquals(3, carousel.getCurrentPosition());
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(1001, next.getIntExtra("categoryId", -1));
        assertEquals(List.of("Sport 1"), ((app.categories.CategoryAdapter) carousel.getAdapter()).categories.get(3).getChannels().stream()
                .map(Channel::getChannelName).collect(java.util.stream.Collectors.toList()));
        // The player lists the same favourites for group 1001, marked, and no channel of the secure category.
        LivePlayerActivity player = player(1001);
        // Opened with group 1001, the player lists the one favourite, and its row shows the
        // favourite mark.
        assertEquals(List.of("Sport 1"), rowNames(player));
        assertEquals(View.VISIBLE, row(player, 0).findViewById(R.id.channel_favourite).getVisibility());
    }

    @Test
    public void choosingAChannelHandsThePlayerItsStreamFromTheStandIn() throws Exception {
        // Category 1 lists Info 24 then World News; the click on row 1 plays World News, channel
        // 102.
        LivePlayerActivity activity = player(1);
        assertEquals(List.of("Info 24", "World News"), rowNames(activity));
        row(activity, 1).findViewById(R.id.channel_item_container).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(url(102), playing(activity));
        // Waits for either READY or an error, then checks that there is no error, so a bad stream
        // fails as an error rather than as a timeout.
        waitWhilePlaying(() -> exo(activity).getPlaybackState() == Player.STATE_READY || exo(activity).getPlayerError() != null);
        assertEquals(null, exo(activity).getPlayerError());
    }

    @Test
    public void anUnplayableStreamShowsTheCodesErrorText() throws Exception {
        LivePlayerActivity activity = player(1);
        // With the server stopped before the click, loading the stream fails. The first wait is
        // for the player's error, the second for its message view to show error_generic.
        server.stop(); // the stream can no longer be fetched
        row(activity, 0).findViewById(R.id.channel_item_container).performClick();
        waitWhilePlaying(() -> exo(activity).getPlayerError() != null);
        waitWhilePlaying(() -> {
            TextView error = activity.findViewById(com.google.android.exoplayer2.ui.R.id.exo_error_message);
            return error != null && error.getVisibility() == View.VISIBLE
                    && app.getString(R.string.error_generic).equals(error.getText().toString());
        });
    }

    @Test
    public void upAndDownZapThroughTheCategoryAndDigitsShowTheNumber() throws Exception {
        LivePlayerActivity activity = player(1);
        // The first click plays Info 24; the second, on the same playing channel, closes the list,
        // and Up and Down then zap.
        row(activity, 0).findViewById(R.id.channel_item_container).performClick();
        row(activity, 0).findViewById(R.id.channel_item_container).performClick(); // the playing channel again closes the list
        assertEquals(View.GONE, activity.findViewById(R.id.channels_menu_overlay).getVisibility());
        // The category holds two channels, so Up from Info 24 gives World News, a second Up wraps
        // to Info 24, and Down from there wraps to World News.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        assertEquals("World News", selected(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_UP); // wraps to the first
        assertEquals("Info 24", selected(activity));
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN); // wraps to the last
        assertEquals("World News", selected(activity));
        // Typing 1 then 2 builds "12" on screen but leaves the playing channel as it was.
        key(activity, KeyEvent.KEYCODE_1);
        key(activity, KeyEvent.KEYCODE_2);
        TextView number = activity.findViewById(R.id.dpadNumber);
        assertEquals(View.VISIBLE, number.getVisibility());
        assertEquals("12", number.getText().toString());
        assertEquals("World News", selected(activity)); // the code only shows typed digits
        // After 1500 ms the number is hidden, so the next digit starts "3" instead of extending it
        // to "123".
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500));
        assertEquals(View.GONE, number.getVisibility());
        key(activity, KeyEvent.KEYCODE_3); // once the number is gone, a digit starts a new one
        assertEquals("3", number.getText().toString());
    }

    /** With no favourite channel, Favourites lists none: Up and Down with the list hidden have nothing to zap to. */
    @Test
    public void upAndDownInAnEmptyFavouritesListStayOnScreen() throws Exception {
        Intent intent = new Intent(app, LivePlayerActivity.class).putExtra("categoryId", 1001);
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().windowFocusChanged(true).get();
        // Waits on the view model's channel value instead of the list adapter, because an empty
        // Favourites list never fills the adapter.
        StandInSetup.waitFor(() -> viewModel(activity).getChannels().getValue() != null);
        key(activity, KeyEvent.KEYCODE_DPAD_CENTER); // hides the list
        assertEquals(View.GONE, activity.findViewById(R.id.channels_menu_overlay).getVisibility());
        // With nothing to zap to, the list stays empty and no channel becomes selected.
        key(activity, KeyEvent.KEYCODE_DPAD_UP);
        key(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(viewModel(activity).getChannels().getValue().isEmpty());
        assertNull(viewModel(activity).getSelectedChannel().getValue());
    }

    @Test
    public void theChannelListPlaysAChannelAndItsSubMenuAddsAndRemovesAFavourite() throws Exception {
        LivePlayerActivity activity = player(1);
        // World News plays first, so the favourite toggled later belongs to the long-clicked row
        // 0, Info 24, and not to the playing channel.
        row(activity, 1).findViewById(R.id.channel_item_container).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("World News", selected(activity));
        // A long click opens the row's sub-menu; Info 24 is not yet a favourite, so the entry
        // reads add_to_favourite.
        row(activity, 0).findViewById(R.id.channel_item_container).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View menu = row(activity, 0).findViewById(R.id.channel_sub_menu);
        assertEquals(View.VISIBLE, menu.getVisibility());
        assertEquals(app.getString(R.string.add_to_favourite), ((TextView) menu.findViewById(R.id.toggle_favourite_text)).getText().toString());
        menu.findViewById(R.id.toggle_favourite).performClick();
        StandInSetup.waitFor(() -> favourites().size() == 1
                && row(activity, 0).findViewById(R.id.channel_favourite).getVisibility() == View.VISIBLE);
        // The wait above checks both the table and the row mark; the single stored favourite must
        // be channel 101.
        assertEquals(101, favourites().get(0).channelId);
        row(activity, 0).findViewById(R.id.channel_item_container).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View again = row(activity, 0).findViewById(R.id.channel_sub_menu);
        assertEquals(app.getString(R.string.remove_from_favourite), ((TextView) again.findViewById(R.id.toggle_favourite_text)).getText().toString());
        again.findViewById(R.id.toggle_favourite).performClick();
        StandInSetup.waitFor(() -> favourites().isEmpty()
                && row(activity, 0).findViewById(R.id.channel_favourite).getVisibility() != View.VISIBLE);
    }

    @Test
    public void theCategoryStripSwitchesTheListedCategory() throws Exception {
        LivePlayerActivity activity = player(1);
        RecyclerView strip = activity.findViewById(R.id.categories_recyclerview);
        // The strip holds three categories, without Favourites.
        StandInSetup.waitFor(() -> strip.getAdapter().getItemCount() == 3);
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 100); // laid out, the strip has its first category selected
        // Right shows the strip; it is measured and laid out again now that it is visible, so the
        // holder at position 1 exists.
        key(activity, KeyEvent.KEYCODE_DPAD_RIGHT); // shows the strip
        assertEquals(View.VISIBLE, activity.findViewById(R.id.channel_categories_container).getVisibility());
        strip.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        strip.layout(0, 0, 1000, 100);
        // Position 1 is Sport: the list switches to its two channels and the header reads Sport.
        strip.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.category_name).performClick();
        StandInSetup.waitFor(() -> rowNames(activity).equals(List.of("Sport 1", "Sport 2")));
        assertEquals("Sport", ((TextView) activity.findViewById(R.id.group_name)).getText().toString());
    }

    @Test
    public void rightAndLeftMoveTheCategoryStripAndLoadEachCategory() throws Exception {
        LivePlayerActivity activity = player(1);
        RecyclerView strip = activity.findViewById(R.id.categories_recyclerview);
        StandInSetup.waitFor(() -> strip.getAdapter().getItemCount() == 3);
        // remote is used because these moves need the focus to move through the window.
        remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT); // shows the strip
        assertTrue(strip.isShown());
        for (String next : new String[] {"Sport", "Adults", "News"}) {
            remote(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
            StandInSetup.waitFor(() -> next.equals(viewModel(activity).getSelectedCategory().getValue().getGroupName()));
        }
        // From News, the first entry, Left wraps to Adults, the last, and a second Left gives
        // Sport, which the header shows.
        remote(activity, KeyEvent.KEYCODE_DPAD_LEFT); // from the first entry to the last
        StandInSetup.waitFor(() -> "Adults".equals(viewModel(activity).getSelectedCategory().getValue().getGroupName()));
        remote(activity, KeyEvent.KEYCODE_DPAD_LEFT);
        StandInSetup.waitFor(() -> "Sport".equals(viewModel(activity).getSelectedCategory().getValue().getGroupName()));
        assertEquals("Sport", ((TextView) activity.findViewById(R.id.group_name)).getText().toString());
    }

    @Test
    public void searchFiltersTheChannelsByName() throws Exception {
        LivePlayerActivity activity = player(1);
        // The search button reveals the input field.
        activity.findViewById(R.id.search_btn).performClick();
        EditText input = activity.findViewById(R.id.search_input);
        assertEquals(View.VISIBLE, input.getVisibility());
        // The lowercase "world" matches World News, so the filter ignores case; clearing the text
        // brings back both channels.
        input.setText("world");
        StandInSetup.waitFor(() -> rowNames(activity).equals(List.of("World News")));
        input.setText("");
        StandInSetup.waitFor(() -> rowNames(activity).equals(List.of("Info 24", "World News")));
    }

    @Test
    public void aSecureCategoryOpensOnlyWithItsCodeOnTheKeypad() throws Exception {
        // Category 3 is secure: until the right code is entered, its list stays empty and the
        // keypad stays up.
        Intent intent = new Intent(app, LivePlayerActivity.class).putExtra("categoryId", 3);
        LivePlayerActivity activity = Robolectric.buildActivity(LivePlayerActivity.class, intent).setup().get();
        View pin = activity.findViewById(R.id.password_view);
        StandInSetup.waitFor(() -> pin.getVisibility() == View.VISIBLE);
        assertEquals(0, list(activity).getAdapter().getItemCount());
        // Four presses of the same key give a wrong code: the list stays empty and the keypad
        // stays visible.
        for (int id : new int[] {R.id.text_1, R.id.text_1, R.id.text_1, R.id.text_1}) activity.findViewById(id).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, pin.getVisibility());
        // The right four-key sequence opens the category: its one channel, Late Night, is listed
        // and the keypad hides.
        for (int id : new int[] {R.id.text_1, R.id.text_2, R.id.text_3, R.id.text_4}) activity.findViewById(id).performClick();
        StandInSetup.waitFor(() -> rowNames(activity).equals(List.of("Late Night")));
        assertEquals(View.GONE, pin.getVisibility());
    }

    @Test
    public void theRemoteKeyShortcutsFromThePreferencesOpenSearchHistoryInfoSettingsAndToggleTheFavourite() throws Exception {
        // The JSON maps each action to a key code. From then on green opens search, blue the
        // history panel, INFO the bottom menu, red toggles the favourite and yellow opens
        // settings.
        prefs.setRemoteKeys("{\"favorite\":" + KeyEvent.KEYCODE_PROG_RED + ",\"search\":" + KeyEvent.KEYCODE_PROG_GREEN
                + ",\"settings\":" + KeyEvent.KEYCODE_PROG_YELLOW + ",\"history\":" + KeyEvent.KEYCODE_PROG_BLUE + ",\"info\":" + KeyEvent.KEYCODE_INFO + "}");
        LivePlayerActivity activity = player(1);
        row(activity, 0).findViewById(R.id.channel_item_container).performClick();
        key(activity, KeyEvent.KEYCODE_PROG_GREEN);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.search_input).getVisibility());
        key(activity, KeyEvent.KEYCODE_PROG_BLUE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.navigation_history_wrapper).getVisibility());
        key(activity, KeyEvent.KEYCODE_INFO);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_menu).getVisibility());
        // Red marks the playing channel, row 0, as a favourite; the wait covers the write to the
        // table.
        key(activity, KeyEvent.KEYCODE_PROG_RED);
        StandInSetup.waitFor(() -> favourites().size() == 1);
        key(activity, KeyEvent.KEYCODE_PROG_YELLOW);
        assertEquals(com.weltaren.app.ui.settings.SettingsActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theInfoBannerShowsTheChannelTimeDateAndTheEpgNowAndNextFromTheStandIn() throws Exception {
        // Only INFO is mapped here, and channel 101 is a favourite before the player is built, so
        // the banner must show the favourite mark.
        prefs.setRemoteKeys("{\"info\":" + KeyEvent.KEYCODE_INFO + "}");
        addFavourite(101);
        LivePlayerActivity activity = player(1);
        row(activity, 0).findViewById(R.id.channel_item_container).performClick();
        TextView epgNow = activity.findViewById(R.id.current_epg_duration);
        StandInSetup.waitFor(() -> epgNow.getText().length() > 0);
        // The now range reads like "10:00 - 11:00 AM": characters 0 to 4 are the start, 5 to 7 " -
        // ", and 8 to 12 the end.
        assertTrue(epgNow.getText().toString(), epgNow.getText().toString().matches("\\d\\d:\\d\\d - \\d\\d:\\d\\d [AP]M"));
        String next = ((TextView) activity.findViewById(R.id.next_epg_duration)).getText().toString();
        // In that example substring(8, 13) gives "11:00", and the next programme's range must
        // begin with the same five characters.
        assertEquals(epgNow.getText().toString().substring(8, 13), next.substring(0, 5)); // next starts when now ends
        assertFalse(((TextView) activity.findViewById(R.id.next_epg_name)).getText().toString().isEmpty());
        key(activity, KeyEvent.KEYCODE_INFO);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_menu).getVisibility());
        assertEquals("Info 24", ((TextView) activity.findViewById(R.id.bottom_menu_channel_name)).getText().toString());
        // Info 24 is the first row, so its rank reads "1.".
        assertEquals("1.", ((TextView) activity.findViewById(R.id.bottom_menu_channel_rank)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.is_favourite).getVisibility());
        assertTrue(((TextView) activity.findViewById(R.id.time)).getText().toString().matches("\\d\\d:\\d\\d [AP]M"));
        assertFalse(((TextView) activity.findViewById(R.id.date)).getText().toString().isEmpty());
    }

    @Test
    public void watchedChannelsAreKeptOldestFirstTheLast20StoredOnceEachAndTheHistoryButtonOpensThePanel() throws Exception {
        LivePlayerActivity activity = player(1);
        // The first click plays Info 24, and the second closes the list so that Up zaps.
        row(activity, 0).findViewById(R.id.channel_item_container).performClick();
        row(activity, 0).findViewById(R.id.channel_item_container).performClick(); // the playing channel again closes the list
        // Each Up switches between the two channels, so 24 presses plus the first play give more
        // watches than the 20 that are kept.
        for (int i = 0; i < 24; i++) key(activity, KeyEvent.KEYCODE_DPAD_UP);
        List<String> watched = new ArrayList<>();
        for (Object entry : viewModel(activity).getHistoryChannels().getValue()) {
            watched.add(((com.weltaren.app.model.orca.livetv.ChannelHistory) entry).channel.getChannelName());
        }
        // The history is capped at 20, with the newest last, which is the channel now selected.
        assertEquals(20, watched.size());
        assertEquals(selected(activity), watched.get(19)); // the newest last
        // The ids are compared in order with the stored history; the wait covers the asynchronous
        // writes.
        List<Integer> watchedIds = new ArrayList<>();
        for (Object entry : viewModel(activity).getHistoryChannels().getValue()) {
            watchedIds.add(((com.weltaren.app.model.orca.livetv.ChannelHistory) entry).channelId);
        }
        // the last write stores the newest 20 (earlier writes stored 20 too, one step older)
        StandInSetup.waitFor(() -> watchedIds.equals(io(() -> channels().getHistory()).stream()
                .map(history -> history.channelId).collect(java.util.stream.Collectors.toList())));

        // A new player must read the same 20 entries back from the database.
        LivePlayerActivity again = player(1); // reads the stored history back
        StandInSetup.waitFor(() -> viewModel(again).getHistoryChannels().getValue().size() == 20);
        // The history button shows the panel, and its grid must list the watched channels by name
        // in the same order.
        again.findViewById(R.id.history_btn).performClick();
        assertEquals(View.VISIBLE, again.findViewById(R.id.navigation_history_wrapper).getVisibility());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        androidx.recyclerview.widget.RecyclerView grid = again.findViewById(R.id.navigation_history_grid);
        assertEquals(watched, ((app.liveplayer.ui.ChannelAdapter) grid.getAdapter()).channels.stream()
                .map(Channel::getChannelName).collect(java.util.stream.Collectors.toList()));
    }

    @Test
    public void timeshiftPlaysThePickedTimeFromTheAddressTheCodeBuildsOnTheStandIn() throws Exception {
        // Points the timeshift base URL at the same server, so the address the code builds can be
        // checked and played.
        System.setProperty("timeshift.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        LivePlayerActivity activity = player(1);
        // Info 24 shows no timeshift mark, so the timeshift is opened from World News, row 1.
        assertEquals(View.GONE, row(activity, 0).findViewById(R.id.channel_timeshift).getVisibility()); // Info 24 keeps none
        row(activity, 1).findViewById(R.id.channel_item_container).performLongClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        row(activity, 1).findViewById(R.id.channel_sub_menu).findViewById(R.id.timeshift).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.timeshift_container).getVisibility());
        com.weltaren.app.ui.live.ticker.Ticker ticker = activity.findViewById(R.id.time_picker);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        // Two hours and three minutes back: on each wheel the focus moves down from the entry at its centre.
        focusCentre(ticker.findViewById(R.id.rv_hours));
        // The keys go through remote so that focus moves along each wheel.
        remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        focusCentre(ticker.findViewById(R.id.rv_minutes));
        for (int i = 0; i < 3; i++) remote(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        remote(activity, KeyEvent.KEYCODE_DPAD_UP);
        // The wheels must read 2 hours and 3 minutes, 123 minutes in all.
        assertEquals(2, ticker.getCurrentlySelectedHour());
        assertEquals(3, ticker.getCurrentlySelectedMinute());
        java.text.SimpleDateFormat minute = new java.text.SimpleDateFormat("yy-MM-dd:HH-mm");
        // Taken just before and just after the click: if the minute rolls over during playback
        // start, either value is accepted.
        String before = minute.format(new java.util.Date(System.currentTimeMillis() - 123 * 60000L));
        activity.findViewById(R.id.play_timeshift).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        String after = minute.format(new java.util.Date(System.currentTimeMillis() - 123 * 60000L));
        assertEquals(View.GONE, activity.findViewById(R.id.timeshift_container).getVisibility());
        // The expected address is this prefix, then the start time formatted yy-MM-dd:HH-mm, then
        // the length 123.
        String address = "http://127.0.0.1:" + server.port() + "/timeshift/0/1/102/";
        assertTrue(playing(activity), List.of(address + before + "/123", address + after + "/123").contains(playing(activity)));
        // As in the plain stream test, it waits for READY or an error and then requires no error.
        waitWhilePlaying(() -> exo(activity).getPlaybackState() == Player.STATE_READY || exo(activity).getPlayerError() != null);
        assertEquals(null, exo(activity).getPlayerError());
    }

    /** The remote's focus on a wheel's entry at its centre (the one the picker reads): shown and focusable. */
    private static void focusCentre(RecyclerView wheel) {
        // The child under the wheel's centre point is the entry the picker reads; it has to take
        // focus for the remote's arrows to move from there.
        View centre = wheel.findChildViewUnder(wheel.getWidth() / 2f, wheel.getHeight() / 2f);
        assertTrue(centre.isShown());
        assertTrue(centre.requestFocus());
    }

    /** The channel the player was last handed (all stand-in channels share one clip, so read the view model's choice). */
    private static String selected(LivePlayerActivity activity) {
        // Throws if no channel has been selected yet.
        return viewModel(activity).getSelectedChannel().getValue().getChannelName();
    }

    private static app.liveplayer.ui.LivePlayerViewModel viewModel(LivePlayerActivity activity) {
        // The player's state belongs to the primary navigation fragment in the child manager of
        // the container's fragment.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.live_player_container);
        Fragment fragment = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // ViewModelProvider(fragment) returns the instance kept in that fragment's ViewModelStore
        // and creates one only if none is stored.
        return new androidx.lifecycle.ViewModelProvider(fragment).get(app.liveplayer.ui.LivePlayerViewModel.class);
    }
}

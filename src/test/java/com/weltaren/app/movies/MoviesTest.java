/*
 * Drives the movie screens end to end under Robolectric against a local HTTP server started per
 * test, with the app's own API client, DAOs and activities. The @Before method points the app at
 * that server, stores an activated device in preferences, and fetches categories and new releases.
 * The tests then read back through the app component's providers to learn what each screen should
 * show. Every screen interaction follows the same order: start an activity, press keys or click
 * views, drain the main looper, wait on a condition, then check the Intent the screen started or
 * the data written to the DAOs.
 */
package com.weltaren.app.movies;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.data.vod.VodApi;
import app.di2.AppComponentImpl;
import app.model.MediaType;
import app.preferences.SharedPreferenceStore;
import app.resource.Resource;

import com.gtomato.android.ui.widget.CarouselView;
import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.ui.movies.categories.MoviesCategoriesActivity;
import com.weltaren.app.ui.movies.favoritelist.FavoriteMoviesListActivity;
import com.weltaren.app.ui.movies.list.MoviesListActivity;
import com.weltaren.promaxlite.R;


import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import app.data.dao.PlayProgressDao;
import app.data.dao.VodCategoryDao;
import app.model.Movie;
import app.response2.MovieDetailsResponse;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.weltaren.app.model.orca.vod.FavoriteShow;
import com.weltaren.app.model.orca.vod.MoviePlayProgress;
import com.weltaren.app.ui.common.vod.trailerplayer.TrailerPlayerActivity;
import com.weltaren.app.ui.common.vod.trailerplayer.TrailerPlayerFragment;
import com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment;
import com.weltaren.app.ui.common.vod.vodcategories.VODCategoriesFragment;
import com.weltaren.app.ui.movies.details.MovieDetailsActivity;
import com.weltaren.app.ui.movies.player.MoviePlayerActivity;

import static org.junit.Assert.assertTrue;
import app.model.TabVariant;
import paging.MovieListPage;
import android.view.View;
import android.widget.EditText;
import java.util.ArrayList;
import java.util.List;

/** Movies, behind the activation check: the VOD catalogue comes from the stand-in through the app's own repository. */
@RunWith(RobolectricTestRunner.class)
public class MoviesTest {
    /**
     * Robolectric's application for the test; prefs wraps it so the setup below writes the
     * preference keys the app itself reads.
     */
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;

    @Before
    public void activatedDeviceWithCatalogue() throws Exception {
        // Asks for port 0 and reads the port back through port(), so the base URL below follows
        // whatever port the server reports.
        server = StandInServer.start(0);
        // Set before the catalogue client is handed over and before any activity starts, so every
        // request the app makes goes to this server.
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        // Paired with allowExit in stopStandIn, so whatever it changes lasts exactly one test.
        StandInSetup.blockExit();
        // The English UI strings asserted later, such as "Add to My List" and the no-results
        // message, depend on this locale.
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        // MAC, tokens, activation code and an expiry far in the future together make the device
        // count as activated, so the movie screens open instead of the activation check.
        prefs.setDeviceMacAuth("00:11:22:33:44:55");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("123456");
        prefs.setOrcaActivationDate("2026-01-01");
        prefs.setOrcaExpDate("2099-01-01");
        prefs.setOrcaAccessToken("token-of-an-activated-device");
        // Must come after the preferences are written, because it is given the same store.
        StandInSetup.handCatalogClient(app, prefs);
        VodApi vod = ((AppComponentImpl) app.appComponent()).contentProvider.get();
        // runBlocking on the IO dispatcher calls the suspend function with its continuation c and
        // blocks until it returns; the Resource comes back untyped and is cast.
        Resource<?> categories = (Resource<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vod.fetchCategories(c));
        // Each fetch must report SUCCESS, so a broken catalogue fails every test here rather than
        // later inside a screen.
        assertEquals(Resource.Status.SUCCESS, categories.status);
        Resource<?> news = (Resource<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vod.fetchNewReleases(MediaType.Movie, c));
        assertEquals(Resource.Status.SUCCESS, news.status);
    }

    @After
    public void stopStandIn() {
        // Undoes blockExit before the server stops.
        StandInSetup.allowExit();
        server.stop();
    }

    /**
     * Sends a full press, down then up, as a remote control would.
     */
    private static void press(Activity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Drains the main looper so focus changes and anything the key posted have run before the
        // caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The carousel opens on its first entry once the categories are in; a user who finds nothing selected yet moves onto it. */
    private static void onTheFirstCategory(MoviesCategoriesActivity activity) {
        // The container holds a navigation host; the categories fragment is its primary navigation
        // child, reached through the host's child fragment manager.
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.movies_categories_container);
        VODCategoriesFragment fragment = (VODCategoriesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // If the categories arrived before a selection was made, one right press moves onto the
        // first entry; if one is already selected, no key is sent, so the assertion holds either
        // way.
        if (fragment.getViewModel().currentCategory.getValue() == null) press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Movies", fragment.getViewModel().currentCategory.getValue().getLanguageName());
    }

    @Test
    public void browseMovieCategoriesOpenOneAndTheFavourites() throws Exception {
        // setup() runs create, start and resume, so the categories load starts at once.
        MoviesCategoriesActivity activity = Robolectric.buildActivity(MoviesCategoriesActivity.class).setup().get();
        CarouselView carousel = activity.findViewById(R.id.categories_view);
        // the stored movie categories (one in the stand-in's data) and the Favourites entry
        StandInSetup.waitFor(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 2);
        // Key events reach the carousel only while it has focus.
        carousel.requestFocus();
        onTheFirstCategory(activity);
        // OK on the selected category must start the list screen rather than open anything inline.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // getNextStartedActivity removes the Intent from the shadow's queue, so a later call
        // returns the next one.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertNotNull(list);
        assertEquals(MoviesListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(1, list.getIntExtra("categoryId", 0)); // the "Movies" category of the stand-in
        // With two entries, one left press from the first lands on the second, the Favourites
        // entry.
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT); // wraps round to the last entry, Favourites
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent favourites = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoriteMoviesListActivity.class.getName(), favourites.getComponent().getClassName());
    }
    /** Room refuses the main thread: the app reads and writes its data off it, and so does the test. */
    @SuppressWarnings("unchecked")
    private static <T> T io(java.util.function.Supplier<T> work) throws Exception {
        // Blocks the test thread until the supplier has run on an IO thread, then casts its result
        // to whatever T the caller expects.
        return (T) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> work.get());
    }

    private AppComponentImpl component() {
        return (AppComponentImpl) app.appComponent();
    }

    /** The first movie of the stored new releases of the "Movies" category (section 1, the movie/FR variant). */
    private Movie storedNewRelease() throws Exception {
        // Section 1 is the category id that the list screen and onTheFirstCategory use; get(0)
        // throws if the stored page is empty, so an empty catalogue fails here.
        return io(() -> component().storageProvider.get().getBySection(MediaType.Movie, 1).getMovieList().get(0));
    }

    @SuppressWarnings("unchecked")
    private MovieDetailsResponse detailsFromTheStandIn(String variant, String id) throws Exception {
        VodApi vod = component().contentProvider.get();
        // Fetched directly so the test knows the exact description, runtime, rating, year, URL and
        // trailer the screen should show.
        Resource<MovieDetailsResponse> r = (Resource<MovieDetailsResponse>) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vod.fetchMovie(variant, id, c));
        assertEquals(Resource.Status.SUCCESS, r.status);
        return r.data;
    }

    private static Intent details(Movie movie) {
        // The extras a details screen is opened with: the movie itself, its variant slug and the
        // category name shown under the title.
        return new Intent(RuntimeEnvironment.getApplication(), MovieDetailsActivity.class)
                .putExtra("movie", movie).putExtra("variantSlug", "movie/FR").putExtra("category", "Movies");
    }

    @Test
    public void newReleaseTilesShowTheStoredNewReleasesAndOpenDetails() throws Exception {
        MoviesCategoriesActivity activity = Robolectric.buildActivity(MoviesCategoriesActivity.class).setup().get();
        CarouselView carousel = activity.findViewById(R.id.categories_view);
        // Same wait as in the browse test: the tiles follow the category selection, which needs
        // the categories loaded.
        StandInSetup.waitFor(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 2);
        carousel.requestFocus();
        onTheFirstCategory(activity); // the "Movies" category: its new releases fill the tiles
        Movie first = storedNewRelease();
        TextView title = activity.findViewById(R.id.title_value_1);
        // The first tile's title is compared with the first stored new release, so the tiles and
        // storage must agree on order.
        StandInSetup.waitFor(() -> first.getName().contentEquals(title.getText()));
        // Down from the carousel moves focus to the first new-release tile.
        press(activity, KeyEvent.KEYCODE_DPAD_DOWN);
        assertTrue(activity.findViewById(R.id.new_release_1).isFocused());
        // OK on the focused tile clicks it (the screen clicks the activity's current focus, which this host
        // does not report although the tile holds the focus): the tile's own click
        activity.findViewById(R.id.new_release_1).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The Movie extra is serializable; only its id is compared, since the started Intent
        // carries its own deserialised copy.
        assertEquals(first.getId(), ((Movie) opened.getSerializableExtra("movie")).getId());
        assertEquals("Movies", opened.getStringExtra("category"));
        // the details the tile opens load from the stand-in
        MovieDetailsResponse expected = detailsFromTheStandIn("movie/FR", first.getId());
        // Building the details activity from the captured Intent checks that the extras the tile
        // sends are enough to load the details.
        MovieDetailsActivity details = Robolectric.buildActivity(MovieDetailsActivity.class, opened).setup().get();
        TextView description = details.findViewById(R.id.movie_description);
        StandInSetup.waitFor(() -> expected.getDescription().contentEquals(description.getText()));
    }

    @Test
    public void movieDetailsShowTheStandInsAnswerAndPlayOpensThePlayerWithTheStream() throws Exception {
        Movie movie = storedNewRelease();
        // Fetched before the screen opens, so every field asserted below is compared with the
        // server's own answer.
        MovieDetailsResponse expected = detailsFromTheStandIn("movie/FR", movie.getId());
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, details(movie)).setup().get();
        TextView description = activity.findViewById(R.id.movie_description);
        // The description is the last field to arrive; waiting on it makes the other fields safe
        // to read.
        StandInSetup.waitFor(() -> expected.getDescription().contentEquals(description.getText()));
        assertEquals(movie.getName(), ((TextView) activity.findViewById(R.id.movie_name)).getText().toString());
        assertEquals("Movies", ((TextView) activity.findViewById(R.id.categories)).getText().toString());
        assertEquals(expected.getRuntime(), ((TextView) activity.findViewById(R.id.movie_duration)).getText().toString());
        assertEquals(expected.getRating(), ((TextView) activity.findViewById(R.id.movie_rating)).getText().toString());
        assertEquals(String.valueOf(expected.getYear()), ((TextView) activity.findViewById(R.id.movie_year)).getText().toString());
        // Only checks that a cover drawable was set, not which image.
        assertNotNull(((ImageView) activity.findViewById(R.id.movie_cover)).getDrawable());
        ((Button) activity.findViewById(R.id.play_movie_btn)).performClick();
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player must receive the stream URL from the details answer, not from the stored
        // movie.
        assertEquals(expected.getUrl(), player.getStringExtra("url"));
        assertEquals(movie.getId(), ((Movie) player.getSerializableExtra("movie")).getId());
    }

    @Test
    public void favouriteMoviesListShowsMyListAndOpensDetails() throws Exception {
        Movie movie = storedNewRelease();
        // The same DAO the favourites screen reads, reached through configProvider.
        VodCategoryDao dao = component().configProvider.get();
        // what the details screen's My List toggle stores (ToggleFavoriteAction)
        io(() -> {
            // Stored before the list activity starts, so its first load already contains exactly
            // this one movie.
            dao.addFavorite(new FavoriteShow(movie, null, movie.getId(), "movie/FR", "Movies", MediaType.Movie, null));
            return null;
        });
        org.robolectric.android.controller.ActivityController<FavoriteMoviesListActivity> controller =
                Robolectric.buildActivity(FavoriteMoviesListActivity.class).setup();
        FavoriteMoviesListActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.movies_list_recyclerview);
        // Waits for both the adapter count and an attached child, because clicking needs a
        // laid-out row.
        StandInSetup.waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        assertEquals(movie.getName(), ((TextView) grid.getChildAt(0).findViewById(R.id.movie_title)).getText().toString());
        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("movie/FR", opened.getStringExtra("variantSlug"));
        io(() -> {
            dao.removeFavorite(movie.getId());
            return null;
        });
        // Pause then resume re-triggers the reload that runs on return to the list; without it the
        // removed favourite would stay shown.
        controller.pause().resume(); // back on the list: it reloads My List
        StandInSetup.waitFor(() -> grid.getAdapter().getItemCount() == 0);
    }

    /**
     * Polls until the player is ready or has failed, whichever comes first.
     */
    private static void waitForTheStream(ExoPlayer player) throws InterruptedException {
        // fetched and read: ready, or stopped later by a missing decoder on this host, never by the source
        // the player's own thread schedules its work by the clock, which only moves when the test moves it
        for (int i = 0; i < 400 && player.getPlaybackState() != Player.STATE_READY && player.getPlayerError() == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(20);
        }
        // Timing out with neither state reached fails here.
        assertTrue(player.getPlaybackState() == Player.STATE_READY || player.getPlayerError() != null);
        PlaybackException error = player.getPlayerError();
        // Rejects the lower ExoPlayer error codes, which cover unspecified, network and parsing
        // failures, so only a decoder-level failure or anything coded above it is tolerated.
        assertTrue(String.valueOf(error), error == null || error.errorCode >= PlaybackException.ERROR_CODE_DECODER_INIT_FAILED);
    }

    @Test
    public void playAMovieFromItsSavedPositionAndSaveItOnBack() throws Exception {
        Movie movie = storedNewRelease();
        MovieDetailsResponse details = detailsFromTheStandIn("movie/FR", movie.getId());
        PlayProgressDao progress = component().sessionProvider.get();
        // Saved progress of 400 ms (fraction 0.25) is written before the player opens, so the
        // player must pick it up at start.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> progress.upsertMovieProgress(new MoviePlayProgress(movie.getId(), 0.25f, 400L), c));
        Intent intent = new Intent(app, MoviePlayerActivity.class).putExtra("movie", movie).putExtra("url", details.getUrl());
        MoviePlayerActivity activity = Robolectric.buildActivity(MoviePlayerActivity.class, intent).setup().get();
        VODPlayerFragment fragment = (VODPlayerFragment) activity.vodPlayerFragment;
        // The player and its media item appear asynchronously after setup, so both are waited for
        // before reading them.
        StandInSetup.waitFor(() -> fragment.getPlayer() != null && fragment.getPlayer().getCurrentMediaItem() != null);
        ExoPlayer player = fragment.getPlayer();
        assertEquals(details.getUrl(), player.getCurrentMediaItem().localConfiguration.uri.toString());
        // Checked before waitForTheStream, while the position can only be at or after the seek.
        assertTrue(player.getCurrentPosition() >= 400L); // started at the saved position (the clip is a second long)
        assertEquals(movie.getName(), ((TextView) activity.findViewById(R.id.exo_vod_name)).getText().toString());
        waitForTheStream(player);
        // Read before back so the value saved on back can be compared with it exactly.
        long position = player.getCurrentPosition();
        // Back goes through the dispatcher, so the activity's own callback does the saving and
        // finishing.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(activity.isFinishing());
        MoviePlayProgress saved = (MoviePlayProgress) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> progress.getMovieProgress(movie.getId(), c));
        // The stored progress equals the last position exactly, so saving on back must record the
        // current position, not the earlier 400.
        assertEquals(position, saved.getProgress());
    }

    @Test
    public void watchATrailerFromTheStandInsTrailerAnswer() throws Exception {
        // The trailer screen is given only an id; the fragment resolves it to a stream through the
        // server.
        Intent intent = new Intent(app, TrailerPlayerActivity.class).putExtra("youtubeId", "tr-101");
        TrailerPlayerActivity activity = Robolectric.buildActivity(TrailerPlayerActivity.class, intent).setup().get();
        TrailerPlayerFragment fragment = (TrailerPlayerFragment) activity.trailerPlayerFragment;
        StandInSetup.waitFor(() -> fragment.player != null && fragment.player.getCurrentMediaItem() != null);
        // the stand-in answers tr-101 with its clip
        assertEquals("http://127.0.0.1:" + server.port() + "/media/clip.mp4",
                fragment.player.getCurrentMediaItem().localConfiguration.uri.toString());
        waitForTheStream(fragment.player);
    }

    private MovieDetailsActivity openDetails(Movie movie, MovieDetailsResponse expected) throws Exception {
        MovieDetailsActivity activity = Robolectric.buildActivity(MovieDetailsActivity.class, details(movie)).setup().get();
        TextView description = activity.findViewById(R.id.movie_description);
        // Returns only once the description shows, so callers can use the screen's buttons
        // immediately.
        StandInSetup.waitFor(() -> expected.getDescription().contentEquals(description.getText()));
        return activity;
    }

    private static androidx.fragment.app.DialogFragment continueWatching(MovieDetailsActivity activity) {
        // Assumes the navigation host is the first fragment of the activity; the details fragment
        // is its primary navigation child.
        Fragment host = activity.getSupportFragmentManager().getFragments().get(0);
        Fragment details = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The continue-watching dialog is a child of the details fragment; returns null while it
        // is not attached, which is why callers keep polling it.
        for (Fragment f : details.getChildFragmentManager().getFragments()) {
            if (f instanceof app.ui.moviedetails.ContinueWatchingFragment) return (androidx.fragment.app.DialogFragment) f;
        }
        return null;
    }

    @Test
    public void continueWatchingOffersResumeOrReplayWhichClearsTheProgress() throws Exception {
        Movie movie = storedNewRelease();
        MovieDetailsResponse expected = detailsFromTheStandIn("movie/FR", movie.getId());
        PlayProgressDao progress = component().sessionProvider.get();
        // Same saved progress as the player test, so Play on details has something to offer
        // resuming from.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> progress.upsertMovieProgress(new MoviePlayProgress(movie.getId(), 0.25f, 400L), c));
        MovieDetailsActivity activity = openDetails(movie, expected);
        // with saved progress, Play asks first
        activity.findViewById(R.id.play_movie_btn).performClick();
        // Waits for both the fragment and its Dialog, since the dialog window is created after the
        // fragment is attached.
        StandInSetup.waitFor(() -> continueWatching(activity) != null && continueWatching(activity).getDialog() != null);
        android.app.Dialog dialog = continueWatching(activity).getDialog();
        assertEquals(movie.getName(), ((TextView) dialog.findViewById(R.id.continue_watching_title)).getText().toString());
        dialog.findViewById(R.id.resume).performClick();
        Intent resumed = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), resumed.getComponent().getClassName());
        assertEquals(expected.getUrl(), resumed.getStringExtra("url"));
        // Resume must leave the saved progress in place; only Replay clears it.
        assertNotNull(BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> progress.getMovieProgress(movie.getId(), c)));
        // Replay, on the details opened again: the saved progress goes, and the player opens
        org.robolectric.android.controller.ActivityController<MovieDetailsActivity> screen = Robolectric.buildActivity(MovieDetailsActivity.class, details(movie)).setup();
        StandInSetup.waitFor(() -> expected.getDescription().contentEquals(((TextView) screen.get().findViewById(R.id.movie_description)).getText()));
        screen.get().findViewById(R.id.play_movie_btn).performClick();
        StandInSetup.waitFor(() -> continueWatching(screen.get()) != null && continueWatching(screen.get()).getDialog() != null);
        // A configuration change rebuilds the screen: the question, rebuilt without its title, closes, and Play asks again.
        MovieDetailsActivity again = screen.recreate().get();
        // Lets the restored dialog's dismissal run before checking it is gone.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        org.junit.Assert.assertNull(continueWatching(again));
        again.findViewById(R.id.play_movie_btn).performClick();
        StandInSetup.waitFor(() -> continueWatching(again) != null && continueWatching(again).getDialog() != null);
        continueWatching(again).getDialog().findViewById(R.id.replay).performClick();
        Intent replayed = shadowOf(again).getNextStartedActivity();
        assertEquals(MoviePlayerActivity.class.getName(), replayed.getComponent().getClassName());
        // Progress is cleared asynchronously after the player starts, so the test polls for null
        // instead of reading once.
        StandInSetup.waitFor(() -> {
            try {
                return BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> progress.getMovieProgress(movie.getId(), c)) == null;
            } catch (InterruptedException e) {
                // runBlocking declares InterruptedException, which the condition lambda cannot
                // throw, so it is rethrown unchecked.
                throw new RuntimeException(e);
            }
        });
    }

    /** The whole list the app pages through for one request, as the stand-in computes it, fetched by the app's own repository. */
    @SuppressWarnings("unchecked")
    private List<String> standInList(TabVariant variant, String query, String genre, String sortBy) throws Exception {
        VodApi vod = component().contentProvider.get();
        List<String> names = new ArrayList<>();
        // Starts at page 1 and stops at the first page whose hasMore is false; at two items a
        // page, five items take pages 1, 2 and 3, the third ending the loop.
        for (int page = 1; ; page++) {
            // Copied into an effectively final local so the lambda can capture it.
            int p = page;
            Resource<MovieListPage<Movie>> r = (Resource<MovieListPage<Movie>>) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (s, c) -> vod.fetchEpisodes(variant, p, query, genre, sortBy, c));
            assertEquals(Resource.Status.SUCCESS, r.status);
            for (Movie m : r.data.getItems()) names.add(m.getName());
            if (!r.data.getHasMore()) return names;
        }
    }

    private static List<String> shown(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Reads only the rows currently laid out as children, so comparing it with a full list
        // assumes every row is laid out at once.
        for (int i = 0; i < grid.getChildCount(); i++) names.add(((TextView) grid.getChildAt(i).findViewById(R.id.movie_title)).getText().toString());
        return names;
    }

    /** Nothing loading and no next page to fetch: the grid has paged to the end of what it asked for. */
    private static boolean settled(movieslist.MoviesListViewModel vm) {
        // Both flags must be false: a grid still loading or with more pages to fetch would not yet
        // show the complete list.
        return !vm.isLoading.getValue() && !vm.canLoadMore.getValue();
    }

    private static void clickEntry(RecyclerView list, String text) throws InterruptedException {
        // The picker lists are populated after their button is clicked, so they are waited for
        // first.
        StandInSetup.waitFor(() -> list.isShown() && list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Matches on the entry's visible key_name text and clicks the first match only.
            if (text.contentEquals(((TextView) list.getChildAt(i).findViewById(R.id.key_name)).getText())) {
                list.getChildAt(i).performClick();
                return;
            }
        }
        // Fails the test with the missing label rather than silently clicking nothing.
        throw new AssertionError("no entry " + text);
    }

    @Test
    public void aCategoryListsWhatTheStandInComputesForVariantGenreSortSearchAndPages() throws Exception {
        // Category 1 is the one whose variants and pages are checked below.
        Intent intent = new Intent(app, MoviesListActivity.class).putExtra("categoryId", 1);
        MoviesListActivity activity = Robolectric.buildActivity(MoviesListActivity.class, intent).setup().get();
        // the list screen's own view model (the one its fragment made), to know when a load is over
        movieslist.MoviesListViewModel vm = new androidx.lifecycle.ViewModelProvider(activity.currentFragment).get(movieslist.MoviesListViewModel.class);
        RecyclerView grid = activity.findViewById(R.id.movies_list_recyclerview);
        // The variants come from the stored category, the same source the screen's tabs use.
        List<TabVariant> variants = io(() -> component().configProvider.get().getCategory(1, MediaType.Movie)).getVariants();
        // the first variant, page after page as the grid scrolls to its end (two a page at the stand-in)
        List<String> all = standInList(variants.get(0), "", null, null);
        // More than two items means at least one page beyond the first, so paging is exercised.
        assertTrue(all.size() > 2);
        StandInSetup.waitFor(() -> settled(vm) && shown(grid).equals(all));
        // a sort order
        activity.findViewById(R.id.sortBy_btn).performClick();
        clickEntry(activity.findViewById(R.id.sort_by_list_recyclerview), "Year");
        // "Year" in the picker must map to the year_desc sort the server is asked for.
        List<String> byYear = standInList(variants.get(0), "", null, "year_desc");
        StandInSetup.waitFor(() -> settled(vm) && shown(grid).equals(byYear));
        // a genre
        activity.findViewById(R.id.genres_btn).performClick();
        clickEntry(activity.findViewById(R.id.genres_list_recyclerview), "Drama");
        // The genre is added on top of the sort already chosen; both stay in the request.
        List<String> drama = standInList(variants.get(0), "", "Drama", "year_desc");
        StandInSetup.waitFor(() -> settled(vm) && shown(grid).equals(drama));
        // search by name, then a name nothing matches
        activity.findViewById(R.id.search_btn).performClick();
        EditText search = activity.findViewById(R.id.search_input);
        assertTrue(search.isShown());
        search.setText("voy");
        // The search keeps both the genre and the sort, and must narrow the list to one movie.
        List<String> found = standInList(variants.get(0), "voy", "Drama", "year_desc");
        assertEquals(1, found.size());
        StandInSetup.waitFor(() -> settled(vm) && shown(grid).equals(found));
        search.setText("zzz");
        View noResult = activity.findViewById(R.id.no_results_found_wrapper);
        // An empty result shows the no-results panel instead of rows, so the wait is on that panel
        // rather than on the grid.
        StandInSetup.waitFor(() -> settled(vm) && noResult.isShown());
        assertTrue(standInList(variants.get(0), "zzz", "Drama", "year_desc").isEmpty());
        assertEquals("Nothing found for \"zzz\"", ((TextView) activity.findViewById(R.id.no_results_found_message)).getText().toString());
        // another variant tab: its own list (the search is cleared, the sort order kept)
        clickEntry(activity.findViewById(R.id.variants_list_recyclerview), variants.get(1).getTabName());
        List<String> other = standInList(variants.get(1), "", null, "year_desc");
        StandInSetup.waitFor(() -> settled(vm) && grid.isShown() && shown(grid).equals(other));
        // a movie opens its details
        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MovieDetailsActivity.class.getName(), opened.getComponent().getClassName());
        // The first row must be the first item of the new variant's list, and details must get
        // that variant's slug.
        assertEquals(other.get(0), ((Movie) opened.getSerializableExtra("movie")).getName());
        assertEquals(variants.get(1).getSlug(), opened.getStringExtra("variantSlug"));
        assertEquals("Movies", opened.getStringExtra("category"));
    }

    @Test
    public void myListButtonAddsAndRemovesAndTheFavouritesFollow() throws Exception {
        Movie movie = storedNewRelease();
        MovieDetailsResponse expected = detailsFromTheStandIn("movie/FR", movie.getId());
        VodCategoryDao dao = component().configProvider.get();
        MovieDetailsActivity activity = openDetails(movie, expected);
        Button myList = activity.findViewById(R.id.favorite_button);
        // The button label reflects the stored favourite state, which loads asynchronously, so it
        // is waited for before clicking.
        StandInSetup.waitFor(() -> "Add to My List".contentEquals(myList.getText()));
        myList.performClick();
        StandInSetup.waitFor(() -> "Remove from My List".contentEquals(myList.getText()));
        // The click must have written the favourite to the DAO, not only changed the label.
        assertTrue(io(() -> dao.isFavorite(movie.getId())));
        // the favourite movies list shows it, and a details screen opened again knows it
        FavoriteMoviesListActivity favourites = Robolectric.buildActivity(FavoriteMoviesListActivity.class).setup().get();
        RecyclerView grid = favourites.findViewById(R.id.movies_list_recyclerview);
        StandInSetup.waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        assertEquals(movie.getName(), ((TextView) grid.getChildAt(0).findViewById(R.id.movie_title)).getText().toString());
        MovieDetailsActivity again = openDetails(movie, expected);
        Button myListAgain = again.findViewById(R.id.favorite_button);
        // A fresh details screen reads the stored state again, so it must open already showing
        // Remove.
        StandInSetup.waitFor(() -> "Remove from My List".contentEquals(myListAgain.getText()));
        myListAgain.performClick();
        StandInSetup.waitFor(() -> "Add to My List".contentEquals(myListAgain.getText()));
        // Removing from the second screen clears the stored favourite too.
        assertTrue(!io(() -> dao.isFavorite(movie.getId())));
    }

    @Test
    public void trailerButtonOpensTheTrailerOfTheStandInsDetails() throws Exception {
        Movie movie = storedNewRelease();
        MovieDetailsResponse expected = detailsFromTheStandIn("movie/FR", movie.getId());
        // The trailer button is only expected when the details answer carries a trailer id.
        assertNotNull(expected.getTrailer());
        MovieDetailsActivity activity = openDetails(movie, expected);
        View trailer = activity.findViewById(R.id.trailer_button);
        // The button becomes visible once the details have loaded, so it is waited for before
        // clicking.
        StandInSetup.waitFor(() -> trailer.getVisibility() == View.VISIBLE);
        trailer.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(TrailerPlayerActivity.class.getName(), opened.getComponent().getClassName());
        // The trailer id from the details answer is passed unchanged as the youtubeId extra.
        assertEquals(expected.getTrailer(), opened.getStringExtra("youtubeId"));
    }
}

/*
 * Robolectric tests that drive the series screens against a local StandInServer: the category
 * carousel, the paged list with its sort, genre, search and variant filters, the favourites list,
 * the details screen with My List and trailer, and the episode player's resume, replay and
 * next-episode behaviour. Before each test, activatedDeviceWithCatalogue starts the server, stores
 * an activated device in preferences and fetches categories and serie new releases through VodApi,
 * so the app's Room storage holds the catalogue. Expected values come from the same VodApi calls
 * (served, detailsFromTheStandIn) and are compared with what the views show. Suspend and Room
 * calls run blocking on Dispatchers.IO.
 */
package com.weltaren.app.series;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.data.dao.VodCategoryDao;
import app.data.vod.VodApi;
import app.di2.AppComponentImpl;
import app.model.MediaType;
import app.model.Serie;
import app.preferences.SharedPreferenceStore;
import app.resource.Resource;

import androidx.leanback.widget.VerticalGridView;

import app.model.Serie;
import app.model.TabVariant;
import app.series.list.SeriesListViewModel;

import com.gtomato.android.ui.widget.CarouselView;
import com.weltaren.app.ui.series.details.SerieDetailsActivity;
import com.weltaren.app.ui.series.list.SeriesListFragment;

import java.util.ArrayList;
import java.util.List;

import paging.MovieListPage;
import com.weltaren.app.OrcaApplication;
import com.weltaren.app.StandInSetup;
import com.weltaren.app.model.orca.vod.FavoriteShow;
import com.weltaren.app.ui.common.vod.vodcategories.VODCategoriesFragment;
import com.weltaren.app.ui.series.categories.SeriesCategoriesActivity;
import com.weltaren.app.ui.series.favoritelist.FavoriteSeriesListActivity;
import com.weltaren.app.ui.series.list.SeriesListActivity;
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

/** Series, behind the activation check: the VOD catalogue comes from the stand-in through the app's own repository. */
@RunWith(RobolectricTestRunner.class)
public class SeriesTest {
    /**
     * Robolectric's application, cast to OrcaApplication so appComponent() can be reached and its
     * providers used directly.
     */
    private final OrcaApplication app = (OrcaApplication) RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;

    @Before
    public void activatedDeviceWithCatalogue() throws Exception {
        // Port 0 lets the server pick a free port; the real one is read back through port() for
        // the base URL on the next line.
        server = StandInServer.start(0);
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
        // Paired with allowExit in stopStandIn, which undoes it after every test.
        StandInSetup.blockExit();
        // Forces English, so assertions on texts such as "Add to My List" and "Series" match the
        // shown strings.
        app.getSharedPreferences("ORCA_PREFERENCE", 0).edit().putString("PREF_APP_LOCALE", "en").commit();
        // These values make the device count as activated; the expiry lies far in the future.
        prefs.setDeviceMacAuth("00:11:22:33:44:55");
        prefs.setEspToken("esp-token");
        prefs.setActivationCode("123456");
        prefs.setOrcaActivationDate("2026-01-01");
        prefs.setOrcaExpDate("2099-01-01");
        prefs.setOrcaAccessToken("token-of-an-activated-device");
        // Receives the preferences filled in just above, so it has to run after them.
        StandInSetup.handCatalogClient(app, prefs);
        VodApi vod = component().contentProvider.get();
        // Java calls the Kotlin suspend function by passing runBlocking's continuation c
        // explicitly; the Object result is cast to Resource. A failed fetch stops the setup here,
        // before any screen opens.
        Resource<?> categories = (Resource<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vod.fetchCategories(c));
        assertEquals(Resource.Status.SUCCESS, categories.status);
        // The serie new releases fetched here are the rows that storedNewRelease later reads back
        // from storage.
        Resource<?> news = (Resource<?>) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> vod.fetchNewReleases(MediaType.Serie, c));
        assertEquals(Resource.Status.SUCCESS, news.status);
    }

    @After
    public void stopStandIn() {
        StandInSetup.allowExit();
        server.stop();
    }

    /**
     * The cast to AppComponentImpl exposes the provider fields (contentProvider, storageProvider,
     * configProvider, sessionProvider) that the tests call directly.
     */
    private AppComponentImpl component() {
        return (AppComponentImpl) app.appComponent();
    }

    /** Room refuses the main thread: the app reads and writes its data off it, and so does the test. */
    @SuppressWarnings("unchecked")
    private static <T> T io(java.util.function.Supplier<T> work) throws Exception {
        // Blocks the calling thread until the supplier has run on an IO thread, then returns its
        // value through an unchecked cast to T.
        return (T) BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> work.get());
    }

    private static void press(Activity activity, int keyCode) {
        // A full press needs both ACTION_DOWN and ACTION_UP, because some handlers act only on the
        // release.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        // Idling the main looper runs the work that the key posted, such as navigation or
        // startActivity, before the caller asserts.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The first serie of the stored new releases of the "Series" category (its one variant, serie/FR). */
    private Serie storedNewRelease() throws Exception {
        // Takes the section id of the first stored Serie group; an empty store throws
        // IndexOutOfBoundsException here.
        int section = io(() -> component().storageProvider.get().getByType(MediaType.Serie).get(0).getSectionId());
        // A second IO call, because the section id has to be known before the section can be read.
        return io(() -> component().storageProvider.get().getBySection(MediaType.Serie, section).getSerieList().get(0));
    }

    @Test
    public void browseSerieCategoriesOpenOneAndTheFavourites() throws Exception {
        // setup() takes the activity through create, start and resume, so its view models begin
        // loading.
        SeriesCategoriesActivity activity = Robolectric.buildActivity(SeriesCategoriesActivity.class).setup().get();
        CarouselView carousel = activity.findViewById(R.id.categories_view);
        // the stored serie categories (one in the stand-in's data) and the Favourites entry
        StandInSetup.waitFor(() -> carousel.getAdapter() != null && carousel.getAdapter().getItemCount() == 2);
        carousel.requestFocus();
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.series_categories_container);
        // The categories fragment is the primary navigation fragment of the container's child
        // manager, not a direct fragment of the activity.
        VODCategoriesFragment fragment = (VODCategoriesFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        // When no category is selected yet, DPAD_RIGHT moves the carousel onto one, so the next
        // assertion always has a current category.
        if (fragment.getViewModel().currentCategory.getValue() == null) press(activity, KeyEvent.KEYCODE_DPAD_RIGHT);
        assertEquals("Series", fragment.getViewModel().currentCategory.getValue().getLanguageName());
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        // Robolectric records the started intent instead of launching SeriesListActivity, so the
        // test can inspect its extras.
        Intent list = shadowOf(activity).getNextStartedActivity();
        assertNotNull(list);
        assertEquals(SeriesListActivity.class.getName(), list.getComponent().getClassName());
        assertEquals(2, list.getIntExtra("categoryId", 0)); // the "Series" category of the stand-in
        press(activity, KeyEvent.KEYCODE_DPAD_LEFT); // wraps round to the last entry, Favourites
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        Intent favourites = shadowOf(activity).getNextStartedActivity();
        assertEquals(FavoriteSeriesListActivity.class.getName(), favourites.getComponent().getClassName());
    }

    @Test
    public void seriesListSortGenreSearchVariantPagingAndOpenOne() throws Exception {
        // Category 2 is the one the carousel test opens.
        Intent intent = new Intent(app, SeriesListActivity.class).putExtra("categoryId", 2);
        SeriesListActivity activity = Robolectric.buildActivity(SeriesListActivity.class, intent).setup().get();
        // The list activity exposes its fragment through the currentFragment field.
        SeriesListFragment fragment = (SeriesListFragment) activity.currentFragment;
        SeriesListViewModel vm = fragment.getViewModel();
        // The variants are read from the selected category, so the test waits until it has loaded.
        StandInSetup.waitFor(() -> vm.selectedCategory.getValue() != null);
        // The first and the second variant of the category; the test needs at least two of them.
        TabVariant fr = vm.selectedCategory.getValue().getVariants().get(0), ar = vm.selectedCategory.getValue().getVariants().get(1);
        // the first variant, 2 a page: the grid loads the next pages as it scrolls to its end
        List<String> all = served(fr, "", null, null);
        assertEquals(3, all.size());
        VerticalGridView grid = activity.findViewById(R.id.series_list_recyclerview);
        // The grid first shows one page; it has to hold at least two items before scrolling makes
        // sense.
        StandInSetup.waitFor(() -> shown(fragment).size() >= 2);
        // Scrolling to the last adapter position makes the grid ask for the next page; with 3
        // items at 2 a page, one more page ends the list.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        StandInSetup.waitFor(() -> !vm.loading.getValue() && shown(fragment).equals(all));
        // hasMore is FALSE only after the last page, so this proves the paging reached the end.
        assertEquals(Boolean.FALSE, vm.hasMore.getValue());
        activity.findViewById(R.id.sortBy_btn).performClick();
        // Choosing A-Z makes the list ask again with the name_asc sort.
        clickRow(activity.findViewById(R.id.sort_by_list_recyclerview), "A-Z");
        List<String> sorted = served(fr, "", null, "name_asc");
        StandInSetup.waitFor(() -> settled(vm) && shown(fragment).equals(sorted));
        activity.findViewById(R.id.genres_btn).performClick();
        clickRow(activity.findViewById(R.id.genres_list_recyclerview), "Drama");
        // The genre filter keeps the chosen sort, so the expectation passes both "Drama" and
        // "name_asc".
        List<String> drama = served(fr, "", "Drama", "name_asc");
        assertEquals(2, drama.size());
        StandInSetup.waitFor(() -> settled(vm) && shown(fragment).equals(drama));
        activity.findViewById(R.id.search_btn).performClick();
        // Idling lets the search input appear before the test types into it.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        TextView search = activity.findViewById(R.id.search_input);
        // Typing alone starts the search; the keyword combines with the genre and sort already
        // chosen, leaving 1 result.
        search.setText("port");
        List<String> port = served(fr, "port", "Drama", "name_asc");
        assertEquals(1, port.size());
        StandInSetup.waitFor(() -> settled(vm) && shown(fragment).equals(port));
        // A keyword with no match leaves the list empty and shows the no-result view.
        search.setText("zzz");
        View noResult = activity.findViewById(R.id.no_results_found_wrapper);
        StandInSetup.waitFor(() -> settled(vm) && noResult.getVisibility() == View.VISIBLE);
        assertEquals(0, shown(fragment).size());
        // The message is the string resource formatted with the keyword that was typed.
        assertEquals(app.getString(R.string.no_result_found_message, "zzz"),
                ((TextView) activity.findViewById(R.id.no_results_found_message)).getText().toString());
        clickRow(activity.findViewById(R.id.variants_list_recyclerview), ar.getTabName());
        // The expectation for the second variant has no keyword and no genre but keeps name_asc:
        // switching variant clears the search and genre filters and keeps the sort.
        List<String> arabic = served(ar, "", null, "name_asc");
        // A child count of 1 means the single serie is laid out, so getChildAt(0) below can be
        // clicked.
        StandInSetup.waitFor(() -> !vm.loading.getValue() && shown(fragment).equals(arabic) && grid.getChildCount() == 1);
        // The no-result view from the failed search is hidden again once the new variant has
        // results.
        assertEquals(View.GONE, noResult.getVisibility());
        grid.getChildAt(0).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(SerieDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the whole Serie as a Serializable extra under "serie".
        assertEquals(arabic.get(0), ((Serie) details.getSerializableExtra("serie")).getName());
    }

    /** No page is loading and none is to come: a filter click now is taken (the list ignores clicks while it loads). */
    private static boolean settled(SeriesListViewModel vm) {
        // hasMore has to be exactly FALSE; a null value counts as not settled.
        return !vm.loading.getValue() && Boolean.FALSE.equals(vm.hasMore.getValue());
    }

    /** Every page the stand-in answers for one list request, through the app's own repository. */
    @SuppressWarnings("unchecked")
    private List<String> served(TabVariant variant, String keyword, String genre, String sort) throws Exception {
        VodApi vod = component().contentProvider.get();
        List<String> names = new ArrayList<>();
        // Pages start at 1, and the loop ends only through the return when a page reports no more
        // pages.
        for (int page = 1; ; page++) {
            // The lambda needs an effectively final copy of the loop counter.
            int p = page;
            // Example: 3 series at 2 a page gives page 1 with 2 names and hasMore true, then page
            // 2 with 1 name and hasMore false, so 3 names are returned.
            Resource<MovieListPage<Serie>> r = (Resource<MovieListPage<Serie>>) BuildersKt.runBlocking(Dispatchers.getIO(),
                    (s, c) -> vod.fetchItems(variant, p, keyword, genre, sort, c));
            r.data.getItems().forEach(serie -> names.add(serie.getName()));
            if (!r.data.getHasMore()) return names;
        }
    }

    private static List<String> shown(SeriesListFragment fragment) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's current list from its differ, that is, every item the list holds,
        // including those not laid out.
        fragment.getSeriesAdapter().differ.getCurrentList().forEach(serie -> names.add(serie.getName()));
        return names;
    }

    /** Clicks the row of a filter or variant list that shows the text, once the list shows it. */
    private static void clickRow(RecyclerView list, String text) throws InterruptedException {
        // Waiting first covers rows that are bound only after the list has loaded.
        StandInSetup.waitFor(() -> row(list, text) != null);
        // The row is looked up again, because the view found while waiting may have been rebound
        // since.
        row(list, text).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static View row(RecyclerView list, String text) {
        // Only children that are laid out are searched, so a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.key_name);
            // contentEquals compares against the CharSequence of the TextView without converting
            // it to a String first; a child without key_name is skipped.
            if (name != null && text.contentEquals(name.getText())) return list.getChildAt(i);
        }
        // Null tells clickRow's wait to keep polling.
        return null;
    }

    @Test
    public void favouriteSeriesListShowsMyListAndOpensDetails() throws Exception {
        // Uses the stored new release, so the favourite refers to a serie that exists in the
        // catalogue.
        Serie serie = storedNewRelease();
        VodCategoryDao dao = component().configProvider.get();
        // what the details screen's My List toggle stores
        io(() -> {
            // Stores the favourite with the variant slug "serie/FR" and the category "Series", the
            // same values the details-screen intents in this file use.
            dao.addFavorite(new FavoriteShow(null, serie, serie.getSerieId(), "serie/FR", "Series", MediaType.Serie, null));
            return null;
        });
        // The controller is kept so that the test can pause and resume the activity later.
        org.robolectric.android.controller.ActivityController<FavoriteSeriesListActivity> controller =
                Robolectric.buildActivity(FavoriteSeriesListActivity.class).setup();
        FavoriteSeriesListActivity activity = controller.get();
        RecyclerView grid = activity.findViewById(R.id.series_list_recyclerview);
        // Waits for both the adapter count and a laid-out child, since the click below needs a
        // view.
        StandInSetup.waitFor(() -> grid.getAdapter().getItemCount() == 1 && grid.getChildCount() == 1);
        // The empty image is hidden while My List has an entry.
        assertEquals(View.GONE, activity.findViewById(R.id.empty_image).getVisibility());
        assertEquals(serie.getName(), ((TextView) grid.getChildAt(0).findViewById(R.id.serie_title)).getText().toString());
        grid.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.weltaren.app.ui.series.details.SerieDetailsActivity", opened.getComponent().getClassName());
        // The variant slug stored with the favourite is handed on to the details screen.
        assertEquals("serie/FR", opened.getStringExtra("variantSlug"));
        assertEquals(serie.getSerieId(), ((Serie) opened.getSerializableExtra("serie")).getSerieId());
        io(() -> {
            // Removing the favourite directly in the DAO does not update the open list by itself;
            // the resume below is what reloads it.
            dao.removeFavorite(serie.getSerieId());
            return null;
        });
        controller.pause().resume(); // back on the list: it reloads My List
        // After the reload the list is empty and the empty image shows again.
        StandInSetup.waitFor(() -> grid.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_image).getVisibility());
    }

    /** Serie details: name, category, cover, the stand-in's description, seasons and episodes; picking the second season. */
    @Test
    @SuppressWarnings("unchecked")
    public void serieDetailsShowTheStandInsSeasonsAndEpisodes() throws Exception {
        Serie serie = storedNewRelease();
        VodApi vod = component().contentProvider.get();
        // Fetches the expected details through VodApi first, so every assertion below compares the
        // screen with the same data.
        app.response2.SerieDetailsResponse expected = ((Resource<app.response2.SerieDetailsResponse>) BuildersKt.runBlocking(
                Dispatchers.getIO(), (s, c) -> vod.fetchDetails("serie/FR", serie.getSerieId(), c))).data;
        // The details activity reads the serie, the variant slug and the category name from these
        // extras.
        Intent open = new Intent(app, com.weltaren.app.ui.series.details.SerieDetailsActivity.class)
                .putExtra("serie", serie).putExtra("variantSlug", "serie/FR").putExtra("category", "Series");
        Activity activity = Robolectric.buildActivity(com.weltaren.app.ui.series.details.SerieDetailsActivity.class, open).setup().get();
        RecyclerView episodes = activity.findViewById(R.id.episodes_list);
        java.util.List<series.Episode> first = expected.getSaisons().get(0).getEpisodes();
        // The first season is shown first; the wait needs both the adapter count and laid-out
        // children so getChildAt(0) works.
        StandInSetup.waitFor(() -> episodes.getAdapter().getItemCount() == first.size() && episodes.getChildCount() == first.size());
        assertEquals(serie.getName(), ((TextView) activity.findViewById(R.id.serie_name)).getText().toString());
        assertEquals("Series", ((TextView) activity.findViewById(R.id.serie_category)).getText().toString());
        assertEquals(expected.getDescription(), ((TextView) activity.findViewById(R.id.serie_description)).getText().toString());
        // Only checks that some cover drawable was set; the image itself is not compared.
        assertNotNull(((android.widget.ImageView) activity.findViewById(R.id.serie_cover)).getDrawable());
        assertEquals(first.get(0).getName(), ((TextView) episodes.getChildAt(0).findViewById(R.id.episode_title)).getText().toString());
        // the season selector opens in place of the episodes
        RecyclerView seasons = activity.findViewById(R.id.saisons_list);
        activity.findViewById(R.id.change_saison_btn).performClick();
        // The selector has one row per season of the details.
        StandInSetup.waitFor(() -> seasons.getVisibility() == View.VISIBLE && seasons.getChildCount() == expected.getSaisons().size());
        // While the selector is open, the episodes list is hidden.
        assertEquals(View.GONE, episodes.getVisibility());
        // The second-season part runs only when the details have more than one season.
        if (expected.getSaisons().size() > 1) {
            series.Season second = expected.getSaisons().get(1);
            seasons.getChildAt(1).performClick();
            StandInSetup.waitFor(() -> episodes.getAdapter().getItemCount() == second.getEpisodes().size());
            // The current-season label shows the season value of the chosen season.
            assertEquals(second.getSeason(), ((TextView) activity.findViewById(R.id.current_saison)).getText().toString());
        }
        press(activity, KeyEvent.KEYCODE_BACK); // closes the selector: the episodes again
        assertEquals(View.VISIBLE, episodes.getVisibility());
    }

    @SuppressWarnings("unchecked")
    private app.response2.SerieDetailsResponse detailsFromTheStandIn(Serie serie) throws Exception {
        VodApi vod = component().contentProvider.get();
        return ((Resource<app.response2.SerieDetailsResponse>) BuildersKt.runBlocking(
                Dispatchers.getIO(), (s, c) -> vod.fetchDetails("serie/FR", serie.getSerieId(), c))).data;
    }

    /**
     * Opens the details screen as the favourites list does and returns only once it has loaded.
     */
    private Activity openDetails(Serie serie, app.response2.SerieDetailsResponse expected) throws Exception {
        Intent open = new Intent(app, com.weltaren.app.ui.series.details.SerieDetailsActivity.class)
                .putExtra("serie", serie).putExtra("variantSlug", "serie/FR").putExtra("category", "Series");
        Activity activity = Robolectric.buildActivity(com.weltaren.app.ui.series.details.SerieDetailsActivity.class, open).setup().get();
        TextView description = activity.findViewById(R.id.serie_description);
        RecyclerView episodes = activity.findViewById(R.id.episodes_list);
        // The description matching the fetched details and at least one laid-out episode show that
        // the screen has loaded, so callers can click rows and buttons at once.
        StandInSetup.waitFor(() -> expected.getDescription().contentEquals(description.getText()) && episodes.getChildCount() > 0);
        return activity;
    }

    /** My List on the details adds the serie and removes it again, as the favourites store it. */
    @Test
    public void myListButtonAddsAndRemovesTheSerie() throws Exception {
        Serie serie = storedNewRelease();
        VodCategoryDao dao = component().configProvider.get();
        Activity activity = openDetails(serie, detailsFromTheStandIn(serie));
        android.widget.Button myList = activity.findViewById(R.id.add_to_list_btn);
        // The favourite status loads asynchronously, so the test waits for the initial label
        // before clicking.
        StandInSetup.waitFor(() -> "Add to My List".contentEquals(myList.getText()));
        myList.performClick();
        StandInSetup.waitFor(() -> "Remove from My List".contentEquals(myList.getText()));
        // The label change is checked against the DAO as well, so the click really wrote the
        // favourite.
        assertEquals(true, io(() -> dao.isFavorite(serie.getSerieId())));
        myList.performClick();
        StandInSetup.waitFor(() -> "Add to My List".contentEquals(myList.getText()));
        assertEquals(false, io(() -> dao.isFavorite(serie.getSerieId())));
    }

    /** The trailer button opens the trailer player with the stand-in's trailer id. */
    @Test
    public void trailerButtonOpensTheSeriesTrailer() throws Exception {
        // a stored new release whose details have a trailer
        int section = io(() -> component().storageProvider.get().getByType(MediaType.Serie).get(0).getSectionId());
        Serie serie = null;
        app.response2.SerieDetailsResponse expected = null;
        // Walks the series of the first stored section and fetches each one's details in turn.
        for (Serie s : io(() -> component().storageProvider.get().getBySection(MediaType.Serie, section).getSerieList())) {
            expected = detailsFromTheStandIn(s);
            serie = s;
            // Stops at the first serie whose trailer is non-null and non-empty; when none has one,
            // the last serie of the section is used.
            if (expected.getTrailer() != null && !expected.getTrailer().isEmpty()) break;
        }
        Activity activity = openDetails(serie, expected);
        View trailer = activity.findViewById(R.id.trailer_btn);
        // The trailer button becomes visible only after the details have been applied.
        StandInSetup.waitFor(() -> trailer.getVisibility() == View.VISIBLE);
        trailer.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.weltaren.app.ui.common.vod.trailerplayer.TrailerPlayerActivity", opened.getComponent().getClassName());
        // The trailer value from the details is passed to the player under "youtubeId".
        assertEquals(expected.getTrailer(), opened.getStringExtra("youtubeId"));
    }

    private static androidx.fragment.app.DialogFragment continueWatching(Activity activity) {
        // Takes the activity's first fragment as the host and the details fragment as the host's
        // primary navigation fragment.
        Fragment host = ((androidx.fragment.app.FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
        Fragment details = host.getChildFragmentManager().getPrimaryNavigationFragment();
        // The dialog is looked for first among the details fragment's children, then among its
        // siblings in the parent manager; null when neither holds a DialogFragment.
        for (Fragment f : details.getChildFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) return (androidx.fragment.app.DialogFragment) f;
        }
        for (Fragment f : details.getParentFragmentManager().getFragments()) {
            if (f instanceof androidx.fragment.app.DialogFragment) return (androidx.fragment.app.DialogFragment) f;
        }
        return null;
    }

    /** An episode with saved progress offers resume (the player starts there and saves the episode's position on Back) or replay (the progress goes). */
    @Test
    public void anEpisodeResumesFromItsSavedPositionAndSavesItOnBack() throws Exception {
        Serie serie = storedNewRelease();
        app.response2.SerieDetailsResponse expected = detailsFromTheStandIn(serie);
        series.Season season = expected.getSaisons().get(0);
        series.Episode first = season.getEpisodes().get(0);
        app.data.dao.PlayProgressDao progress = component().sessionProvider.get();
        // Seeds saved progress for the first episode of the first season, with 400 as the position
        // that the resume assertion below checks against.
        BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> progress.upsertSerieProgress(
                new com.weltaren.app.model.orca.vod.SeriePlayProgress(serie.getSerieId(), season.getSeason(), first.getName(), 0.25f, 400L), c));
        Activity details = openDetails(serie, expected);
        ((RecyclerView) details.findViewById(R.id.episodes_list)).getChildAt(0).performClick();
        // Both the DialogFragment and its Dialog have to exist before its buttons can be found.
        StandInSetup.waitFor(() -> continueWatching(details) != null && continueWatching(details).getDialog() != null);
        continueWatching(details).getDialog().findViewById(R.id.resume).performClick();
        Intent open = shadowOf(details).getNextStartedActivity();
        assertEquals(first.getUrl(), open.getStringExtra("url"));
        // Robolectric only records the started intent, so the test builds the player activity
        // itself from that intent.
        com.weltaren.app.ui.series.player.SeriePlayerActivity activity =
                Robolectric.buildActivity(com.weltaren.app.ui.series.player.SeriePlayerActivity.class, open).setup().get();
        com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment fragment =
                (com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment) activity.vodPlayerFragment;
        StandInSetup.waitFor(() -> fragment.getPlayer() != null && fragment.getPlayer().getCurrentMediaItem() != null);
        assertEquals(first.getUrl(), fragment.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        // A position of at least 400 shows the player sought to the saved position instead of
        // starting at zero.
        org.junit.Assert.assertTrue(fragment.getPlayer().getCurrentPosition() >= 400L);
        // Read just before Back, so it should equal the position that Back saves.
        long position = fragment.getPlayer().getCurrentPosition();
        activity.getOnBackPressedDispatcher().onBackPressed();
        // Back finishes the player activity.
        org.junit.Assert.assertTrue(activity.isFinishing());
        com.weltaren.app.model.orca.vod.SeriePlayProgress saved = (com.weltaren.app.model.orca.vod.SeriePlayProgress) BuildersKt.runBlocking(
                Dispatchers.getIO(), (s, c) -> progress.getSerieProgress(serie.getSerieId(), season.getSeason(), first.getName(), c));
        // The saved progress is the position at the time Back was pressed.
        assertEquals(position, saved.getProgress());
        Activity again = openDetails(serie, expected);
        ((RecyclerView) again.findViewById(R.id.episodes_list)).getChildAt(0).performClick();
        StandInSetup.waitFor(() -> continueWatching(again) != null && continueWatching(again).getDialog() != null);
        // Replay starts the same episode and drops its saved progress.
        continueWatching(again).getDialog().findViewById(R.id.replay).performClick();
        assertEquals(first.getUrl(), shadowOf(again).getNextStartedActivity().getStringExtra("url"));
        // The removal happens asynchronously, so the test polls until the DAO returns null.
        StandInSetup.waitFor(() -> {
            try {
                return BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> progress.getSerieProgress(serie.getSerieId(), season.getSeason(), first.getName(), c)) == null;
            } catch (InterruptedException e) {
                // The waitFor lambda cannot throw the checked InterruptedException, so it is
                // rethrown unchecked.
                throw new RuntimeException(e);
            }
        });
    }

    /** At the end of an episode the next one of the season plays, and the finished one's position is saved. */
    @Test
    public void theNextEpisodePlaysAtTheEnd() throws Exception {
        Serie serie = storedNewRelease();
        // Uses the first season of the fetched details; it needs at least two episodes.
        series.Season season = detailsFromTheStandIn(serie).getSaisons().get(0);
        series.Episode first = season.getEpisodes().get(0), second = season.getEpisodes().get(1);
        // The extras that the player activity reads: the episode, its season, the serie, and the
        // name and URL to play.
        Intent open = new Intent(app, com.weltaren.app.ui.series.player.SeriePlayerActivity.class).putExtra("episode", first)
                .putExtra("saison", season).putExtra("serie", serie).putExtra("name", first.getName()).putExtra("url", first.getUrl());
        com.weltaren.app.ui.series.player.SeriePlayerActivity activity =
                Robolectric.buildActivity(com.weltaren.app.ui.series.player.SeriePlayerActivity.class, open).setup().get();
        com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment fragment =
                (com.weltaren.app.ui.common.vod.vodplayer.VODPlayerFragment) activity.vodPlayerFragment;
        // The wait makes sure a media item is loaded before the player's end is simulated.
        StandInSetup.waitFor(() -> fragment.getPlayer() != null && fragment.getPlayer().getCurrentMediaItem() != null);
        new app.vodplayer.VodPlayerListener(fragment).V(4); // the player's ended state
        // After the first episode ends, the fragment's current episode, the player's media URL and
        // the subtitle text all switch to the second episode.
        assertEquals(second.getName(), fragment.currentEpisode.getName());
        assertEquals(second.getUrl(), fragment.getPlayer().getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals(second.getName(), ((TextView) activity.findViewById(R.id.exo_vod_sub_name)).getText().toString());
        app.data.dao.PlayProgressDao progress = component().sessionProvider.get();
        // The finished episode's progress is saved before the next one starts.
        assertNotNull(BuildersKt.runBlocking(Dispatchers.getIO(), (s, c) -> progress.getSerieProgress(serie.getSerieId(), season.getSeason(), first.getName(), c)));
    }
}

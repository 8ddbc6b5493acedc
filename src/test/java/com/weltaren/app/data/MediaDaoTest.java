/*
 * Exercises the Room DAOs of the database that DatabaseProvider builds on Robolectric's
 * application: channels, favourite channels and watch history, VOD categories and favourite shows,
 * movie and episode play progress, and new releases. Each test hands its whole body to io, which
 * runs it on another thread and blocks until it ends. Inside that body, suspend DAO methods go
 * through await, which drives them with runBlocking, while plain DAO methods are called directly.
 * An assertion that fails inside the body reaches JUnit through io's get().
 */
package com.weltaren.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.data.dao.ChannelDao;
import app.data.dao.NewReleaseDao;
import app.data.dao.PlayProgressDao;
import app.data.dao.VodCategoryDao;
import app.di.DatabaseProvider;
import app.model.LanguageSearch;
import app.model.MediaType;
import app.model.Movie;
import app.model.TabVariant;

import com.weltaren.app.data.datasource.db.OrcaDatabase;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.model.orca.livetv.ChannelHistory;
import com.weltaren.app.model.orca.livetv.FavoriteChannel;
import com.weltaren.app.model.orca.vod.FavoriteShow;
import com.weltaren.app.model.orca.vod.MoviePlayProgress;
import com.weltaren.app.model.orca.vod.NewRelease;
import com.weltaren.app.model.orca.vod.SeriePlayProgress;
import com.weltaren.app.model.orca.vod.VODCategory;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/** Channels, favourites, history, VOD categories, favourite shows, progress and new releases in the database the app builds. */
@RunWith(RobolectricTestRunner.class)
public class MediaDaoTest {
    /**
     * Built once per test instance from Robolectric's application; every test takes its DAO from
     * this database.
     */
    private final OrcaDatabase db = new DatabaseProvider(RuntimeEnvironment.getApplication()).database;

    /** Room refuses the main thread, which is the test's: the calls run on another one. */
    private static void io(Callable<Object> body) throws Exception {
        // get() blocks until the body ends and rethrows any failure wrapped in ExecutionException,
        // so a failed assertion inside the body still fails the test.
        Executors.newSingleThreadExecutor().submit(body).get();
    }

    /** A suspend DAO method called as Java calls it. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T> T await(Function1<Continuation, Object> call) throws InterruptedException {
        // runBlocking passes its continuation to call, which hands it on as the last argument of
        // the suspend DAO method. The raw Continuation type lets a Java lambda accept it. The
        // result is cast unchecked to whatever the caller expects, so a wrong type only shows up
        // where the value is used, as a ClassCastException.
        return (T) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> call.invoke((Continuation) cont));
    }

    /**
     * Only the id and the category are set, which is all that the category and id lookups below
     * need.
     */
    private static Channel channel(int channelId, int categoryId) {
        Channel channel = new Channel();
        channel.setChannelId(channelId);
        channel.setCategoryId(categoryId);
        return channel;
    }

    /**
     * Reads its arguments in pairs: history(1, 1, 2, 2) gives two entries, one dated 1 ms for
     * channel 1 and one dated 2 ms for channel 2. The integer division drops an odd trailing
     * value.
     */
    private static ChannelHistory[] history(int... dateAndChannel) {
        ChannelHistory[] entries = new ChannelHistory[dateAndChannel.length / 2];
        for (int i = 0; i < entries.length; i++) entries[i] = new ChannelHistory(new Date(dateAndChannel[2 * i]), dateAndChannel[2 * i + 1], null);
        return entries;
    }

    /**
     * Each entry becomes "time:channel", separated by spaces, so a single string compares order,
     * dates and ids at once. Entries dated 3 and 5 for channels 3 and 2 give "3:3 5:2". trim drops
     * the trailing space, and an empty list gives "".
     */
    private static String dated(List<ChannelHistory> entries) {
        StringBuilder text = new StringBuilder();
        for (ChannelHistory entry : entries) text.append(entry.date.getTime()).append(':').append(entry.channelId).append(' ');
        return text.toString().trim();
    }

    @Test
    public void channelsByCategoryFavouritesAndHistory() throws Exception {
        ChannelDao dao = db.getChannelDao();
        io(() -> {
            dao.insertChannels(channel(1, 10), channel(2, 10), channel(3, 20));
            // Channels 1 and 2 share category 10 and channel 3 is alone in category 20, so
            // category 10 holds two channels and the table holds three.
            assertEquals(2, dao.getChannelsByCategory(10).size());
            assertEquals(Integer.valueOf(20), dao.getChannel(3).getCategoryId());
            assertEquals(3, dao.getAllChannels().size());

            dao.addFavorite(new FavoriteChannel(1, null));
            dao.addFavorite(new FavoriteChannel(3, null));
            // deleteFavorite takes a channel id; removing 1 leaves only channel 3, which
            // getFavoriteChannels returns as its full Channel.
            dao.deleteFavorite(1);
            assertEquals(1, dao.getFavorites().size());
            assertEquals(Integer.valueOf(3), dao.getFavoriteChannels().get(0).getChannelId());

            // insertHistory replaces the whole history; getHistory orders it by date
            await(c -> dao.insertHistory(history(1, 1, 2, 2), c));
            // The second insert replaces the first, so only dates 3 and 5 remain. Sorting by date
            // puts channel 3 (date 3) ahead of channel 2 (date 5).
            await(c -> dao.insertHistory(history(5, 2, 3, 3), c));
            assertEquals("3:3 5:2", dated(dao.getHistory()));
            // the player writes back the entries it read (capped to 20): a stored id overwrites its row
            ChannelHistory oldest = dao.getHistory().get(0);
            // The oldest row read back still carries its stored id. Moving its date to 9 and
            // inserting it again overwrites that row instead of adding a third, so the order
            // becomes 5:2 then 9:3.
            oldest.date = new Date(9);
            await(c -> dao.insertHistoryEntries(new ChannelHistory[] {oldest}, c));
            assertEquals("5:2 9:3", dated(dao.getHistory()));

            // clearChannels must also empty the history, as the second check below requires.
            dao.clearChannels();
            assertTrue(dao.getAllChannels().isEmpty());
            assertTrue(dao.getHistory().isEmpty());
            return null;
        });
    }

    @Test
    public void vodCategoriesByTypeAndFavouriteShows() throws Exception {
        VodCategoryDao dao = db.getVodDao();
        List<TabVariant> variants = Collections.singletonList(new TabVariant("Action", "movie/action", null, Collections.emptyList()));
        io(() -> {
            // The first and third categories share id 1 but differ in media type, so
            // getCategory(1, Serie) has to match on both fields to return the third one. The
            // popular list is expected to hold two entries with AR first, and the recent list one.
            dao.insertCategories(new VODCategory(1, null, 2, "FR", new LanguageSearch("fr", "Français"), variants, MediaType.Movie),
                    new VODCategory(2, null, 1, "AR", new LanguageSearch("ar", "عربي"), variants, MediaType.Movie),
                    new VODCategory(1, null, 1, "FR", new LanguageSearch("fr", "Français"), variants, MediaType.Serie));
            assertEquals(3, dao.getCategories().size());
            assertEquals("AR", dao.getPopularCategories().get(0).getLanguageName());
            assertEquals(2, dao.getPopularCategories().size());
            assertEquals(1, dao.getRecentCategories().size());
            // The variants list read back from the database must compare equal to the list that
            // was passed in.
            assertEquals(variants, dao.getCategory(1, MediaType.Serie).getVariants());
            dao.clearCategories();
            assertTrue(dao.getCategories().isEmpty());

            // The favourite is keyed by the string "tt7", which isFavorite and removeFavorite both
            // take. getFavorites filters by media type, so the series query below finds nothing.
            dao.addFavorite(new FavoriteShow(new Movie(7, "tt7", "8.1", null), null, "tt7", "movie/fr", "FR", MediaType.Movie, null));
            assertTrue(dao.isFavorite("tt7"));
            assertEquals("tt7", dao.getFavorites(MediaType.Movie).get(0).movie.getId());
            assertTrue(dao.getFavorites(MediaType.Serie).isEmpty());
            dao.removeFavorite("tt7");
            assertFalse(dao.isFavorite("tt7"));
            return null;
        });
    }

    @Test
    public void progressIsUpsertedPerMovieAndPerEpisode() throws Exception {
        PlayProgressDao dao = db.getPlayProgressDao();
        io(() -> {
            // Both writes use "tt7", so the second replaces the first and the read returns 200,
            // not 100.
            await(c -> dao.upsertMovieProgress(new MoviePlayProgress("tt7", 0.25f, 100), c));
            await(c -> dao.upsertMovieProgress(new MoviePlayProgress("tt7", 0.5f, 200), c));
            assertEquals(200, ((MoviePlayProgress) await(c -> dao.getMovieProgress("tt7", c))).getProgress());
            // Episode progress is keyed by three strings. The third write hits the same key as the
            // first and moves it from 10 to 90, while episode "2" keeps 20.
            await(c -> dao.upsertSerieProgress(new SeriePlayProgress("s1", "1", "1", 0.1f, 10), c));
            await(c -> dao.upsertSerieProgress(new SeriePlayProgress("s1", "1", "2", 0.2f, 20), c));
            await(c -> dao.upsertSerieProgress(new SeriePlayProgress("s1", "1", "1", 0.9f, 90), c));
            assertEquals(90, ((SeriePlayProgress) await(c -> dao.getSerieProgress("s1", "1", "1", c))).getProgress());
            assertEquals(20, ((SeriePlayProgress) await(c -> dao.getSerieProgress("s1", "1", "2", c))).getProgress());

            // The deletes are plain calls. Afterwards the suspend getters return null for the
            // missing rows rather than throwing.
            dao.deleteMovieProgress("tt7");
            dao.deleteSerieProgress("s1", "1", "1");
            assertNull(await(c -> dao.getMovieProgress("tt7", c)));
            assertNull(await(c -> dao.getSerieProgress("s1", "1", "1", c)));
            return null;
        });
    }

    @Test
    public void newReleasesAreKeptAndReplacedByType() throws Exception {
        NewReleaseDao dao = db.getNewReleaseDao();
        io(() -> {
            // The movie release sits in section 1 and carries one movie; the series release sits
            // in section 2 and has no movie list.
            dao.insertAll(new NewRelease("FR", 1, 1, "Films", null, Arrays.asList(new Movie(7, "tt7", "8.1", null)), MediaType.Movie),
                    new NewRelease("FR", 1, 2, "Episodes", null, null, MediaType.Serie));
            assertEquals("tt7", dao.getByType(MediaType.Movie).get(0).getMovieList().get(0).getId());
            assertEquals("Episodes", dao.getBySection(MediaType.Serie, 2).getSectionName());
            // getBySection matches the type as well as the section: section 2 exists only for
            // series, so the movie lookup returns null.
            assertNull(dao.getBySection(MediaType.Movie, 2));
            // Only the movie rows go, so the single series row is still there afterwards.
            dao.deleteByType(MediaType.Movie);
            assertTrue(dao.getByType(MediaType.Movie).isEmpty());
            assertEquals(1, dao.getByType(MediaType.Serie).size());
            return null;
        });
    }
}

/*
 * Drives LiveTVRepositoryImpl, VODRepositoryImpl and MessageRepositoryImpl against a StandInServer
 * through a CatalogApi assembled in catalog(), and checks both what each repository returns and
 * what it wrote through the DAOs of the same database. Each suspend call goes through run, which
 * blocks on Dispatchers.IO. An access token is stored before every test so requests are
 * authorized. The last test first fills the database from the reachable server, then builds
 * repositories over a client aimed at a closed port, to show that each one returns ERROR while the
 * live TV repository still hands back stored data.
 */
package com.weltaren.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import api.CatalogApi;
import app.auth.NetworkMonitorInterceptor;
import app.data.repository.LiveTVRepositoryImpl;
import app.data.vod.VODRepositoryImpl;
import app.epg.EpgBody;
import app.epg.EpgResponse;
import app.messages.TextDirection;
import app.model.MediaType;
import app.model.Movie;
import app.model.TabVariant;
import app.network.NetworkResponseAdapterFactory;
import app.preferences.SharedPreferenceStore;
import app.resource.Resource;
import app.ticker.source.MessageRepositoryImpl;
import auth.interceptor.HttpInterceptor;

import com.google.gson.GsonBuilder;
import com.weltaren.app.data.datasource.db.OrcaDatabase;
import com.weltaren.app.model.orca.livetv.Channel;
import com.weltaren.app.model.orca.ticker.TickerMessage;
import com.weltaren.app.model.orca.vod.NewRelease;
import com.weltaren.app.model.orca.vod.VODCategory;

import app.di.DatabaseProvider;

import java.net.ServerSocket;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import model.CategoryWithChannels;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import paging.MovieListPage;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandInServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The repositories over the catalogue client, against the stand-in, storing through the real DAOs. */
@RunWith(RobolectricTestRunner.class)
public class RepositoriesTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * One database shared by the repositories and by the assertions, so DAO reads within a test
     * see what the repository stored.
     */
    private final OrcaDatabase db = new DatabaseProvider(app).database;
    private StandInServer server;

    @Before
    public void start() throws Exception {
        server = StandInServer.start(0);
        // HttpInterceptor in catalog() gets a SharedPreferenceStore over the same application, so
        // it reads the same preferences this token is written to.
        new SharedPreferenceStore(app).setOrcaAccessToken("token-of-an-activated-device");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * T comes from the assignment target, or is given explicitly as in this.<List<?>>run(...)
     * where a DAO call's type would otherwise not be inferred.
     */
    private <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(Dispatchers.getIO(), block); // the app calls them off the main thread
    }

    /** The catalogue client as ServiceProviderFactory builds it after the signing-key check. */
    private CatalogApi catalog(String base) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // OkHttp runs interceptors in the order added, so HttpInterceptor sees each outgoing
        // request before NetworkMonitorInterceptor.
        client.networkInterceptors().add(new HttpInterceptor(new SharedPreferenceStore(app)));
        client.networkInterceptors().add(new NetworkMonitorInterceptor(app));
        // Ten-second connect and read timeouts, and an HTTP cache of 10485760 bytes (10 MiB) in
        // the app's cache directory.
        client.connectTimeout(10L, TimeUnit.SECONDS).readTimeout(10L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true).cache(new Cache(app.getCacheDir(), 10485760L));
        return new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()))
                .baseUrl(base).addCallAdapterFactory(new NetworkResponseAdapterFactory(1))
                .callFactory(client.build()).build().create(CatalogApi.class);
    }

    private String base() {
        // Built on each call because port() is only known after start() in @Before.
        return "http://127.0.0.1:" + server.port() + "/";
    }

    @Test
    public void liveCategoriesAndChannelsAreStoredAndEpgIsRead() throws Exception {
        LiveTVRepositoryImpl live = new LiveTVRepositoryImpl(db.getCategoryDao(), db.getChannelDao(), catalog(base()));
        Resource<List<CategoryWithChannels>> all = run((s, c) -> live.loadAll(c));
        assertEquals(Resource.Status.SUCCESS, all.status);
        // The number of categories returned equals the number read back with their channels, so
        // everything loadAll returned was stored.
        assertEquals(all.data.size(), this.<List<?>>run((s, c) -> db.getCategoryDao().getCategoriesWithChannels()).size());
        assertEquals("Info 24", this.<Channel>run((s, c) -> db.getChannelDao().getChannel(101)).getChannelName());
        // Category 1 holds two stored channels.
        assertEquals(2, this.<List<?>>run((s, c) -> db.getChannelDao().getChannelsByCategory(1)).size());

        // The EPG request names channel 101 "Info 24", the channel just read back from storage.
        Resource<EpgResponse> epg = run((s, c) -> live.load(new EpgBody("101", "Info 24"), c));
        assertEquals(Resource.Status.SUCCESS, epg.status);
        assertNotNull(epg.data.getCurrentProgram().getTitle());
        // The current program has already started, and the next one begins exactly when the
        // current one ends, with no gap.
        assertTrue(epg.data.getCurrentProgram().getStart().getTime() <= System.currentTimeMillis());
        assertEquals(epg.data.getCurrentProgram().getEnd(), epg.data.getNextProgram().getStart());
    }

    @Test
    public void vodCategoriesPagesAndNewReleases() throws Exception {
        VODRepositoryImpl vod = new VODRepositoryImpl(db.getVodDao(), db.getNewReleaseDao(), catalog(base()));
        Resource<List<VODCategory>> categories = run((s, c) -> vod.fetchCategories(c));
        assertEquals(Resource.Status.SUCCESS, categories.status);
        // The first category's first variant, whose slug is "movie/FR"; every fetchEpisodes call
        // below pages through it.
        TabVariant films = categories.data.get(0).getVariants().get(0);
        assertEquals("movie/FR", films.getSlug());

        // With the three filter arguments set only one item, id "101", comes back; with them empty
        // and name_asc, page 1 holds 2 items with more to come and page 2 starts at id "103".
        Resource<MovieListPage<Movie>> filtered = run((s, c) -> vod.fetchEpisodes(films, 1, "voy", "Drama", "year_desc", c));
        assertEquals(1, filtered.data.getItems().size());
        assertEquals("101", filtered.data.getItems().get(0).getId());
        Resource<MovieListPage<Movie>> first = run((s, c) -> vod.fetchEpisodes(films, 1, "", "", "name_asc", c));
        Resource<MovieListPage<Movie>> second = run((s, c) -> vod.fetchEpisodes(films, 2, "", "", "name_asc", c));
        assertEquals(2, first.data.getItems().size());
        assertTrue(first.data.getHasMore());
        assertEquals("103", second.data.getItems().get(0).getId());

        Resource<List<NewRelease>> movies = run((s, c) -> vod.fetchNewReleases(MediaType.Movie, c));
        Resource<List<NewRelease>> series = run((s, c) -> vod.fetchNewReleases(MediaType.Serie, c));
        // Two movie sections come back, each typed Movie.
        assertEquals(2, movies.data.size());
        assertEquals(MediaType.Movie, movies.data.get(0).getType());
        assertEquals(2, series.data.size()); // one section per serie variant (Séries FR, Séries AR)
        // Only the Movie entries are counted in storage: the same 2 as returned.
        assertEquals(2, this.<List<?>>run((s, c) -> db.getNewReleaseDao().getByType(MediaType.Movie)).size());
    }

    @Test
    public void tickerMessagesAreFetchedAndStored() throws Exception {
        // The ticker messages are stored and read through the favorite DAO.
        MessageRepositoryImpl ticker = new MessageRepositoryImpl(db.getFavoriteDao(), catalog(base()));
        Resource<List<TickerMessage>> messages = run((s, c) -> ticker.fetchTickerMessages(c));
        assertEquals(Resource.Status.SUCCESS, messages.status);
        // Messages keep their direction: the first is left-to-right and the last right-to-left.
        assertEquals(TextDirection.LTR, messages.data.get(0).dir);
        assertEquals(TextDirection.RTL, messages.data.get(messages.data.size() - 1).dir);
        // The stored list equals the returned list, order included.
        assertEquals(messages.data, run((s, c) -> db.getFavoriteDao().getTickerMessages(c)));
    }

    @Test
    public void unreachableServerGivesAnErrorWithTheStoredData() throws Exception {
        int closed;
        // Same closed-port method as in CatalogClientTest: the port had no listener once the
        // socket closed.
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        CatalogApi down = catalog("http://127.0.0.1:" + closed + "/");
        // Fills the database from the reachable server first, so the failing call below has stored
        // data to fall back on.
        run((s, c) -> new LiveTVRepositoryImpl(db.getCategoryDao(), db.getChannelDao(), catalog(base())).loadAll(c));
        Resource<List<CategoryWithChannels>> live = run((s, c) -> new LiveTVRepositoryImpl(db.getCategoryDao(), db.getChannelDao(), down).loadAll(c));
        assertEquals(Resource.Status.ERROR, live.status);
        // ERROR yet non-empty data: the live TV repository returns what the previous load stored
        // together with the error status.
        assertFalse(live.data.isEmpty());
        Resource<List<VODCategory>> vod = run((s, c) -> new VODRepositoryImpl(db.getVodDao(), db.getNewReleaseDao(), down).fetchCategories(c));
        assertEquals(Resource.Status.ERROR, vod.status);
        Resource<List<TickerMessage>> ticker = run((s, c) -> new MessageRepositoryImpl(db.getFavoriteDao(), down).fetchTickerMessages(c));
        assertEquals(Resource.Status.ERROR, ticker.status);
        // The ticker error carries a message as well as the ERROR status.
        assertNotNull(ticker.message);
    }
}

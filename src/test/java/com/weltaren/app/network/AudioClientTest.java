/*
 * Exercises the music and Quran audio clients end to end against a local server. A handshake
 * through AudioRepositoryImpl stores an auth token in SharedPreferenceStore, and the ServerApi
 * clients built in serverApi() read it back through preference providers on each request. Setup
 * writes both hosts and the handshake credentials into the preferences first, since repository()
 * and serverApi() take their base URLs from there. Tests run the suspend calls with runBlocking
 * and unwrap NetworkResponse with body() or errorCode(), covering a playlist's full life, a stale
 * token that stays a 401 until a new handshake, rejected credentials and a closed port.
 */
package com.weltaren.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import app.data.audio.AudioRepositoryImpl;
import app.di.AppModule;
import app.di.AudioTokenFetcher;
import app.di.PrefBaseUrlProvider;
import app.di.PrefServerUrlProvider;
import app.di.PrefSessionProvider;
import app.di.PrefTokenProvider;
import app.di.QuranTokenFetcher;
import app.di.SecondaryServiceFactory;
import app.error.ResponseWrapper;
import app.handshake.HandshakeResponse;
import app.network.NetworkResponse;
import app.network.NetworkResponseAdapterFactory;
import app.preferences.SharedPreferenceStore;
import app.remote.AuthService;
import app.remote.MusicService;
import app.remote.QuranService;
import app.remote.RemoteClient;
import app.remote.ServerApi;
import app.song.Playlist;
import auth.interceptor.HttpInterceptor;
import auth.interceptor.JsonErrorInterceptor;
import auth.interceptor.TokenAuthenticator;

import java.net.ServerSocket;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import okhttp3.Cache;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import standin.StandInServer;
import stats.StatsResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The music and Quran clients (handshake, ServerApi, token renewal) against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AudioClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferenceStore prefs = new SharedPreferenceStore(app);
    private StandInServer server;

    @Before
    public void start() {
        server = StandInServer.start(0);
        String base = "http://127.0.0.1:" + server.port() + "/";
        // The hosts are stored without a trailing slash because "/server/" is appended when
        // clients are built; base already ends in one.
        prefs.setMusicHost(base + "music");
        prefs.setQuranHost(base + "quran");
        prefs.setAudioUsername("orca"); // the stand-in's mp3Config credentials
        prefs.setAudioPassword("orca-pass");
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Kotlin suspend lambda bridge: runBlocking calls the block with a scope and continuation on
     * this thread and returns its result, so tests can call suspend repository and ServerApi
     * methods synchronously.
     */
    private static <T> T run(Function2<CoroutineScope, Continuation<? super T>, Object> block) throws Exception {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    /** AudioRepositoryFactory's kind 0: the music and Quran handshake clients, prefs injected. */
    private AudioRepositoryImpl repository() {
        AuthService quran = (AuthService) new SecondaryServiceFactory(new AppModule(), () -> prefs, () -> app, 0).get();
        // The music handshake client is SecondaryServiceFactory's recipe on the music host (its factory is missing).
        RemoteClient music = new Retrofit.Builder().baseUrl(prefs.getMusicHost() + "/server/")
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(new NetworkResponseAdapterFactory(0))
                .callFactory(new OkHttpClient.Builder().addInterceptor(new JsonErrorInterceptor()).build())
                .build().create(RemoteClient.class);
        AudioRepositoryImpl repo = new AudioRepositoryImpl(music, quran);
        // The repository gets this same store, so the tokens its handshakes write are the ones the
        // providers and interceptors read back.
        repo.setPrefRepository(prefs);
        return repo;
    }

    /** ServerApi as ServiceProviderFactory's kind 0 builds it (its branch on the front activity needs OrcaApplication). */
    private ServerApi serverApi(AudioRepositoryImpl repo, boolean music) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Music requests read their token through PrefSessionProvider and Quran ones through
        // PrefServerUrlProvider; each authenticator's fetcher re-runs the matching handshake
        // through repo when a 401 reaches it.
        client.interceptors().add(new HttpInterceptor(music ? new PrefSessionProvider(prefs) : new PrefServerUrlProvider(prefs)));
        client.authenticator(music
                ? new TokenAuthenticator(new AudioTokenFetcher(repo, prefs, null), new PrefTokenProvider(prefs))
                : new TokenAuthenticator(new QuranTokenFetcher(repo, prefs, null), new PrefBaseUrlProvider(prefs)));
        client.retryOnConnectionFailure(true).cache(new Cache(app.getCacheDir(), 10485760L));
        Retrofit retrofit = new Retrofit.Builder().baseUrl((music ? prefs.getMusicHost() : prefs.getQuranHost()) + "/server/")
                .addConverterFactory(GsonConverterFactory.create()).addCallAdapterFactory(new NetworkResponseAdapterFactory(0))
                .callFactory(new OkHttpClient(client)).build();
        return music ? retrofit.create(MusicService.class) : retrofit.create(QuranService.class);
    }

    /**
     * Fails with the response's string form unless it is a Success, then returns the parsed body
     * as the caller's type.
     */
    private static <T> T body(NetworkResponse<T, ?> response) {
        assertTrue(String.valueOf(response), response instanceof NetworkResponse.Success);
        return ((NetworkResponse.Success<T, ?>) response).body;
    }

    /**
     * Checks for an ApiError with the given HTTP status and returns the code inside the
     * ResponseWrapper body, such as "4704" once a playlist is gone.
     */
    private static String errorCode(NetworkResponse<?, ?> response, int httpCode) {
        assertTrue(String.valueOf(response), response instanceof NetworkResponse.ApiError);
        assertEquals(httpCode, ((NetworkResponse.ApiError<?, ?>) response).code);
        return ((ResponseWrapper) ((NetworkResponse.ApiError<?, ?>) response).body).getError().getErrorCode();
    }

    @Test
    public void handshakeStoresTheTokenAndServerApiCallsReturnTheServersData() throws Exception {
        AudioRepositoryImpl repo = repository();
        NetworkResponse<HandshakeResponse, ResponseWrapper> quran = run((s, c) -> repo.authenticateQuran("orca", "orca-pass", c));
        // The handshake's auth value must equal what PrefBaseUrlProvider now returns, which shows
        // the handshake wrote it to the preferences.
        assertEquals(body(quran).getAuth(), new PrefBaseUrlProvider(prefs).invoke());
        NetworkResponse<HandshakeResponse, ResponseWrapper> music = run((s, c) -> repo.authenticateMusic("orca", "orca-pass", c));
        assertEquals(body(music).getAuth(), new PrefSessionProvider(prefs).invoke());

        ServerApi api = serverApi(repo, false);
        StatsResponse albums = body(run((s, c) -> api.albums(0, c)));
        assertEquals(2, albums.getAlbums().size());
        assertEquals("Al-Qur'an (Hafs)", albums.getAlbums().get(0).getName());
        assertEquals("Reciter One", albums.getAlbums().get(0).getArtist().getName());
        // Two Quran albums against three music albums shows each ServerApi reaches its own host
        // with its own token.
        StatsResponse musicAlbums = body(run((s, c) -> serverApi(repo, true).albums(0, c)));
        assertEquals(3, musicAlbums.getAlbums().size());

        Playlist created = body(run((s, c) -> api.playlistCreate("Mine", c)));
        assertEquals("Mine", created.getName());
        assertEquals("private", created.getType());
        // The first add succeeds and the same add again is refused with HTTP 400 and code 4710, so
        // a duplicate song is rejected rather than ignored.
        body(run((s, c) -> api.playlistAddSong(created.getId(), "2112", c)));
        assertEquals("4710", errorCode(run((s, c) -> api.playlistAddSong(created.getId(), "2112", c)), 400));
        StatsResponse songs = body(run((s, c) -> api.playlistSongs(created.getId(), c)));
        assertEquals("Al-Ikhlas", songs.getSongs().get(0).getName());
        // After removal the playlist lists zero songs; after deletion, fetching it gives HTTP 400
        // with code 4704.
        body(run((s, c) -> api.playlistRemoveSong(created.getId(), "2112", c)));
        StatsResponse emptied = body(run((s, c) -> api.playlistSongs(created.getId(), c)));
        assertEquals(0, emptied.getSongs().size());
        body(run((s, c) -> api.playlistDelete(created.getId(), c)));
        assertEquals("4704", errorCode(run((s, c) -> api.playlist(created.getId(), c)), 400));
    }

    /**
     * HttpInterceptor turns the 4701 into a 401 as an application interceptor, above OkHttp's retry stage, and the
     * server (as Ampache does) answers it with HTTP 200: the authenticator never sees it, so the caller gets the 401;
     * after the handshake its token fetcher makes, the same client succeeds.
     */
    @Test
    public void aStaleTokenComesBackAs401UntilTheNextHandshake() throws Exception {
        AudioRepositoryImpl repo = repository();
        prefs.setQuranAccessToken("stale");
        ServerApi api = serverApi(repo, false);
        assertEquals("4701", errorCode(run((s, c) -> api.artists(0, c)), 401));
        // The token is still "stale", confirming no re-handshake happened behind the caller.
        assertEquals("stale", prefs.getQuranAccessToken());
        run((s, c) -> new QuranTokenFetcher(repo, prefs, null).invoke(c)); // the authenticator's re-handshake
        // The same api instance now succeeds, so the interceptor reads the token from the
        // preferences per request, not once when the client was built.
        StatsResponse artists = body(run((s, c) -> api.artists(0, c)));
        assertEquals("Reciter Two", artists.getArtists().get(1).getName());
    }

    @Test
    public void wrongCredentialsAndAnUnreachableServerComeBackAsErrors() throws Exception {
        AudioRepositoryImpl repo = repository();
        prefs.setMusicAccessToken("before");
        // A rejected handshake returns 401 with 4701 and leaves the stored music token as it was.
        assertEquals("4701", errorCode(run((s, c) -> repo.authenticateMusic("orca", "wrong", c)), 401));
        assertEquals("before", prefs.getMusicAccessToken());

        int closed;
        try (ServerSocket socket = new ServerSocket(0)) {
            closed = socket.getLocalPort();
        }
        prefs.setQuranHost("http://127.0.0.1:" + closed);
        // A new repository is built because the Quran client takes its base URL from the
        // preferences when built; both the handshake and the ServerApi call then end as
        // NetworkError, not ApiError.
        AudioRepositoryImpl offline = repository();
        NetworkResponse<HandshakeResponse, ResponseWrapper> handshake = run((s, c) -> offline.authenticateQuran("orca", "orca-pass", c));
        assertTrue(String.valueOf(handshake), handshake instanceof NetworkResponse.NetworkError);
        NetworkResponse<StatsResponse, ?> albums = run((s, c) -> serverApi(offline, false).albums(0, c));
        assertTrue(String.valueOf(albums), albums instanceof NetworkResponse.NetworkError);
    }
}

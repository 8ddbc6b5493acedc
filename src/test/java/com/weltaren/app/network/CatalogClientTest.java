/*
 * Exercises the CatalogApi returned by StandInSetup.catalogClient against a StandInServer on a
 * free local port, running each suspend method through runBlocking and unwrapping its ApiResult.
 * Before each test the server starts and the mediacenter.baseUrl system property is pointed at it,
 * which the class comment gives as the client's base URL source. The closed-port test re-points
 * that property at a port nothing listens on. The ActivationApi handed to the client is wrapped in
 * a java.lang.reflect.Proxy that records each method name in activationCalls, so tests can check
 * whether a 401 led to an activation call. Three outcomes are checked: Success with a stored
 * token, ApiError after a 401 without one, and NetworkError on a refused connection.
 */
package com.weltaren.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import api.ActivationApi;
import api.CatalogApi;
import app.auth.AuthApi;
import app.auth.NetworkMonitorInterceptor;
import app.auth.TokenAuthenticator;
import app.di.NetworkModule;
import app.di.ServiceFactory;
import app.epg.CategoriesResponse;
import app.messages.MessageResponse;
import app.network.NetworkResponseAdapterFactory;
import app.preferences.PreferenceStore;
import app.preferences.SharedPreferenceStore;
import app.response.BaseResponse;
import app.response2.VODCategoriesResponse;
import app.update.UpdateInfo;
import auth.interceptor.HttpInterceptor;

import com.google.gson.GsonBuilder;
import com.weltaren.app.model.orca.livetv.Category;
import com.weltaren.app.model.orca.vod.NetworkVODCategory;
import com.weltaren.app.utils.Config;

import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import network.ApiResult;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.weltaren.app.StandInSetup;

import standin.StandInServer;

/**
 * The catalogue client as ServiceProviderFactory kind 1 builds it after the signing-key check, its base
 * URL from Config (the native stand-in answers with the mediacenter.baseUrl setting), against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogClientTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * prefs is the store given to catalogClient; tests that need authorized requests set the
     * access token through it before calling catalogApi().
     */
    private final PreferenceStore prefs = new SharedPreferenceStore(app);
    /**
     * Names of ActivationApi methods called through the proxy, in call order; JUnit makes a new
     * test instance per test method, so each test starts with an empty list.
     */
    private final List<String> activationCalls = new ArrayList<>();
    private StandInServer server;

    @Before
    public void startStandIn() {
        // Port 0 lets the server take any free port, so pointAt can only run after start, once
        // port() is known.
        server = StandInServer.start(0);
        pointAt(server.port());
    }

    @After
    public void stopStandIn() {
        // Runs after every test, passing or failing, so no server outlives its test.
        server.stop();
    }

    private static void pointAt(int port) {
        // A JVM-wide system property that stays set after the test; the trailing slash is needed
        // because Retrofit rejects a base URL without one.
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + port + "/");
    }

    /**
     * ServiceProviderFactory kind 1 from the cache on (after the signing-key check); its AuthApi over the
     * ActivationApi that ServiceFactory builds, seen through a proxy that notes each activation call.
     */
    private CatalogApi catalogApi() {
        // The real ActivationApi; the proxy built below records each call's method name and then
        // forwards the call to this instance with its arguments unchanged.
        ActivationApi activationApi = (ActivationApi) new ServiceFactory(new NetworkModule(), () -> app, 4).get();
        return StandInSetup.catalogClient(app, prefs, (ActivationApi) Proxy.newProxyInstance(ActivationApi.class.getClassLoader(),
                new Class<?>[] {ActivationApi.class}, (proxy, method, args) -> {
                    activationCalls.add(method.getName());
                    return method.invoke(activationApi, args);
                }));
    }

    /**
     * A Kotlin suspend method seen from Java takes a trailing Continuation, so method references
     * such as api::getMessage fit this shape.
     */
    private interface Suspending {
        Object call(Continuation<Object> cont);
    }

    @SuppressWarnings("unchecked")
    private static ApiResult<?, ?> run(Suspending call) throws InterruptedException {
        // runBlocking blocks the test thread until the coroutine finishes and hands its
        // Continuation to the call; the cast assumes every CatalogApi method used here returns an
        // ApiResult.
        return (ApiResult<?, ?>) BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> call.call((Continuation<Object>) cont));
    }

    @SuppressWarnings("unchecked")
    private static <T> T success(ApiResult<?, ?> result) {
        // The failure message is the result's string form, so a failed assertion shows which
        // ApiResult variant came back.
        assertTrue(String.valueOf(result), result instanceof ApiResult.Success);
        // Unchecked cast: the caller picks T, for example
        // CatalogClientTest.<CategoriesResponse>success(...), and a wrong choice only fails later,
        // where the body is used as that type.
        return (T) ((ApiResult.Success<?, ?>) result).body;
    }

    /**
     * Only build varies between calls; the test below passes 8 and expects an update, then 9 and
     * expects none.
     */
    private static UpdateInfo update(CatalogApi api, int build) throws InterruptedException {
        return success(run(c -> api.getUpdate("1.0.9-ProMaxLite", build, "model", "brand", "maker", "15", "35", "en",
                "ProMaxLite", "02:00:00:00:00:00", "esp", "code", "02:00:00:00:00:00", "2027-01-01", c)));
    }

    @Test
    public void withAnAccessTokenEachCallReturnsWhatTheStandInComputed() throws Exception {
        // Stored before the client is built, so requests go out with a token and no 401 reaches
        // the activation path.
        prefs.setOrcaAccessToken("token-from-activation");
        CatalogApi api = catalogApi();

        MessageResponse messages = success(run(api::getMessage));
        assertEquals(List.of("Welcome to the stand-in server", "New movies every week"), messages.getLtr());
        assertEquals(2, messages.getRtl().size());

        // The explicit type witness is needed because T cannot be inferred through the chained
        // getCategories() call.
        List<Category> live = CatalogClientTest.<CategoriesResponse>success(run(api::getLive)).getCategories();
        assertEquals(List.of("News", "Sport", "Adults"), live.stream().map(Category::getGroupName).collect(Collectors.toList()));
        assertEquals(2, live.get(0).getChannels().size());

        List<NetworkVODCategory> vod = CatalogClientTest.<VODCategoriesResponse>success(run(api::getVOD)).getData();
        assertEquals(List.of("Movies", "Series"), vod.stream().map(NetworkVODCategory::getLanguageName).collect(Collectors.toList()));

        // The update check goes to the same setting: the stand-in's entry is build 9.
        assertTrue(update(api, 8).getUpdateAvailable());
        assertFalse(update(api, 9).getUpdateAvailable());
        // With a valid token no request touched the ActivationApi, so the proxy recorded nothing.
        assertTrue(activationCalls.isEmpty());
    }

    @Test
    public void withoutATokenThe401GoesToTheRefusedTokenRequestAndEndsAsApiError() throws Exception {
        // No token is stored, so the server answers 401 and the client's token request goes
        // through the proxied ActivationApi.
        ApiResult<?, ?> result = run(catalogApi()::getMessage);
        assertTrue(String.valueOf(result), result instanceof ApiResult.ApiError);
        ApiResult.ApiError<?, ?> error = (ApiResult.ApiError<?, ?>) result;
        assertEquals(401, error.code);
        assertEquals(Integer.valueOf(0), ((BaseResponse) error.body).getResult());
        // Exactly one checkMacAddress call was recorded; the attempt ended there as ApiError with
        // code 401 instead of being retried.
        assertEquals(List.of("checkMacAddress"), activationCalls);
    }

    @Test
    public void aClosedPortGivesNetworkError() throws Exception {
        int port;
        // Binding port 0 then closing the socket yields a port that was free a moment ago and now
        // has no listener, so a connect to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // Overrides the URL set in @Before; the server from startStandIn keeps running but
        // receives no request.
        pointAt(port);
        prefs.setOrcaAccessToken("token-from-activation");
        ApiResult<?, ?> result = run(catalogApi()::getLive);
        assertTrue(String.valueOf(result), result instanceof ApiResult.NetworkError);
        // The NetworkError carries the underlying exception, here the ConnectException from the
        // refused connect.
        assertTrue(((ApiResult.NetworkError<?, ?>) result).error instanceof ConnectException);
    }
}

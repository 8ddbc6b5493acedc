/*
 * Drives the activation client built by ServiceFactory, and the AuthApi repository over it,
 * through real HTTP calls to a local server started for each test. Its port goes into the
 * mediacenter.baseUrl system property before any client is built. Each test wraps the built
 * ActivationApi in a reflective proxy that records method names. It runs the repository's suspend
 * functions with runBlocking, then checks the result type, the recorded call order and that the
 * ORCA_PREFERENCE shared preferences stayed empty. The last test puts the repository behind an
 * OkHttp authenticator to see what a refused refresh hands back.
 */
package com.weltaren.app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import api.ActivationApi;
import app.auth.AuthApi;
import app.auth.TokenAuthenticator;
import app.auth.TokenRequest;
import app.di.NetworkModule;
import app.di.ServiceFactory;
import app.preferences.PreferenceStore;
import app.preferences.SharedPreferenceStore;
import app.response.BaseResponse;
import app.subscription2.CheckMacBody;
import app.subscription2.SubscribeBody;
import auth.interceptor.HttpInterceptor;

import java.lang.reflect.Proxy;
import java.net.ConnectException;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import network.ApiResult;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.StandInServer;

/**
 * The activation client that ServiceFactory (id 4) builds, its base URL from Config (the native stand-in
 * answers with the mediacenter.baseUrl setting), and the AuthApi repository over it, against the
 * stand-in, which refuses every activation and token call (HTTP 403, result 5004).
 */
@RunWith(RobolectricTestRunner.class)
public class ActivationClientTest {
    private static final String MAC = "02:00:00:00:00:00";
    private final Application app = RuntimeEnvironment.getApplication();
    private final PreferenceStore prefs = new SharedPreferenceStore(app);
    /**
     * Filled by the proxy in repository(), in call order, so tests can assert exactly which
     * endpoints were hit and in what sequence; JUnit makes a new test instance per test, so the
     * list starts empty each time.
     */
    private final List<String> activationCalls = new ArrayList<>();
    private final TokenRequest tokenRequest =
            new TokenRequest(MAC, "esp", "1.0.9-ProMaxLite", "model", "brand", "maker", "15", "35");
    private StandInServer server;

    @Before
    public void startStandIn() {
        server = StandInServer.start(0);
        // Port 0 lets the OS pick a free port; the property is written before repository() builds
        // a client, so the client is pointed at this server.
        System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + server.port() + "/");
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    /** AuthApi over the ActivationApi that ServiceFactory builds, seen through a proxy that notes each call. */
    private AuthApi repository() {
        ActivationApi api = (ActivationApi) new ServiceFactory(new NetworkModule(), () -> app, 4).get();
        // The proxy records the method name before delegating by reflection, so a call is listed
        // even when its request then fails.
        return new AuthApi((ActivationApi) Proxy.newProxyInstance(ActivationApi.class.getClassLoader(),
                new Class<?>[] {ActivationApi.class}, (proxy, method, args) -> {
                    activationCalls.add(method.getName());
                    return method.invoke(api, args);
                }), prefs);
    }

    /**
     * Has the shape of a Kotlin suspend function seen from Java: the continuation is the last
     * argument, and the return is either the value or a suspension marker.
     */
    private interface Suspending {
        Object call(Continuation<Object> cont);
    }

    @SuppressWarnings("unchecked")
    private static ApiResult<?, ?> run(Suspending call) throws InterruptedException {
        return (ApiResult<?, ?>) BuildersKt.<Object>runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> call.call((Continuation<Object>) cont));
    }

    private void assertNothingStored() {
        // Reads the preferences file directly rather than through PreferenceStore, so a key
        // written by any path counts as stored; mode 0 is private mode.
        assertTrue(app.getSharedPreferences("ORCA_PREFERENCE", 0).getAll().isEmpty());
    }

    @Test
    public void checkMacActiveCodeAndTokenAreRefusedAndNothingIsStored() throws Exception {
        AuthApi repository = repository();
        // The three calls run in list order, which is the order the proxy records and the
        // assertion below expects: checkMac, checkActiveCode, then checkMacAddress for the token
        // request.
        List<ApiResult<?, ?>> results = List.of(
                run(c -> repository.subscribe(new CheckMacBody("model", "serial", "1.0.9-ProMaxLite", MAC), c)),
                run(c -> repository.subscribe(new SubscribeBody("123456", MAC, "1.0.9-ProMaxLite", MAC), c)),
                run(c -> repository.requestToken(tokenRequest, c)));
        for (ApiResult<?, ?> result : results) {
            assertTrue(String.valueOf(result), result instanceof ApiResult.ApiError);
            ApiResult.ApiError<?, ?> error = (ApiResult.ApiError<?, ?>) result;
            assertEquals(403, error.code);
            // The error body is parsed as BaseResponse, whose result field carries the server's
            // refusal code apart from the HTTP status.
            assertEquals(Integer.valueOf(5004), ((BaseResponse) error.body).getResult());
        }
        assertEquals(List.of("checkMac", "checkActiveCode", "checkMacAddress"), activationCalls);
        assertNothingStored();
    }

    @Test
    public void anUnreachableServerGivesNetworkError() throws Exception {
        // Binding port 0 and closing the socket at once leaves a port nobody listens on, so the
        // connect fails with ConnectException instead of an HTTP error; the next test's setup
        // writes the property again.
        try (ServerSocket socket = new ServerSocket(0)) {
            System.setProperty("mediacenter.baseUrl", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        }
        AuthApi repository = repository();
        ApiResult<?, ?> result = run(c -> repository.requestToken(tokenRequest, c));
        assertTrue(String.valueOf(result), result instanceof ApiResult.NetworkError);
        assertTrue(((ApiResult.NetworkError<?, ?>) result).error instanceof ConnectException);
        assertNothingStored();
    }

    @Test
    public void aRefusedRefreshHandsBackTheOriginal401() throws Exception {
        // The authenticator is given the proxied repository, so any token refresh it tries shows
        // up in activationCalls.
        OkHttpClient client = new OkHttpClient.Builder()
                .addNetworkInterceptor(new HttpInterceptor(prefs))
                .authenticator(new TokenAuthenticator(prefs, repository()))
                .build();
        Request request = new Request.Builder().url("http://127.0.0.1:" + server.port() + "/api/v3.0/maxlite/Message").build();
        try (Response response = client.newCall(request).execute()) {
            assertEquals(401, response.code());
            // A null priorResponse means OkHttp sent no follow-up request: the authenticator's one
            // token call was refused, so it gave up and the first 401 and its body come back as
            // they were.
            assertNull(response.priorResponse());
            assertTrue(response.body().string().contains("\"result\":0"));
        }
        assertEquals(List.of("checkMacAddress"), activationCalls);
        assertNothingStored();
    }
}

/*
 * Static helpers for Robolectric tests. They build the catalogue Retrofit client, put it into the
 * running application component by reflection, turn System.exit into an exception, and pump the
 * main looper until a condition holds. handCatalogClient requires the application's component to
 * be an AppComponentImpl. Pair blockExit with allowExit so later tests run without the custom
 * security manager.
 */
package com.weltaren.app;

import android.app.Application;
import android.os.Looper;

import api.ActivationApi;
import api.CatalogApi;
import app.auth.AuthApi;
import app.auth.NetworkMonitorInterceptor;
import app.auth.TokenAuthenticator;
import app.di2.AppComponentImpl;
import app.network.NetworkResponseAdapterFactory;
import app.preferences.PreferenceStore;
import auth.interceptor.HttpInterceptor;

import com.google.gson.GsonBuilder;
import com.weltaren.app.utils.Config;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** Test setup behind the signing-key check: the catalogue client as ServiceProviderFactory kind 1 builds it after the check. */
public final class StandInSetup {
    private StandInSetup() {
    }

    public static CatalogApi catalogClient(Application app, PreferenceStore prefs, ActivationApi activationApi) {
        // The response cache is 10485760 bytes (10 × 1024 × 1024) in the app's cache directory.
        Cache cache = new Cache(app.getCacheDir(), 10485760L);
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Both interceptors are added as network interceptors, so OkHttp runs them only for
        // requests that reach the network, not for answers served from the cache.
        clientBuilder.networkInterceptors().add(new HttpInterceptor(prefs));
        // OkHttp calls the authenticator on a 401 response. It gets its own AuthApi built from the
        // same activation API and preferences.
        clientBuilder.authenticator(new TokenAuthenticator(prefs, new AuthApi(activationApi, prefs)));
        clientBuilder.networkInterceptors().add(new NetworkMonitorInterceptor(app.getApplicationContext()));
        clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.readTimeout(10L, TimeUnit.SECONDS);
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.cache(cache);
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.converterFactories().add(GsonConverterFactory.create(new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create()));
        retrofitBuilder.baseUrl(Config.INSTANCE.getBaseUrl());
        retrofitBuilder.callAdapterFactories().add(new NetworkResponseAdapterFactory(1));
        // Retrofit sends its calls through this built client, so every call gets the interceptors,
        // timeouts, retry setting and cache configured above.
        retrofitBuilder.callFactory(new OkHttpClient(clientBuilder));
        return retrofitBuilder.build().create(CatalogApi.class);
    }

    /** Hands the application's component that client in place of its catalogue provider. */
    public static void handCatalogClient(OrcaApplication app, PreferenceStore prefs) throws ReflectiveOperationException {
        AppComponentImpl component = (AppComponentImpl) app.appComponent();
        CatalogApi api = catalogClient(app, prefs, component.preferencesProvider.get());
        // The private provider field inside the component's networkProvider is overwritten. Calls
        // through it then return the one client built above instead of building a new one.
        Field provider = ia.a_2.class.getDeclaredField("provider");
        provider.setAccessible(true);
        provider.set(component.networkProvider, (Provider<CatalogApi>) () -> api);
    }

    /** System.exit, which the screens call to leave, ends the call with this instead of the JVM. */
    public static final class ExitBlocked extends SecurityException {
    }

    @SuppressWarnings("removal")
    public static void blockExit() {
        // The empty checkPermission permits every other action, so only checkExit changes
        // behaviour.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                // The exception unwinds the caller of System.exit, so a test can catch ExitBlocked
                // and carry on.
                throw new ExitBlocked();
            }
        });
    }

    @SuppressWarnings("removal")
    public static void allowExit() {
        // With no security manager installed, System.exit ends the JVM again.
        System.setSecurityManager(null);
    }

    /** Runs the main looper until the condition holds (calls run on real background threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds with a 20 ms sleep each, roughly 10 seconds plus looper time, before
        // the test fails.
        for (int i = 0; i < 500; i++) {
            // Idling runs the tasks queued on the main thread so far, such as results posted from
            // background threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        fail("timed out");
    }
}

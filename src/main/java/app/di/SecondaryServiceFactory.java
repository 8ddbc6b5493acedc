/*
 * Creates, on each get() call, either a Retrofit AuthService (caseIndex 0) or a
 * MessageRepositoryImpl (any other value). Both branches first pull their two dependencies from
 * the stored suppliers, then null-check the owner module. The service branch wires an
 * OkHttpClient, with the shared cache and a JSON error interceptor, into a Retrofit instance whose
 * base URL comes from the stored Quran host.
 */
package app.di;

import retrofit2.Retrofit;

import android.app.Application;

import app.data.dao.MessageDao;
import app.network.NetworkResponseAdapterFactory;
import app.preferences.PreferenceStore;
import app.remote.AuthService;
import app.ticker.source.MessageRepositoryImpl;
import api.CatalogApi;
import auth.interceptor.JsonErrorInterceptor;

import retrofit2.converter.gson.GsonConverterFactory;

import cb.Intrinsics;

import java.io.File;
import java.util.Objects;

import okhttp3.Cache;
import okhttp3.OkHttpClient;

import ja.a_2;

/**
 * Provides the auth service or the message repository, chosen by the case index.
 */
public final class SecondaryServiceFactory implements a_2 {

  public final  int caseIndex;
  /**
   * An AppModule for case 0 and a DatabaseProvider otherwise; in both cases it is only
   * null-checked and not used to build the result.
   */
  public final Object owner;
  public final a_2 firstDependency;
  public final a_2 secondDependency;


  public SecondaryServiceFactory(Object owner,
                                a_2 firstDependency,
                                a_2 secondDependency, int caseIndex) {
    this.caseIndex = caseIndex;
    this.owner = owner;
    this.firstDependency = firstDependency;
    this.secondDependency = secondDependency;
  }

  @Override
  public Object get() {
    AppModule module;
    PreferenceStore preferenceStore;
    Application application;
    switch (caseIndex){
      case 0:
        module=(AppModule) owner;
        preferenceStore=(PreferenceStore) firstDependency.get();
        application=(Application) secondDependency.get();

        Objects.requireNonNull(module);
        Intrinsics.checkNotNullParameter(preferenceStore, "prefRepository");
        Intrinsics.checkNotNullParameter(application, "application");

        File cacheDir = application.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir, "application.cacheDir");
        // The app's shared 10 MiB HTTP cache (ServiceFactory).
        Cache cache = ServiceFactory.getHttpCache(cacheDir);

        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        // Added as an application interceptor, so it runs once per call, including calls answered
        // from the cache.
        clientBuilder.interceptors().add(new JsonErrorInterceptor());
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.cache(cache);
        OkHttpClient okClient = new OkHttpClient(clientBuilder);

        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Read at each get(), so a host changed in preferences applies to services created
        // afterwards; a host of h gives the base h/server/, whose trailing slash Retrofit
        // requires.
        retrofitBuilder.baseUrl(preferenceStore.getQuranHost() + "/server/");
        retrofitBuilder.converterFactories().add(GsonConverterFactory.create());
        retrofitBuilder.callAdapterFactories().add(new NetworkResponseAdapterFactory(0));
        retrofitBuilder.callFactory(okClient);
        AuthService authService = (AuthService)
            retrofitBuilder.build()
            .create(AuthService.class);
        Intrinsics.checkNotNullExpressionValue(authService, "Builder()\n            .b\u2026nAuthService::class.java)");

        return authService;
      default:
        DatabaseProvider databaseProvider=(DatabaseProvider) owner;
        MessageDao messageDao=(MessageDao) firstDependency.get();
        CatalogApi apiService=(CatalogApi) secondDependency.get();

        // The DatabaseProvider is checked but not used; the repository gets only the DAO and the
        // catalog API.
        Objects.requireNonNull(databaseProvider);
        Intrinsics.checkNotNullParameter(messageDao, "messageDao");
        Intrinsics.checkNotNullParameter(apiService, "orcaService");

        MessageRepositoryImpl messageRepositoryImpl=new MessageRepositoryImpl(messageDao,apiService);
        return messageRepositoryImpl;
    }

  }

}

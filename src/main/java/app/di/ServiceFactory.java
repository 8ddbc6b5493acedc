/*
 * Builds, per id, either a DAO or the activation API client. Ids 0 to 3 cast module to
 * DatabaseProvider and the dependency's result to OrcaDatabase, then return the category, favorite
 * (MessageDao), play-progress and VOD DAOs in that order. Every other id casts them to
 * NetworkModule and Application and builds an ActivationApi on OkHttp and Retrofit. A mismatch
 * between the id and the objects passed in therefore shows up as a ClassCastException inside get.
 * All network builds share one static HTTP cache.
 */
package app.di;

import api.ActivationApi;

import android.app.Application;
import android.content.Context;

import app.auth.NetworkMonitorInterceptor;
import app.data.dao.CategoryDao;
import app.data.dao.MessageDao;
import app.data.dao.PlayProgressDao;
import app.data.dao.VodCategoryDao;
import app.network.NetworkResponseAdapterFactory;


import cb.b0_2;

import com.weltaren.app.data.datasource.db.OrcaDatabase;
import com.weltaren.app.utils.Config;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

// Provider that returns one of the database DAOs or the auth service, selected by id.
public final class ServiceFactory implements ja.a_2 {
  public final int id;

  /**
   * Typed as Object because it holds a DatabaseProvider for ids 0 to 3 and a NetworkModule for any
   * other id; get casts it to match.
   */
  public final Object module;

  /**
   * Its get result must be an OrcaDatabase for ids 0 to 3 and an Application otherwise; it is
   * asked again on every call.
   */
  public final ja.a_2 dependency;

  /**
   * Created lazily by getHttpCache and read or written only inside that synchronized method, so
   * concurrent first calls still end with one instance.
   */
  private static okhttp3.Cache httpCache;

  /**
   * The one HTTP cache that every client of the app shares, in its own subdirectory of the app
   * cache directory: two caches on one directory would corrupt each other's journal.
   */
  public static synchronized okhttp3.Cache getHttpCache(File cacheDir) {
    // Only the first call's cacheDir is used; later calls get the existing cache whatever
    // directory they pass.
    if (httpCache == null) {
      httpCache = new okhttp3.Cache(new File(cacheDir, "http_cache"), 10485760L);
    }
    return httpCache;
  }

  public ServiceFactory(Object module, ja.a_2 dependency, int id) {
    this.id = id;
    this.module = module;
    this.dependency = dependency;
  }

  @Override
  public Object get() {
    switch (id) {
      case 0: {
        DatabaseProvider databaseProvider = (DatabaseProvider) module;
        OrcaDatabase database = (OrcaDatabase) dependency.get();
        Objects.requireNonNull(databaseProvider);
        b0_2.m(database, "orcaDatabase");
        CategoryDao dao = database.getCategoryDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }
      case 1: {
        DatabaseProvider databaseProvider = (DatabaseProvider) module;
        OrcaDatabase database = (OrcaDatabase) dependency.get();
        Objects.requireNonNull(databaseProvider);
        b0_2.m(database, "orcaDatabase");
        MessageDao dao = database.getFavoriteDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }
      case 2: {
        DatabaseProvider databaseProvider = (DatabaseProvider) module;
        OrcaDatabase database = (OrcaDatabase) dependency.get();
        Objects.requireNonNull(databaseProvider);
        b0_2.m(database, "orcaDatabase");
        PlayProgressDao dao = database.getPlayProgressDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }
      case 3: {
        DatabaseProvider databaseProvider = (DatabaseProvider) module;
        OrcaDatabase database = (OrcaDatabase) dependency.get();
        Objects.requireNonNull(databaseProvider);
        b0_2.m(database, "orcaDatabase");
        VodCategoryDao dao = database.getVodDao();
        Objects.requireNonNull(dao, "Cannot return null from a non-@Nullable @Provides method");
        return dao;
      }
      default: {
        NetworkModule networkModule = (NetworkModule) module;
        Application application = (Application) dependency.get();
        Objects.requireNonNull(networkModule);
        b0_2.m(application, "application");
        File cacheDir = application.getCacheDir();
        b0_2.l(cacheDir, "application.cacheDir");
        // The shared HTTP cache is capped at 10485760 bytes, which is 10 * 1024 * 1024, or 10 MiB.
        okhttp3.Cache cache = getHttpCache(cacheDir);
        okhttp3.logging.HttpLoggingInterceptor.Level level = okhttp3.logging.HttpLoggingInterceptor.Level.NONE;
        b0_2.n(okhttp3.logging.HttpLoggingInterceptor.Level.BASIC, "<set-?>");
        okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        b0_2.n(unit, "unit");
        // Connect and read timeouts are both 40 seconds, and OkHttp retries failed connections
        // because of retryOnConnectionFailure below.
        clientBuilder.connectTimeout(40L, unit);
        Context applicationContext = application.getApplicationContext();
        NetworkMonitorInterceptor interceptor = new NetworkMonitorInterceptor(applicationContext);
        // Added as an application interceptor, so it sees each call once, including calls answered
        // from the cache.
        clientBuilder.interceptors().add(interceptor);
        clientBuilder.readTimeout(40L, unit);
        clientBuilder.retryOnConnectionFailure(true);
        clientBuilder.cache(cache);
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient(clientBuilder);
        retrofit2.Retrofit.Builder retrofitBuilder = new retrofit2.Retrofit.Builder();
        retrofit2.converter.gson.GsonConverterFactory converterFactory = retrofit2.converter.gson.GsonConverterFactory.create();
        retrofitBuilder.converterFactories().add(converterFactory);
        // The base URL is read from Config on each build, so a later change only affects clients
        // built afterwards.
        retrofitBuilder.baseUrl(Config.INSTANCE.getBaseUrl());
        NetworkResponseAdapterFactory adapterFactory = new NetworkResponseAdapterFactory(1);
        retrofitBuilder.callAdapterFactories().add(adapterFactory);
        // Retrofit sends requests through this client, so the cache, timeouts and interceptor
        // above apply to every ActivationApi call.
        retrofitBuilder.callFactory(client);
        // Each call builds a new client and API object; the cache is shared between calls.
        Object service = retrofitBuilder.build().create(ActivationApi.class);
        b0_2.l(service, "Builder()\n            .a\u2026aAuthService::class.java)");
        return (ActivationApi) service;
      }
    }
  }
}

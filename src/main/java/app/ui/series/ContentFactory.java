/*
 * Produces one object per get() call, chosen by kind. The AppModule constructor fixes kind at -1
 * and yields a RemoteClient built with Retrofit over a new OkHttp client. The other constructor
 * takes three providers and a kind; for 0 and for every other value the providers feed a view
 * model's constructor, in a different order for each of the two view models. Nothing is cached, so
 * every call builds a fresh client or view model.
 */
package app.ui.series;

import android.app.Application;

import app.data.dao.PlayProgressDao;
import app.data.dao.VodCategoryDao;
import app.data.vod.VodApi;
import app.di.AppModule;
import app.network.NetworkResponseAdapterFactory;
import app.preferences.PreferenceStore;
import app.remote.RemoteClient;
import app.series.list.SeriesListViewModel;
import auth.interceptor.JsonErrorInterceptor;

import java.util.Objects;

import ja.a_2;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * With an AppModule owner: the music handshake service, built like the Quran one in
 * SecondaryServiceFactory but on the music host. With a kind: 0 the serie details and any other
 * value the series list view model, anew on each get().
 */
public final class ContentFactory implements a_2 {
  /**
   * Typed as Object and non-null only when set through the AppModule constructor.
   */
  public final Object owner;
  public final a_2 firstProvider;
  public final a_2 secondProvider;
  public final a_2 thirdProvider;
  /**
   * -1 selects the client branch; the second constructor accepts any int, and passing -1 there
   * reaches that branch with a null owner, which throws NullPointerException at requireNonNull.
   */
  public final int kind;

  /**
   * preferencesProvider becomes firstProvider and applicationProvider becomes secondProvider;
   * thirdProvider stays null because the client branch reads only the first two.
   */
  public ContentFactory(AppModule owner, a_2 preferencesProvider, a_2 applicationProvider) {
    this.owner = owner;
    this.firstProvider = preferencesProvider;
    this.secondProvider = applicationProvider;
    this.thirdProvider = null;
    this.kind = -1;
  }

  /**
   * Providers must match the target view model: for kind 0 the second gives the PlayProgressDao
   * and the third the VodCategoryDao, and for any other kind the reverse.
   */
  public ContentFactory(a_2 firstProvider, a_2 secondProvider, a_2 thirdProvider, int kind) {
    this.owner = null;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case -1: {
        // Fails fast with NullPointerException when there is no AppModule owner.
        Objects.requireNonNull((AppModule) owner);
        // Each provider's result is cast, so a provider returning another type throws
        // ClassCastException here.
        PreferenceStore preferenceStore = (PreferenceStore) firstProvider.get();
        Application application = (Application) secondProvider.get();
        // A fresh builder on every call, so each client gets its own interceptor list, connection
        // pool and dispatcher.
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        clientBuilder.interceptors().add(new JsonErrorInterceptor());
        clientBuilder.retryOnConnectionFailure(true);
        // The HTTP cache comes from ServiceFactory.getHttpCache, given the application's cache
        // directory.
        clientBuilder.cache(app.di.ServiceFactory.getHttpCache(application.getCacheDir()));
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        // Retrofit rejects a base URL that does not end in a slash; appending /server/ supplies
        // one, so a host value H becomes H/server/ and relative endpoint paths resolve under it.
        retrofitBuilder.baseUrl(preferenceStore.getMusicHost() + "/server/");
        retrofitBuilder.converterFactories().add(GsonConverterFactory.create());
        retrofitBuilder.callAdapterFactories().add(new NetworkResponseAdapterFactory(0));
        // Hands Retrofit the configured client, so the interceptor, the retry flag and the cache
        // apply to every request RemoteClient makes.
        retrofitBuilder.callFactory(new OkHttpClient(clientBuilder));
        return retrofitBuilder.build().create(RemoteClient.class);
      }
      case 0:
        // Provider order here is VodApi, PlayProgressDao, VodCategoryDao.
        return new SerieDetailsViewModel((VodApi) firstProvider.get(), (PlayProgressDao) secondProvider.get(), (VodCategoryDao) thirdProvider.get());
      default:
        // Here the second and third providers swap roles: VodApi, VodCategoryDao, PlayProgressDao.
        return new SeriesListViewModel((VodApi) firstProvider.get(), (VodCategoryDao) secondProvider.get(), (PlayProgressDao) thirdProvider.get());
    }
  }
}

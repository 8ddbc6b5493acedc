/*
 * Builds a LoadingViewModel from seven injected providers. The constructor only stores them. Each
 * get() asks every provider for its object, casts it to the type LoadingViewModel takes and passes
 * the objects in the constructor's order.
 */
package app.loading.actions;

import api.CatalogApi;
import app.auth.AuthApi;
import app.data.repository.LiveTVRepository;
import app.data.vod.VodApi;
import app.factory.Loader;
import app.preferences.PreferenceStore;
import app.ticker.source.TickerMessageSource;

import ja.a_2;

/** Builds a new LoadingViewModel from its seven providers on each get(). */
public final class LoadingViewModelFactory implements a_2 {
  public final a_2 orcaServiceProvider;
  public final a_2 authRepositoryProvider;
  public final a_2 liveTVRepositoryProvider;
  public final a_2 vodRepositoryProvider;
  public final a_2 messageRepositoryProvider;
  public final a_2 audioRepositoryProvider;
  public final a_2 prefRepositoryProvider;

  public LoadingViewModelFactory(a_2 orcaServiceProvider, a_2 authRepositoryProvider, a_2 liveTVRepositoryProvider,
      a_2 vodRepositoryProvider, a_2 messageRepositoryProvider, a_2 audioRepositoryProvider, a_2 prefRepositoryProvider) {
    this.orcaServiceProvider = orcaServiceProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.liveTVRepositoryProvider = liveTVRepositoryProvider;
    this.vodRepositoryProvider = vodRepositoryProvider;
    this.messageRepositoryProvider = messageRepositoryProvider;
    this.audioRepositoryProvider = audioRepositoryProvider;
    this.prefRepositoryProvider = prefRepositoryProvider;
  }

  @Override
  public Object get() {
    // Every call calls get() on all seven providers again and builds a new LoadingViewModel. A
    // provider whose object is not of the cast type fails here with a ClassCastException. The
    // audio slot is cast to Loader, the interface that CatalogViewModel implements.
    return new LoadingViewModel((CatalogApi) orcaServiceProvider.get(), (AuthApi) authRepositoryProvider.get(),
        (LiveTVRepository) liveTVRepositoryProvider.get(), (VodApi) vodRepositoryProvider.get(),
        (TickerMessageSource) messageRepositoryProvider.get(), (Loader) audioRepositoryProvider.get(),
        (PreferenceStore) prefRepositoryProvider.get());
  }
}

package session;

import api.ActivationApi;
import app.auth.AuthApi;
import app.categories.LiveCategoriesViewModel;
import app.data.audio.AudioRepository;
import app.data.dao.CategoryDao;
import app.data.dao.ChannelDao;
import app.data.dao.PlayProgressDao;
import app.data.dao.VodCategoryDao;
import app.preferences.PreferenceStore;
import app.remote.ServerApi;
import app.subscription.SubscriptionViewModel;
import app.ui.quran.QuranMainViewModel;
import collection.CollectionViewModel;

import ja.a_2;

/**
 * Builds one object per kind from two providers, anew on each get(): 0 the activation repository,
 * 1 the Quran view model, 2 the live categories view model, 3 the collection view model, any other
 * value the subscription view model.
 */
public final class SessionServiceFactory implements a_2 {
  public final a_2 firstProvider;
  public final a_2 secondProvider;
  public final int kind;

  public SessionServiceFactory(a_2 firstProvider, a_2 secondProvider, int kind) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0:
        return new AuthApi((ActivationApi) firstProvider.get(), (PreferenceStore) secondProvider.get());
      case 1:
        return new QuranMainViewModel((ServerApi) firstProvider.get(), (AudioRepository) secondProvider.get());
      case 2:
        return new LiveCategoriesViewModel((CategoryDao) firstProvider.get(), (ChannelDao) secondProvider.get());
      case 3:
        return new CollectionViewModel((VodCategoryDao) firstProvider.get(), (PlayProgressDao) secondProvider.get());
      default:
        return new SubscriptionViewModel((AuthApi) firstProvider.get(), (PreferenceStore) secondProvider.get());
    }
  }
}

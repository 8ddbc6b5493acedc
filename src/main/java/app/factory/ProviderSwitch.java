/*
 * Builds one of five view models from two providers, chosen by an integer kind fixed at
 * construction. On each get call, both providers are asked for values, which are cast to the types
 * the chosen view model needs. The providers passed in must therefore match the kind, or the cast
 * throws ClassCastException.
 */
package app.factory;

import app.data.audio.AudioRepository;

import app.data.dao.CategoryDao;
import app.data.dao.NewReleaseDao;
import app.data.dao.VodCategoryDao;

import app.music.MusicMainViewModel;

import app.audio.viewmodels.AudioMainViewModel;

import api.CatalogApi;

import app.remote.ServerApi;

import app.preferences.PreferenceStore;

import vodcategories.VODCategoriesViewModel;

import ja.a_2;

import app.ui.settings2.SettingsViewModel;

public final class ProviderSwitch implements a_2 {

  public final int kind;
  public final a_2 firstProvider;
  public final a_2 secondProvider;

  @Override
  public Object get() {
    // Kinds 0 to 3 have explicit cases; any other value, including negatives, builds the settings
    // view model from a category DAO and the preference store.
    switch (this.kind) {
      case 0: {
        CatalogApi api = (CatalogApi) this.firstProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) this.secondProvider.get();
        return new CatalogViewModel(api, preferenceStore);
      }
      case 1: {
        ServerApi api = (ServerApi) this.firstProvider.get();
        AudioRepository audioRepository = (AudioRepository) this.secondProvider.get();
        return new MusicMainViewModel(api, audioRepository);
      }
      case 2: {
        ServerApi api = (ServerApi) this.firstProvider.get();
        AudioRepository audioRepository = (AudioRepository) this.secondProvider.get();
        return new AudioMainViewModel(api, audioRepository);
      }
      case 3: {
        VodCategoryDao dao = (VodCategoryDao) this.firstProvider.get();
        NewReleaseDao releaseDao = (NewReleaseDao) this.secondProvider.get();
        return new VODCategoriesViewModel(dao, releaseDao);
      }
      default: {
        CategoryDao categoryDao = (CategoryDao) this.firstProvider.get();
        PreferenceStore preferenceStore = (PreferenceStore) this.secondProvider.get();
        return new SettingsViewModel(categoryDao, preferenceStore);
      }
    }
  }

  /**
   * Argument order differs from field order: kind comes last here.
   */
  public ProviderSwitch(a_2 firstProvider, a_2 secondProvider, int kind) {
    this.kind = kind;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }
}

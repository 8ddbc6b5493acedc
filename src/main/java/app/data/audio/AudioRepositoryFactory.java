package app.data.audio;

import app.data.dao.PlayProgressDao;
import app.data.dao.VodCategoryDao;
import app.data.vod.VodApi;
import app.preferences.PreferenceStore;
import app.remote.AuthService;
import app.remote.RemoteClient;
import app.ui.moviedetails.MovieDetailsViewModel;

import ja.a_2;

import movieslist.MoviesListViewModel;

import search.SearchViewModel;

/**
 * Builds one object per kind from three providers, anew on each get(): 0 the audio repository (its
 * preference store injected into the field), 1 the movie details, 2 the movies list and any other
 * value the search view model.
 */
public final class AudioRepositoryFactory implements a_2 {
  public final a_2 firstProvider;
  public final a_2 secondProvider;
  public final a_2 thirdProvider;
  public final int kind;

  public AudioRepositoryFactory(a_2 firstProvider, a_2 secondProvider, a_2 thirdProvider, int kind) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.kind = kind;
  }

  @Override
  public Object get() {
    switch (kind) {
      case 0: {
        AudioRepositoryImpl repository = new AudioRepositoryImpl((RemoteClient) firstProvider.get(), (AuthService) secondProvider.get());
        repository.prefRepository = (PreferenceStore) thirdProvider.get();
        return repository;
      }
      case 1:
        return new MovieDetailsViewModel((VodApi) firstProvider.get(), (VodCategoryDao) secondProvider.get(), (PlayProgressDao) thirdProvider.get());
      case 2:
        return new MoviesListViewModel((VodApi) firstProvider.get(), (VodCategoryDao) secondProvider.get(), (PlayProgressDao) thirdProvider.get());
      default:
        return new SearchViewModel((VodApi) firstProvider.get(), (VodCategoryDao) secondProvider.get(), (PlayProgressDao) thirdProvider.get());
    }
  }
}

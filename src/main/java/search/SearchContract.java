package search;

import app.preferences.SharedPreferenceStore;

import viewmodel.ViewModelFactory;

/** Sub-component type of the generated graph (the movie categories screen's); its builder is the nested Listener. */
public interface SearchContract {

  ViewModelFactory provideViewModelFactory();

  SharedPreferenceStore providePreferenceStore();

  interface Listener {

    SearchContract create();
  }
}

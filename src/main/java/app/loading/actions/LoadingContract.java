/*
 * Declares what the loading screen obtains from its provider, a view model factory and a
 * preference store, and a Listener that creates such a provider.
 */
package app.loading.actions;

import app.preferences.SharedPreferenceStore;

import viewmodel.ViewModelFactory;

public interface LoadingContract {

    ViewModelFactory provideViewModelFactory();

    SharedPreferenceStore providePreferenceStore();

    public interface Listener {

        LoadingContract create();
    }
}

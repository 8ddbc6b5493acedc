/*
 * Provides a ViewModelFactory and a SharedPreferenceStore, and nests an empty Marker interface.
 */
package app.ui.marker;

public interface Marked {

    viewmodel.ViewModelFactory provideViewModelFactory();

    app.preferences.SharedPreferenceStore providePreferenceStore();

    public interface Marker {
    }
}

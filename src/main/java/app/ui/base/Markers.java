package app.ui.base;

import viewmodel.ViewModelFactory;

/**
 * The audio screens' sub-component (its view-model factory) and its builder.
 */
public interface Markers {

  ViewModelFactory viewModelFactory();

  interface Marker {

    Markers get();
  }
}

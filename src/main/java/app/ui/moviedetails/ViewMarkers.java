package app.ui.moviedetails;

/**
 * Marker type with no members and no behaviour to implement.
 */
public interface ViewMarkers {

  /** Sets the movie details fragment's view-model factory. */
  void inject(Object movieDetailsFragment);

  interface ViewMarker {

    ViewMarkers create();
  }
}

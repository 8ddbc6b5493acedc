package app.ui.moviedetails;

/**
 * Marker type with no members and no behaviour to implement.
 */
public interface ViewMarkers {

  interface ViewMarker {

  }
}

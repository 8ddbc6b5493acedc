package app.ui.base;

/**
 * Marker types with no members; nothing shown here depends on them.
 */
public interface Markers {

  interface Marker {

  }
}

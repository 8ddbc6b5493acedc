/*
 * Declares a marker type with a nested factory type whose create() returns a SelectionMarker.
 */
package movieslist;

public interface SelectionMarker {
    interface SelectionMarkerItem {

        SelectionMarker create();
    }
}

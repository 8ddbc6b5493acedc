/*
 * Declares an empty interface whose only member is an empty nested marker interface.
 */
package app.series.list;

public interface SeriesListCallbacks {

    interface SeriesListCallbacksMarker {
    }
}

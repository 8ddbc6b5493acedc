/*
 * Empty interface with one empty nested interface; neither declares any members.
 */
package app.ui.series;

public interface SerieEventListener {
    public interface SerieEventNestedListener {
    }
}

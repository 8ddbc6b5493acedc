/*
 * Declares an empty interface that nests an empty Listener interface; neither has members.
 */
package app.categories;

public interface CategoryCallbacks {

    public interface Listener {
    }
}

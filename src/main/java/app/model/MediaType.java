/*
 * Two media kinds, each exposing a lowercase tag string through getType.
 */
package app.model;

public enum MediaType {

    Serie("serie"),
    Movie("movie");

    private final String type;

    private MediaType(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}

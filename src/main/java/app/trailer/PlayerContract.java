/*
 * Declares an empty Listener interface nested in PlayerContract, with no methods to implement.
 */
package app.trailer;

public interface PlayerContract {
    public interface Listener {
        
    }
}

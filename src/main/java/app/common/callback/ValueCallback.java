/*
 * Adds nothing to BaseCallback beyond fixing its type parameter V.
 */
package app.common.callback;

public interface ValueCallback<V> extends BaseCallback<V> {
}

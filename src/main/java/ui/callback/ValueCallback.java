/*
 * Single-method callback that hands one value of type T to its listener.
 */
package ui.callback;

public interface ValueCallback<T> {
    /**
     * Receives a single value of the type given by T.
     */
    void onValue(T info);
}

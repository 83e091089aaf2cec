/*
 * Callback that delivers a result of type T with its position.
 */
package ui.callback;

public interface IndexedCallback<T> {

    void onResult(T result, int position);

}

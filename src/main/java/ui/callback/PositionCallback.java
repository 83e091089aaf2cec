/*
 * Callback that reports a type string, an index and x/y coordinates.
 */
package ui.callback;

public interface PositionCallback {
    void onPosition(String type, int index, float x, float y);
}

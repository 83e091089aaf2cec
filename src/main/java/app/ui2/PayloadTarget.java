/*
 * Contract for a payload holder that records which view controllers are attached to it.
 */
package app.ui2;

/**
 * Прикрепленное содержимое
 */
public interface PayloadTarget<PAYLOAD> {

    void addController(ViewController controller);

    boolean hasController(ViewController controller);

    PAYLOAD getPayload();
    
}

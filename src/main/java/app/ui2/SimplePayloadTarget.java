/*
 * Mutable PayloadTarget that holds one payload and a hash set of attached controllers. The set
 * ignores duplicates, so adding the same controller twice leaves one entry. The payload stays null
 * when the no-argument constructor is used and setPayload is not called.
 */
package app.ui2;

import java.util.HashSet;
import java.util.Set;

/**
 * Прикрепленное содержимое
 */
public class SimplePayloadTarget<PAYLOAD> implements PayloadTarget {

    public Set<ViewController> controllers = new HashSet<ViewController>  ();
    public PAYLOAD  payload;

    public SimplePayloadTarget() {
    }

    public void addController(ViewController controller) {
        controllers.add(controller);
    }

    public boolean hasController(ViewController controller) {
        return controllers.contains(controller);
    }

    public PAYLOAD getPayload() {
        return payload;
    }

    public void setPayload(PAYLOAD payload) {
        this.payload = payload;
    }

    public SimplePayloadTarget(PAYLOAD payload) {
        this.payload = payload;
    }
}

/*
 * Receiver narrowed to SimplePayloadTarget, declaring receive alongside the inherited accept.
 */
package app.ui2;

public interface PayloadReceiver<PAYLOAD>  extends Receiver<SimplePayloadTarget<PAYLOAD>> {
    void receive(SimplePayloadTarget<PAYLOAD> target);
}

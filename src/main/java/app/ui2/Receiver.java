package app.ui2;

/**
 * Handles targets of type E passed to accept.
 */
public interface Receiver<E extends PayloadTarget>  {

    /**
     * The receiver accepts the target
     *
     * @param target the target, may have an arbitrary payload
     */
    void accept(E target);

}

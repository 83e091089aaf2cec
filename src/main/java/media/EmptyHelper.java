/*
 * Holds a single static no-op method; the class cannot be instantiated.
 */
package media;

public final class EmptyHelper {

    private EmptyHelper() { }

    public static void doNothing() { }
}

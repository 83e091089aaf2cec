/*
 * Provides a static method whose body does nothing when called.
 */
package app.keystore;

public final class NoopHelper {
    public static void noop() {

    }
}

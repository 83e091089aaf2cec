/*
 * Abstract base whose subclasses each supply the Throwable returned by getThrowable.
 */
package app.error;

public abstract class ErrorSource {
    public abstract Throwable getThrowable();
}

/*
 * Declares an empty annotation type that carries the EmulationSupport marker.
 */
package app.compat;

@EmulationSupport
public @interface SupportMarker {
}

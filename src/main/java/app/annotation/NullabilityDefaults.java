/*
 * Empty marker interface making parameters non-null by default.
 */
package app.annotation;

import javax.annotation.ParametersAreNonnullByDefault;

import meta.TypeMarker;

@TypeMarker
@ParametersAreNonnullByDefault
public interface NullabilityDefaults {
}

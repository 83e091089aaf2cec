/*
 * Declares an empty marker interface annotated with ManifestAnnotation.
 */
package app.core2;

import marker.ManifestAnnotation;

@ManifestAnnotation
public interface Tagged {
}

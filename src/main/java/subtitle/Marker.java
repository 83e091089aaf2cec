/*
 * Empty marker interface that carries the ManifestAnnotation for its implementers.
 */
package subtitle;

import marker.ManifestAnnotation;

@ManifestAnnotation
public interface Marker {
}

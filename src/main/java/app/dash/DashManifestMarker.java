/*
 * Declares an empty interface carrying the ManifestAnnotation marker.
 */
package app.dash;

import marker.ManifestAnnotation;

@ManifestAnnotation
public interface DashManifestMarker {}

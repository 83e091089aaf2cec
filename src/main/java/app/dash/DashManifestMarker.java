package app.dash;

import util.ManifestAnnotation;

/**
 * A marker type carrying the manifest annotation. It has no members.
 */
@ManifestAnnotation
public interface DashManifestMarker {}

package com.ixrirel.model;

/**
 * Marker class with no members; only its annotation is present.
 */
@androidx.databinding.e_2
public class BindingMarker {
}

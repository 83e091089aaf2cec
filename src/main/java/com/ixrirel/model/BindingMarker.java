/*
 * Empty class that exists only to carry the data binding build-info annotation.
 */
package com.ixrirel.model;

@androidx.databinding.BindingBuildInfo
public class BindingMarker {
}

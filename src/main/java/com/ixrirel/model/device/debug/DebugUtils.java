/*
 * Declares an empty final class with no fields or methods.
 */
package com.ixrirel.model.device.debug;

public final class DebugUtils {
}

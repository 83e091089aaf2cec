/*
 * An empty final class with no fields, methods or behaviour of its own.
 */
package com.ixrirel.model.model.model;

public final class ModelEmptyMarker {
}

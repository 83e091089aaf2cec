/*
 * Empty final class with no members or behavior.
 */
package com.ixrirel.model;

public final class Placeholder {
}

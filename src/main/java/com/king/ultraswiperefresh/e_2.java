/*
 * Declares an empty final class with no fields or methods.
 */
package com.king.ultraswiperefresh;

public final class e_2 {}

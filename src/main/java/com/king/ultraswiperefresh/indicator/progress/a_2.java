/*
 * Declares an empty final class with no fields or methods.
 */
package com.king.ultraswiperefresh.indicator.progress;

public final class a_2 {}

/*
 * A final class that declares no members and so holds no constants.
 */
package com.pelmebex.base.base;

public final class BaseConstants {
}

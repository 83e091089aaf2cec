/*
 * Empty final class with no members or annotations; as shown, it binds nothing.
 */
package com.pelmebex.bridge.ui.update;

public final class UpdateModule {
}

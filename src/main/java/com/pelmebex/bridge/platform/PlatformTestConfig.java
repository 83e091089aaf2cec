/*
 * Fixed settings for a bridge test page, holding no state: a bundled asset URL, a Flutter route
 * path, and debug and logging switches that both return false.
 */
package com.pelmebex.bridge.platform;

import org.jetbrains.annotations.NotNull;

public final class PlatformTestConfig {

    @NotNull
    public static final PlatformTestConfig INSTANCE = new PlatformTestConfig();

    @NotNull
    public static String getTestPageUrl() {
        return "file:///android_asset/bridge_test.html";
    }

    @NotNull
    public final String getTestPagePath() {
        return FlutterRoute.pageTest.getPath();
    }

    public static boolean isDebugEnabled() {
        return false;
    }

    public final boolean isLoggingEnabled() {
        return false;
    }
}

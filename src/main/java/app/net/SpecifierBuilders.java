/*
 * Creates a new WifiNetworkSpecifier builder for each Wi-Fi network request.
 */
package app.net;

import android.net.wifi.WifiNetworkSpecifier;

public final class SpecifierBuilders {
    public static WifiNetworkSpecifier.Builder newSpecifierBuilder() {
        return new WifiNetworkSpecifier.Builder();
    }
}

/*
 * Holds a device's mac, sn and secret strings, any of which may be null; sn and secret are fixed
 * at construction, while mac alone can be replaced later through setMac.
 */
package com.pelmebex.base.bean;

import org.jetbrains.annotations.Nullable;

public final class DeviceInfo {
    @Nullable
    private String mac;
    @Nullable
    private final String sn;
    @Nullable
    private final String secret;

    public DeviceInfo(@Nullable String mac, @Nullable String sn, @Nullable String secret) {
        this.mac = mac;
        this.sn = sn;
        this.secret = secret;
    }

    @Nullable
    public final String getMac() {
        return this.mac;
    }

    @Nullable
    public final String getSecret() {
        return this.secret;
    }

    @Nullable
    public final String getSn() {
        return this.sn;
    }

    public final void setMac(@Nullable String mac) {
        this.mac = mac;
    }
}

/*
 * Carries mac, deviceOriSn and authCode as nullable strings; only mac can change after
 * construction, via setMac, while the other two are final and keep the constructor's values.
 */
package com.pelmebex.base.bean;

import org.jetbrains.annotations.Nullable;

public final class DeviceInfoReq {
   @Nullable
   private String mac;
   @Nullable
   private final String deviceOriSn;
   @Nullable
   private final String authCode;

   /**
    * All three arguments are positional strings of one type, so swapping two of them still
    * compiles.
    */
   public DeviceInfoReq(@Nullable String mac, @Nullable String deviceOriSn, @Nullable String authCode) {
      this.mac = mac;
      this.deviceOriSn = deviceOriSn;
      this.authCode = authCode;
   }

   @Nullable
   public final String getAuthCode() {
      return this.authCode;
   }

   @Nullable
   public final String getDeviceOriSn() {
      return this.deviceOriSn;
   }

   @Nullable
   public final String getMac() {
      return this.mac;
   }

   public final void setMac(@Nullable String mac) {
      this.mac = mac;
   }
}

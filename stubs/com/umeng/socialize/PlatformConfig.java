/*
 * Stand-in for Umeng share (com.umeng.socialize): keeps the share platforms' configuration that the
 * app sets at start (WeChat app id and secret, the FileProvider authority).
 */
package com.umeng.socialize;

public class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String fileProvider;

    /**
     * These values are only stored: nothing in this stub reads them, whereas Umeng passes them on
     * to the share platforms.
     */
    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setFileProvider(String authority) {
        fileProvider = authority;
    }
}

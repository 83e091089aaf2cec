/*
 * Constant strings shared by the network code: header names such as Authorization and several X-
 * prefixed custom headers, plus keys for timeouts, host reset, origin, app type, several product
 * version names, parameters and request IDs. The class holds only constants and has no behavior.
 */
package net.selrelio;

public class RequestConstants {
    public static final String AUTHORIZATION = "Authorization";
    public static final String ACCESS_TOKEN = "X-ACCESS-TOKEN";
    public static final String USER_ID = "X-USER-ID";
    public static final String SDK_VERSION = "X-SDK-VERSION";
    public static final String OS_VERSION = "X-OS-VERSION";

    /**
     * 设备ID
     */
    public static final String DEVICE_UUID = "X-DEVICE-UUID";
    /**
     * 平台类型
     */
    public static final String PLATFORM = "Platform";
    public static final String LOCAL = "Local";
    public static final String USER_AGENT = "GfdUserAgent";
    /**
     * The string values differ from the field names, for example CONNECT_TIMEOUT holds
     * "CONNECT_TIME_OUT", so any code matching raw keys must use the value.
     */
    public static final String CONNECT_TIMEOUT = "CONNECT_TIME_OUT";
    public static final String WRITE_TIMEOUT = "WRITE_TIME_OUT";
    public static final String READ_TIMEOUT = "READ_TIME_OUT";
    /**
     * These three keys are lowercase snake case, unlike the header-style names above.
     */
    public static final String REQUEST_HOST_RESET = "request_host_reset";
    public static final String ORIGIN = "origin";
    public static final String APP_TYPE = "app_type";
    /**
     * App 版本号
     */
    public static final String APP_VERSION = "AppVersion";
    /**
     * 利维坦版本号
     */
    public static final String LEVIATHAN_VERSION = "LeviathanVersion";
    /**
     * Epbox 版本号
     */
    public static final String EPBOX_VERSION = "EpboxVersion";
    /**
     * Hagenti 版本号
     */
    public static final String HAGENTI_VERSION = "HagentiVersion";
    /**
     * Shijuanbao Android 版本号
     */
    public static final String SHIJUANBAO_ANDROID_VERSION = "ShijuanbaoAndroidVersion";

    public static final String KFB_APP = "KFB";
    public static final String PARAM = "Param";
    public static final String REQUEST_ID = "RequestId";
}

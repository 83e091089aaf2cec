/*
 * Holds process-wide settings in mutable static fields and builds version strings, where
 * getBuildVersion appends an underscore and a build suffix to getVersion.
 */
package app.util2;

/**
 * 配置
 */
public final class Config {
    public static boolean debug = false;
    public static boolean enableCache = true;
    public static boolean enableLog = true;
    public static String digestAlgorithm = "MD5";
    public static String host = "msv6.wosms.cn";

    public static String getVersion() {
        return "6.1.1" + "BR001" + "B1127";
    }

    public static String getBuildVersion() {
        return getVersion() + "_" + "20231130" + "v1";
    }
}

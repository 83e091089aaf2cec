/*
 * Compile-time build constants: package identifier, release build flags, version code and name,
 * and one feature switch.
 */
package app.config;

public final class AppConfig {
    public final static String PACKAGE_NAME = "com.pelmebex.support";

    public final static boolean DEBUG = false;

    public final static String BUILD_TYPE = "release";

    public final static int VERSION_CODE = 48;

    public final static String VERSION_NAME = "1.5.3";

    public static final boolean ENABLE_FEATURE = true;
}

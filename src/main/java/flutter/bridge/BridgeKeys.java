/*
 * Holds String constants for message keys and values such as method, params, arguments and from,
 * plus a shared INSTANCE.
 */
package flutter.bridge;

import androidx.annotation.NonNull;

public final class BridgeKeys {
    @NonNull
    public static final String PLAN_REPORTS = "planReports";
    @NonNull
    public static final String APP_SOURCE = "APP";
    @NonNull
    public static final String MAIN = "main";
    @NonNull
    public static final String FROM = "from";
    @NonNull
    public static final String METHOD = "method";
    @NonNull
    public static final String PARAMS = "params";
    @NonNull
    public static final String ARGUMENTS = "arguments";
    @NonNull
    public static final BridgeKeys INSTANCE = new BridgeKeys();

}

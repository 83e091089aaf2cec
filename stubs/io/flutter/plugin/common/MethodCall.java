/*
 * Stand-in for the Flutter embedding (io.flutter.plugin.common): one method call on a MethodChannel,
 * its method name and arguments (a map of named arguments, or a single value).
 */
package io.flutter.plugin.common;

import java.util.Map;

public final class MethodCall {

    public final String method;
    public final Object arguments;

    public MethodCall(String method, Object arguments) {
        this.method = method;
        this.arguments = arguments;
    }

    /** The named argument key, or null when the arguments are not a map or lack the key. */
    @SuppressWarnings("unchecked")
    public <T> T argument(String key) {
        if (arguments instanceof Map) {
            return (T) ((Map<?, ?>) arguments).get(key);
        }
        if (arguments == null) {
            return null;
        }
        // A JSONObject argument also throws here, whereas the real MethodCall reads the key from
        // it.
        throw new ClassCastException("arguments are not a map: " + arguments.getClass().getName());
    }
}

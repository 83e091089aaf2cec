/*
 * Stores app configuration in one map keyed by ConfigKeys names. Chained setters write it at
 * start, and getConfiguration reads it back, falling back to a default for any key never set. The
 * application context comes from the stored one or, failing that, from BaseApplication, so reading
 * the context or the cache path needs the Application to exist. build only flips the ready flag
 * that isReady reports.
 */
package app.context;

import android.content.Context;

import com.pelmebex.base.base.BaseApplication;
import com.pelmebex.support.config.ConfigKeys;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide configuration (keys of ConfigKeys): the application context and the network client's
 * timeouts (seconds) and cache (folder, bytes). Set once at start with the setters and build();
 * read with getConfiguration(key). A key never set reads as its default: no timeout (0, so the
 * client picks its own), the "http" folder in the app's cache, 10 MB.
 */
public final class Configurator {
    /**
     * 10 × 1024 × 1024 = 10,485,760 bytes.
     */
    private static final int DEFAULT_CACHE_SIZE = 10 * 1024 * 1024;

    /**
     * Values are of mixed types (Context, Integer, String, Boolean), so getConfiguration returns
     * Object and callers cast.
     */
    private final Map<String, Object> configs = new HashMap<>();

    Configurator() {
        // The ready flag is always present, so isReady reads false until build, and
        // getConfiguration never falls through to null for this key.
        configs.put(ConfigKeys.CONFIG_READY.name(), false);
    }

    /** The application's context: the one set, else the running Application. */
    public Context getApplicationContext() {
        Object context = configs.get(ConfigKeys.APPLICATION_CONTEXT.name());
        if (context instanceof Context) {
            return (Context) context;
        }
        BaseApplication application = BaseApplication.Companion.getApplication();
        if (application == null) {
            throw new IllegalStateException("the application is not created yet");
        }
        return application;
    }

    public Configurator setContext(Context context) {
        // Keeps the application context of whatever is passed in, so an Activity handed in is not
        // itself held in the map.
        configs.put(ConfigKeys.APPLICATION_CONTEXT.name(), context.getApplicationContext());
        return this;
    }

    public Configurator setConnectTimeout(int seconds) {
        configs.put(ConfigKeys.CONNECT_TIMEOUT.name(), seconds);
        return this;
    }

    public Configurator setReadTimeout(int seconds) {
        configs.put(ConfigKeys.STREAM_TIMEOUT.name(), seconds);
        return this;
    }

    public Configurator setCachePath(String path) {
        configs.put(ConfigKeys.CACHE_PATH.name(), path);
        return this;
    }

    public Configurator setCacheSize(int bytes) {
        configs.put(ConfigKeys.CACHE_SIZE.name(), bytes);
        return this;
    }

    /** Marks the configuration complete. */
    public void build() {
        configs.put(ConfigKeys.CONFIG_READY.name(), true);
    }

    public boolean isReady() {
        // Boolean.TRUE.equals gives false for a missing or non-Boolean value instead of throwing.
        return Boolean.TRUE.equals(configs.get(ConfigKeys.CONFIG_READY.name()));
    }

    /** The value of [key] (a ConfigKeys name), or its default. */
    public Object getConfiguration(String key) {
        Object value = configs.get(key);
        if (value != null) {
            return value;
        }
        // The context default goes through getApplicationContext, which throws
        // IllegalStateException before the Application exists.
        if (ConfigKeys.APPLICATION_CONTEXT.name().equals(key)) {
            return getApplicationContext();
        }
        if (ConfigKeys.CONNECT_TIMEOUT.name().equals(key) || ConfigKeys.STREAM_TIMEOUT.name().equals(key)) {
            return 0;
        }
        if (ConfigKeys.CACHE_PATH.name().equals(key)) {
            // Built on each read from the context's cache directory with "/http" appended; nothing
            // is stored.
            return getApplicationContext().getCacheDir().getAbsolutePath() + "/http";
        }
        if (ConfigKeys.CACHE_SIZE.name().equals(key)) {
            return DEFAULT_CACHE_SIZE;
        }
        // Keys not handled above read as null.
        return null;
    }
}

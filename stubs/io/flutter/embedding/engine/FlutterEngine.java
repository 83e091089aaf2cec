/*
 * Stand-in for the Flutter embedding (io.flutter.embedding.engine): an engine that renders nothing
 * and runs no Dart code; it owns the DartExecutor (the messenger) through which the app's channels
 * and their handlers are attached.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

import java.util.HashSet;
import java.util.Set;

public class FlutterEngine {

    public interface EngineLifecycleListener {
        void onPreEngineRestart();

        void onEngineWillDestroy();
    }

    private final DartExecutor dartExecutor = new DartExecutor();
    private final Set<EngineLifecycleListener> lifecycleListeners = new HashSet<>();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void addEngineLifecycleListener(EngineLifecycleListener listener) {
        lifecycleListeners.add(listener);
    }

    /**
     * Here destroy only notifies the listeners and the engine stays usable; the real engine shuts
     * down and cannot be used again.
     */
    public void destroy() {
        for (EngineLifecycleListener listener : lifecycleListeners) {
            listener.onEngineWillDestroy();
        }
    }
}

/*
 * Stand-in for the Flutter embedding (io.flutter.embedding.engine): an engine that renders nothing
 * and runs no Dart code; it owns the DartExecutor (the messenger) through which the app's channels
 * and their handlers are attached.
 */
package io.flutter.embedding.engine;

import android.content.Context;

import io.flutter.embedding.engine.dart.DartExecutor;

public class FlutterEngine {

    private final DartExecutor dartExecutor = new DartExecutor();

    public FlutterEngine(Context context) {
    }

    public DartExecutor getDartExecutor() {
        return dartExecutor;
    }

    public void destroy() {
    }
}

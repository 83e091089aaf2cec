/*
 * Stand-in for the Flutter embedding (io.flutter.embedding.android): the host screen of a Flutter
 * engine, as a plain androidx activity (it has a lifecycle, shows an empty container and draws no
 * Flutter content). On create it takes the engine that provideFlutterEngine gives, else the cached
 * engine named by getCachedEngineId, else a new one, and hands it to configureFlutterEngine, where
 * a subclass attaches its channels; on destroy it calls cleanUpFlutterEngine and destroys an engine
 * that it made itself.
 */
package io.flutter.embedding.android;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.activity.ComponentActivity;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.embedding.engine.FlutterEngineCache;

public class FlutterActivity extends ComponentActivity {

    private FlutterEngine flutterEngine;
    private boolean ownsEngine;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FlutterEngine engine = provideFlutterEngine(this);
        if (engine == null && getCachedEngineId() != null) {
            engine = FlutterEngineCache.getInstance().get(getCachedEngineId());
            if (engine == null) {
                throw new IllegalStateException("The requested cached FlutterEngine did not exist in the "
                        + "FlutterEngineCache: '" + getCachedEngineId() + "'");
            }
        }
        if (engine == null) {
            engine = new FlutterEngine(this);
            ownsEngine = true;
        }
        flutterEngine = engine;
        setContentView(new FrameLayout(this));
        configureFlutterEngine(engine);
    }

    @Override
    protected void onDestroy() {
        FlutterEngine engine = flutterEngine;
        if (engine != null) {
            cleanUpFlutterEngine(engine);
            if (ownsEngine) {
                engine.destroy();
            }
        }
        flutterEngine = null;
        super.onDestroy();
    }

    /** An engine for this screen, or null to use the cached or a new one. */
    public FlutterEngine provideFlutterEngine(Context context) {
        return null;
    }

    /** The id of an engine in FlutterEngineCache to use, or null. */
    public String getCachedEngineId() {
        // This is always null unless overridden, whereas the real FlutterActivity reads the id
        // from its launch intent's cached-engine extra, so an id put in the intent is ignored
        // here.
        return null;
    }

    public void configureFlutterEngine(FlutterEngine flutterEngine) {
    }

    public void cleanUpFlutterEngine(FlutterEngine flutterEngine) {
    }

    public FlutterEngine getFlutterEngine() {
        return flutterEngine;
    }
}

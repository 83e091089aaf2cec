/*
 * initFlutter builds a single engine, attaches the bridge, starts the default Dart entry point and
 * caches the engine under ENGINE_ID. goFlutterMain routes to the host screen with the page path
 * and arguments as string extras. The host screen reads them back under the same keys.
 */
package com.pelmebex.flutter

import android.app.Application
import android.content.Context
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.bridge.config.RouterPaths
import com.therouter.TheRouter
import flutter.bridge.FlutterBridge
import io.flutter.embedding.engine.FlutterEngine
import io.flutter.embedding.engine.FlutterEngineCache
import io.flutter.embedding.engine.dart.DartExecutor
import log.Logger

/**
 * Keeps one Flutter engine for the app in FlutterEngineCache, with the app's FlutterBridge
 * attached to it, and opens Flutter pages through the host screen.
 */
class FlutterApiImpl : FlutterApi {

    companion object {
        /** The id of the app's engine in FlutterEngineCache. */
        const val ENGINE_ID = "app_flutter_engine"

        const val KEY_FLUTTER_PATH = "flutterPath"
        const val KEY_ARGUMENTS = "arguments"
    }

    /**
     * The lock covers both the cache check and the put, so two callers cannot both build an
     * engine.
     */
    @Synchronized
    override fun initFlutter(application: Application) {
        val cache = FlutterEngineCache.getInstance()
        if (cache.contains(ENGINE_ID)) {
            return
        }
        Logger.e("flutter. initFlutter")
        val engine = FlutterEngine(application)
        // The bridge is attached before the entry point runs, so no Dart start-up code runs ahead
        // of the attach.
        FlutterBridge.attach(engine)
        engine.dartExecutor.executeDartEntrypoint(DartExecutor.DartEntrypoint.createDefault())
        cache.put(ENGINE_ID, engine)
    }

    override fun goFlutterMain(context: Context?, path: String, arguments: String?) {
        Logger.e("flutter. goFlutterMain path:$path arguments:$arguments")
        // FlutterMainAct reads these extras under the same KEY_ constants, so the keys must stay
        // in step.
        TheRouter.build(RouterPaths.AppRoutes.flutterMainAct)
            .withString(KEY_FLUTTER_PATH, path)
            .withString(KEY_ARGUMENTS, arguments)
            .navigation(context)
    }
}

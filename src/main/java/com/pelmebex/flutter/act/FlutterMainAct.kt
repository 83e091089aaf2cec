/*
 * Works in a set order: injection supplies flutterApi, provideFlutterEngine uses it to build the
 * cached engine before the base class picks one, and onStart sends the route. A flag set only on a
 * fresh creation makes sure the route is sent once, and not again after a recreation.
 */
package com.pelmebex.flutter.act

import android.content.Context
import android.os.Bundle
import com.pelmebex.bridge.bridge.FlutterApi
import com.pelmebex.flutter.FlutterApiImpl
import dagger.hilt.android.AndroidEntryPoint
import flutter.bridge.BridgeKeys
import flutter.bridge.FlutterBridge
import io.flutter.embedding.engine.FlutterEngine
import javax.inject.Inject
import log.Logger

/**
 * The screen behind the route /app/flutter_main_act: it makes sure the app's engine is ready, then
 * opens the Flutter page named by the "flutterPath" extra (the main page when it is empty) with
 * the "arguments" extra, through the bridge's route channel.
 */
@AndroidEntryPoint
class FlutterMainAct : Hilt_FlutterMainAct() {

    @Inject
    @JvmField
    var flutterApi: FlutterApi? = null

    /**
     * If flutterApi is null, no cached engine is built here and the base activity makes its own.
     */
    override fun provideFlutterEngine(context: Context): FlutterEngine? {
        // Injection has run by now (on context available), before the engine is chosen.
        flutterApi?.initFlutter(application)
        return super.provideFlutterEngine(context)
    }

    /**
     * True only between a fresh onCreate and the onStart that follows it.
     */
    private var pendingRoute = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreation passes saved state, so it does not send the route again.
        if (savedInstanceState == null) {
            pendingRoute = true
        }
    }

    override fun onStart() {
        // The cached engine runs its Dart code from when it is made; an engine that this screen makes
        // itself starts it in super.onStart(), so the route is sent after that.
        super.onStart()
        if (pendingRoute) {
            pendingRoute = false
            openFlutterRoute()
        }
    }

    private fun openFlutterRoute() {
        // A missing extra and an empty one both fall back to MAIN: orEmpty turns null into an
        // empty string, and ifEmpty swaps in the main path.
        val path = intent.getStringExtra(FlutterApiImpl.KEY_FLUTTER_PATH).orEmpty().ifEmpty { BridgeKeys.MAIN }
        val arguments = intent.getStringExtra(FlutterApiImpl.KEY_ARGUMENTS)
        Logger.e("flutter. FlutterMainAct open path:$path arguments:$arguments")
        // The path becomes the method name on the channel. arguments may be null inside the map.
        FlutterBridge.routeChannel?.invokeMethod(
            path,
            mapOf(BridgeKeys.FROM to BridgeKeys.APP_SOURCE, BridgeKeys.ARGUMENTS to arguments)
        )
    }
}

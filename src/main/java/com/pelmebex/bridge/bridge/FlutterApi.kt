package com.pelmebex.bridge.bridge

import android.app.Application
import android.content.Context

/**
 * The app's entry to its Flutter pages, injected as one instance for the whole app.
 */
interface FlutterApi {

    /** Makes the app's Flutter engine ready and joins the app's bridge to it. */
    fun initFlutter(application: Application)

    /**
     * Opens the Flutter page at [path] in the Flutter host screen, handing it [arguments] (a
     * string, often JSON) as given.
     */
    fun goFlutterMain(context: Context?, path: String, arguments: String? = null)
}

/*
 * One interface per library setup. Its isPreInit defaults to false, so a plain initLib call does
 * the full setup.
 */
package com.pelmebex.base.init

import android.app.Application

/**
 * Sets up one library (analytics, customer service, ...) for the app. app.init.AppInitializer runs
 * them: first as a pre-init (before the user accepted the privacy policy), then for real.
 */
interface AppInitializer {
    fun initLib(application: Application, isPreInit: Boolean = false)
}

/** Same as [AppInitializer]. */
typealias LibInitializer = AppInitializer

/*
 * Tells which kind of caller a platform call came from.
 */
package com.pelmebex.bridge.platform

/**
 * The side that calls the platform api: a web page through the JS bridge, or a Flutter page
 * through its method channel.
 */
enum class Platform {
    H5,
    FLUTTER
}

/*
 * Declares the two callback types of the casting controls; each is told either of success or of
 * failure with a message.
 */
package com.pelmebex.cling.control

/** Callbacks of the casting controls, answered on the main thread. */
class ClingControlListeners {

    /** Result of pushing media to a renderer and starting it. */
    abstract class PlayListener {
        abstract fun onSuccess(result: String?)
        abstract fun onFailed(errMsg: String)
    }

    /** Result of stopping a renderer. */
    abstract class StopListener {
        /**
         * Void has no instances, so success carries null.
         */
        abstract fun onSuccess(v: Void?)
        abstract fun onFailed(errMsg: String)
    }
}

package app.wrapper

import android.app.Activity
import android.content.ContextWrapper

/** Context wrappers the app hands to views and libraries. */
object WrappedContexts {
    /** An Activity wrapped as a plain Context; its baseContext is the Activity. */
    class ActivityWrapper(activity: Activity) : ContextWrapper(activity)
}

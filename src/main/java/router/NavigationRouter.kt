/*
 * Thin layer over TheRouter. A RouteRequest wraps one TheRouter Navigator. Each extra call adds to
 * that navigator and returns the same request, so calls chain, and one navigation or navigate call
 * ends the chain. Services come from TheRouter.get. The reified provider needs a Kotlin call site,
 * while getService takes the class explicitly for Java callers.
 */
package router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.Navigator
import com.therouter.router.interceptor.NavigationCallback
import java.io.Serializable

/**
 * The app's router, over TheRouter: `NavigationRouter.build(path).withString(k, v).navigate()`
 * opens the page of [path]; `provider<T>()` answers the service registered for T.
 */
object NavigationRouter {

    /** A page request for [path]. */
    @JvmStatic
    fun build(path: String): RouteRequest = RouteRequest(TheRouter.build(path))

    /** The service registered for [T] (a TheRouter @ServiceProvider), null when there is none. */
    inline fun <reified T> provider(): T? = TheRouter.get(T::class.java)

    /** The service registered for [type], null when there is none. */
    @JvmStatic
    fun <T> getService(type: Class<T>): T? = TheRouter.get(type)

    /** Fills [target]'s @Autowired fields. */
    @JvmStatic
    fun register(target: Any) {
        // Must run before the target reads its injected fields, since only this call fills them.
        TheRouter.inject(target)
    }

    /** The same router, for page requests written as `NavigationRouter.UI.build(path)`. */
    object UI {
        /**
         * Builds exactly the same request as the outer build, so both spellings open the same
         * page.
         */
        @JvmStatic
        fun build(path: String): RouteRequest = NavigationRouter.build(path)
    }

    /** A page request: its extras, then one of the navigate calls. */
    class RouteRequest(val navigator: Navigator) {
        /**
         * Each extra goes straight to the navigator and returns this request; the same key given
         * twice is passed on twice to the navigator.
         */
        fun withString(key: String, value: String?) = apply { navigator.withString(key, value) }
        fun putString(key: String, value: String?) = withString(key, value)
        fun withBoolean(key: String, value: Boolean) = apply { navigator.withBoolean(key, value) }
        fun withInt(key: String, value: Int) = apply { navigator.withInt(key, value) }
        fun withLong(key: String, value: Long) = apply { navigator.withLong(key, value) }
        fun withParcelable(key: String, value: Parcelable?) = apply { navigator.withParcelable(key, value) }
        fun withSerializable(key: String, value: Serializable?) = apply { navigator.withSerializable(key, value) }
        fun withBundle(key: String, value: Bundle?) = apply { navigator.withBundle(key, value) }

        /** [value] as a Parcelable or Serializable extra (else as an object kept in memory). */
        fun withArg(key: String, value: Any?) = apply {
            // Parcelable is tested first, so a value that is both Parcelable and Serializable goes
            // as Parcelable.
            when (value) {
                is Parcelable -> navigator.withParcelable(key, value)
                is Serializable -> navigator.withSerializable(key, value)
                // A null value adds nothing, so the key is absent from the page's extras rather
                // than set to null.
                null -> Unit
                else -> navigator.withObject(key, value)
            }
        }

        /**
         * Each overload hands the navigator's result back unchanged, so callers get what TheRouter
         * returns.
         */
        fun navigation() = navigator.navigation()
        fun navigation(context: Context?) = navigator.navigation(context)
        fun navigation(context: Context?, callback: NavigationCallback?) = navigator.navigation(context, callback)
        fun navigation(fragment: Fragment?) = navigator.navigation(fragment)
        fun navigation(context: Context?, requestCode: Int) = navigator.navigation(context, requestCode)

        /** Same as [navigation]. */
        fun navigate() = navigation()
        /**
         * Alias of navigation(context), kept so both spellings reach the same navigator call.
         */
        fun navigate(context: Context?) = navigation(context)

        /** Opens the page from [activity] for a result with [requestCode]. */
        fun navigateForResult(activity: Activity?, requestCode: Int) = navigator.navigation(activity, requestCode)

        /** Same as [navigate]. */
        fun start() = navigation()

        /** Same as [navigateForResult]. */
        fun startForResult(activity: Activity?, requestCode: Int) = navigateForResult(activity, requestCode)
    }
}

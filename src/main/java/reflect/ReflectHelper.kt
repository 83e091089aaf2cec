/*
 * One instance, made lazily on the first get(), serves every caller; getMethod takes the possibly
 * null class that loadClass answers and answers null in turn.
 */
package reflect

import java.lang.reflect.Method

/**
 * Reflection helper: loads a class by name and looks up one of its methods, answering null when
 * either is missing so that optional modules can be probed at run time.
 */
class ReflectHelper private constructor() {

    companion object {
        private val instance: ReflectHelper by lazy { ReflectHelper() }

        @JvmStatic
        fun get(): ReflectHelper = instance
    }

    fun loadClass(className: String, classLoader: ClassLoader?): Class<*>? {
        return try {
            // Initialises the class as it loads, so its static initialisers run; only
            // ClassNotFoundException becomes null.
            Class.forName(className, true, classLoader ?: ReflectHelper::class.java.classLoader)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    fun getMethod(clazz: Class<*>?, methodName: String, vararg parameterTypes: Class<*>): Method? {
        if (clazz == null) return null
        return try {
            // Finds only methods declared on the class itself, not inherited ones, and opens
            // private ones so they can be invoked.
            clazz.getDeclaredMethod(methodName, *parameterTypes).apply { isAccessible = true }
        } catch (e: NoSuchMethodException) {
            null
        }
    }
}

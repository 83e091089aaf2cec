/*
 * Holds the single Configurator that the whole app reads and writes, created once when the object
 * is first used. Both accessors return that same instance, so a value set through one is seen
 * through the other.
 */
package app.context

/**
 * The app-wide Configurator: the application context for code without a Context of its own
 * (BaseApplication.application unless another was set) and the network client's settings.
 * `AppContextHolder.getConfig()` from Java, `.config` from Kotlin.
 */
object AppContextHolder {
    private val configurator = Configurator()

    @JvmStatic
    fun getConfig(): Configurator = configurator

    @get:JvmName("config")
    @JvmStatic
    val config: Configurator
        get() = configurator
}

/*
 * Gives Java callers a static getStringRes that forwards to the package-level function of the same
 * name.
 */
package app.util

/** The resource helpers of AppResourceKt.kt, called as AppResource.getStringRes(id). */
object AppResource {
    @JvmStatic
    fun getStringRes(resId: Int): String = app.util.getStringRes(resId)
}

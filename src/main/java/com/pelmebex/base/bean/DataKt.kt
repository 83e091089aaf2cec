@file:JvmName("DataKt")

package com.pelmebex.base.bean

// Errors with code 1111 are not passed to the callback.
fun KFBResponse<*>.doError(error: (String, Int) -> Unit) {
    // Any other code, and any non-ERROR response, is ignored here.
    if (this is KFBResponse.ERROR && this.code != 1111) {
        error.invoke(this.error ?: "", this.code)
    }
}

/**
 * The cast to T is unchecked: a wrong T fails only where the value is used. Returns the same
 * response for chaining.
 */
inline fun <reified T> KFBResponse<T>.doRest(success: (T) -> Unit): KFBResponse<T> {
    if (this is KFBResponse.REST<*>) {
        success.invoke(this.res as T)
    }
    return this
}

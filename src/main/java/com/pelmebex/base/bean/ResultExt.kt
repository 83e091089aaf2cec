/*
 * Chainable response handlers: doSuccess acts only on a REST response, doFailure hands off to
 * doError, and both return the same response so calls chain.
 */
package com.pelmebex.base.bean

/** Runs [success] with the result of a successful response (its res, maybe null); chains. */
fun <T> KFBResponse<T>.doSuccess(success: (T?) -> Unit): KFBResponse<T> {
    if (this is KFBResponse.REST<T>) {
        success.invoke(this.res)
    }
    return this
}

/** Runs [failure] with the message and code of a failed response (not for code 1111); chains. */
fun <T> KFBResponse<T>.doFailure(failure: (String, Int) -> Unit): KFBResponse<T> {
    doError(failure)
    return this
}

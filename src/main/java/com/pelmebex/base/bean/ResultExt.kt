package com.pelmebex.base.bean

/** Runs [success] with the result of a successful response (its res, maybe null); chains. */
fun KFBResponse.doSuccess(success: (Any?) -> Unit): KFBResponse {
    if (this is KFBResponse.REST<*>) {
        success.invoke(this.res)
    }
    return this
}

/** Runs [failure] with the message and code of a failed response (not for code 1111); chains. */
fun KFBResponse.doFailure(failure: (String, Int) -> Unit): KFBResponse {
    doError(failure)
    return this
}
